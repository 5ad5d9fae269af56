/*
 * Records a picked option on the field bean, marks the field as modified and shows the option's
 * value; the index is not used, and a null value becomes an empty string.
 */
package com.welverex.ykf.customer.activity

import android.widget.TextView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.FieldOptionsBean

class CreateCustomerActivityDefinedOptionChoice(private val bean: CustomerFieldBean, private val view: TextView) : (Int, FieldOptionsBean) -> Unit {
    override fun invoke(index: Int, option: FieldOptionsBean) {
        bean.hasModify=true
        bean.valueOption=option
        bean.valuesStr=option.`val` ?: ""
        view.text = option.`val` ?: ""
    }
}
