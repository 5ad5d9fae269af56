/*
 * Exposes a fixed list of FieldOptionsBean to a wheel picker, labelling each row from its `val`
 * field after wheelShowText().
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.common.extensions.wheelShowText

class ChooseOptionAdapter(val data:List<FieldOptionsBean>) : WheelAdapter<FieldOptionsBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): FieldOptionsBean {
        return data[index]
    }

    override fun indexOf(o: FieldOptionsBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // A null `val` becomes an empty string before wheelShowText() formats it, so an option
        // with no value still yields a label.
        return (data[index].`val` ?: "").wheelShowText()
    }

}
