/*
 * Reports one call's status; because last_status is an IntArray, the generated equals and hashCode
 * compare it by reference, not by contents.
 */
package com.welverex.ykf.call.bean

data class CallStatusBean(
    val call_id: Int? = null, // 通话id
    val last_status: IntArray? = null, // 通话状态记录
    val sip_sc: Int? = null // SIP状态码
)
