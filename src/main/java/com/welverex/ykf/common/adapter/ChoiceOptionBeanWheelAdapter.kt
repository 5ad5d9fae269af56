/*
 * Feeds a list of OptionTypeBean to a wheel picker. The count, lookup and index all read data
 * directly, and each row shows the bean's name.
 */
package com.welverex.ykf.common.adapter

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.base.bean.OptionTypeBean

class ChoiceOptionBeanWheelAdapter(var data: List<OptionTypeBean>) : WheelAdapter<OptionTypeBean> {

    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): OptionTypeBean? {
        return data[index]
    }

    /**
     * Matches by equals and returns -1 when the bean is not in the list.
     */
    override fun indexOf(o: OptionTypeBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return data[index].name
    }
}
