/*
 * Applies a picked customer source to the field bean, storing the source and its title as the
 * display value, and shows that title in the given TextView.
 */
package com.welverex.ykf.customer.activity

import android.widget.TextView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.customer.bean.CustomerSourceBean

class CreateCustomerActivityBasicSourceChoice(private val bean: CustomerFieldBean, private val view: TextView) : (CustomerSourceBean) -> Unit {
    override fun invoke(source: CustomerSourceBean) {
        bean.customerSource=source
        bean.valuesStr=source.title
        view.text = source.title
    }
}
