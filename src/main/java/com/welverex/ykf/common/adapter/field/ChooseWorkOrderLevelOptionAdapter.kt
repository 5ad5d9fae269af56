/*
 * Presents a list of MultiLevelBean to a wheel picker; lookups use list positions and each row is
 * labelled by its item text.
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.common.extensions.wheelShowText
import com.welverex.ykf.workOrder.bean.MultiLevelBean

class ChooseWorkOrderLevelOptionAdapter(val data:List<MultiLevelBean>) : WheelAdapter<MultiLevelBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): MultiLevelBean {
        return data[index]
    }

    override fun indexOf(o: MultiLevelBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // A null item falls back to an empty string before formatting.
        return (data[index].item ?: "").wheelShowText()
    }

}
