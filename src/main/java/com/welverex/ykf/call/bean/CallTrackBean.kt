/*
 * Records one call operation; starttime is kept as text rather than parsed, and keys defaults to
 * null rather than to an empty list.
 */
package com.welverex.ykf.call.bean

data class CallTrackBean(
    val command: String? = null,//操作命令
    val recDesc: String? = null,//录音描述
    val starttime: String? = null,//开始时间
    val keys: List<String>? = null
)
