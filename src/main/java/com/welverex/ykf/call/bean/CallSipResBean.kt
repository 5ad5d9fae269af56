/*
 * Holds a call's id, SIP address and phone number; every field may be null and defaults to null.
 */
package com.welverex.ykf.call.bean

data class CallSipResBean(
    val callId: Int? = null, // 通话id
    val sipUrl: String? = null, // sip地址
    val phone: String? = null //电话号码
)
