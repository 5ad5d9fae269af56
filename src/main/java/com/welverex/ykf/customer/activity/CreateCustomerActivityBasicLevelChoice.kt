/*
 * Applies a picked customer level to the field bean, storing it as customerStatus with its title
 * as the display value, and writes that title to the given TextView.
 */
package com.welverex.ykf.customer.activity

import android.widget.TextView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.customer.bean.CustomerLevelBean

/**
 * @description:选择客户级别
 */
class CreateCustomerActivityBasicLevelChoice(private val bean: CustomerFieldBean, private val view: TextView) :
    (CustomerLevelBean) -> Unit {
    override fun invoke(level: CustomerLevelBean) {
        bean.customerStatus=level
        bean.valuesStr=level.title
        view.text = level.title
    }

}
