/*
 * Exposes a list of DictItemBean to a wheel picker, labelling each row with its item text after
 * wheelShowText().
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.common.extensions.wheelShowText
import com.welverex.ykf.workOrder.bean.DictItemBean

class ChooseSpinnerOptionAdapter(val data: List<DictItemBean>) : WheelAdapter<DictItemBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): DictItemBean {
        return data[index]
    }

    override fun indexOf(o: DictItemBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // A null item is replaced by an empty string so wheelShowText() always receives text.
        return (data[index].item ?: "").wheelShowText()
    }
}
