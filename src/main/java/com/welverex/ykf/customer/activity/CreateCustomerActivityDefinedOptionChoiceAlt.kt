/*
 * Flags the field as modified, stores the picked option, and puts its value, or an empty string
 * when that value is null, into both the bean and the TextView; the index argument is ignored.
 */
package com.welverex.ykf.customer.activity

import android.widget.TextView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.FieldOptionsBean

class CreateCustomerActivityDefinedOptionChoiceAlt(private val bean: CustomerFieldBean, private val view: TextView) : (Int, FieldOptionsBean) -> Unit {
    override fun invoke(index: Int, option: FieldOptionsBean) {
        bean.hasModify=true
        bean.valueOption=option
        bean.valuesStr=option.`val` ?: ""
        view.text = option.`val` ?: ""
    }
}
