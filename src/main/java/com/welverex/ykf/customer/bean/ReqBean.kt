/*
 * Extension helpers on CustomerDetailBean that split its comma-joined mobile field, copy selected
 * fields into a CustomerBean, and rebuild the numbers through getPrivacyPhone.
 */
package com.welverex.ykf.customer.bean

import com.talrator.kotlin.extensions.getPrivacyPhone

/**
 * A null mobile gives an empty list; entries are not trimmed, so "a, b" yields "a" and " b".
 */
fun CustomerDetailBean.getPhoneList():List<String> = this.mobile?.split(",")?: emptyList()

fun CustomerDetailBean.toCustomerBean() =
        CustomerBean(id = this.id,
                truename = this.truename,
                agent_id = this.agent_id,
                agent_name = this.agent_name,
                agent_num = this.agent_num,
                source_name = this.source_name,
                nickname = this.nickname,
                mobile = this.mobile)

fun CustomerDetailBean.getPrivatePhoneStr(): String {
    val strs = this.mobile?.split(",")
    val stringBuilder = StringBuilder()
    // isFirst puts commas only between entries, so "a,b" becomes getPrivacyPhone of a, a comma,
    // then that of b.
    var isFirst = true
    strs?.forEach {
        if (isFirst) {
            isFirst = false
        }else{
            stringBuilder.append(",")
        }
        stringBuilder.append(it.getPrivacyPhone())
    }
    return stringBuilder.toString()
}
