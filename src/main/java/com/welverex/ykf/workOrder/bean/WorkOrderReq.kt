/*
 * Checks whether a field's entered value matches the customer's phone string from
 * getPrivatePhoneStr.
 */
package com.welverex.ykf.workOrder.bean

import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.customer.bean.getPrivatePhoneStr

/**
 * 输入框的值是否是手机号
 */
fun WorkOrderFieldBean.inputIsMobileValue(customer: CustomerDetailBean?):Boolean{
    if(customer == null) return false
    if(customer.mobile.isNullOrEmpty()) return false
    val customerMobile = customer.getPrivatePhoneStr()
    when (this.kind) {
        5, 6, 2 -> {
            return this.valuesStr == customerMobile
        }
    }
    // Kinds 0 and 7 use a 20-character limit and other kinds use 100. For example, a 25-character
    // phone string matches a value of at least 20 characters by prefix, while shorter phones need
    // an exact match.
    val textSize =   when (this.kind) {
            0,
            7 -> {
                20
            }
            else -> 100
        }
    //判断文本
    return if(customerMobile.length>textSize){
        if(this.valuesStr?.length?:0>=textSize){
            customerMobile.startsWith(this.valuesStr?:"")
        }else{
            false
        }
    }else{
        this.valuesStr == customerMobile
    }
}
