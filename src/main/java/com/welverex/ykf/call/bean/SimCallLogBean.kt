/*
 * Holds one call log entry with nullable fields, all defaulting to null; only callId can be
 * reassigned after construction.
 */
package com.welverex.ykf.call.bean

data class SimCallLogBean(
    val contactName: String? = null,
    val number: String? = null,
    val originalCallDate: Long? = null,
    val callDate: String? = null,
    val duration: Int? = null,
    val callType: Int? = null,
    var callId: String? = null,
)
