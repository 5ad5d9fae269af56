/*
 * Feeds customer source entries to a wheel picker straight from data. An index outside 0 until
 * data.size throws, and indexOf returns -1 for a null or absent item. Each label is the title
 * passed through toString and then wheelShowText.
 */
package com.welverex.ykf.customer.adapter

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.common.extensions.wheelShowText
import com.welverex.ykf.customer.bean.CustomerSourceBean

class ChooseCustomerSourceAdapter(var data: List<CustomerSourceBean>) : WheelAdapter<CustomerSourceBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): CustomerSourceBean {
        return data[index]
    }

    override fun indexOf(o: CustomerSourceBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return data[index].title.toString().wheelShowText()
    }
}
