/*
 * Describes one transfer record of a call: the agentnum_from and agentnum_to endpoints, several
 * timestamps stored as strings, the call_result outcome and fail_reason. Every field is nullable
 * and defaults to null, so any subset may be supplied.
 */
package com.welverex.ykf.call.bean

data class TransferTraceBean(
    val agentnum_from: String? = null,
    val agentnum_to: String? = null,
    val answer_time: String? = null,
    val call_id: String? = null,
    val call_result: Boolean? = null,
    val call_type: Int? = null,
    val conference_time: String? = null,
    val dnis: String? = null,
    val fail_reason: String? = null,
    val hold_time: Int? = null,
    val id: String? = null,
    val session_id: String? = null,
    val start_time: String? = null,
    val stop_time: String? = null
)
