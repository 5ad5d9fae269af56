/*
 * Stores the whole picked dictionary item list on the field bean, flags it as modified, and uses
 * the caller's ready-made choice string as both the display value and the TextView text.
 */
package com.welverex.ykf.customer.activity

import android.widget.TextView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.workOrder.bean.DictItemBean

class CreateCustomerActivityDefinedSpinnerChoice(private val bean: CustomerFieldBean, private val view: TextView) : (List<DictItemBean>, String) -> Unit {
    override fun invoke(list: List<DictItemBean>, choiceStr: String) {
        bean.hasModify=true
        bean.valueSpinnerOption=list
        bean.valuesStr=choiceStr
        view.text=choiceStr
    }
}
