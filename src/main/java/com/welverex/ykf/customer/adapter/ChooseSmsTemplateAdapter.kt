/*
 * Feeds SMS or mail templates to a wheel picker by indexing data directly, so an out-of-range
 * index throws. The label source depends on pageType, which defaults to 0.
 */
package com.welverex.ykf.customer.adapter

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.common.extensions.wheelShowText
import com.welverex.ykf.customer.bean.SmsMailTemplateBean

class ChooseSmsTemplateAdapter(var data: List<SmsMailTemplateBean>, val pageType: Int = 0) : WheelAdapter<SmsMailTemplateBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): SmsMailTemplateBean {
        return data[index]
    }

    override fun indexOf(o: SmsMailTemplateBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // A pageType of 2 labels rows by content, and any other value labels them by title. If the
        // chosen field is null, the when yields null and toString turns it into the text "null".
        return when (pageType) {
            2 -> {
                data[index].content?.wheelShowText()
            }
            else -> {
                data[index].title?.wheelShowText()
            }
        }.toString()
    }

}
