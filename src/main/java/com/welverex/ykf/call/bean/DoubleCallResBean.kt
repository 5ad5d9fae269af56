/*
 * Holds the call and session identifiers as nullable strings, both defaulting to null.
 */
package com.welverex.ykf.call.bean

data class DoubleCallResBean(
    val call_id: String? = null, // 通话标识号
    val session_id: String? = null // 会话标识号
)
