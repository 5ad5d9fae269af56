/*
 * Carries a call record request in which call_direction defaults to "call out", duration defaults
 * to 0 and the other fields default to null.
 */
package com.welverex.ykf.call.bean

data class SimCallReqBean(
    val id: String? = null,
    val agent_id: String? = null,
    val tenant_id: String? = null,
    val call_direction: String = "call out",
    val ani: String? = null,
    val dnis: String? = null,
    val duration: Long = 0,
    val start_time: String? = null
)
