/*
 * Pairs an optional numeric status code with its optional description text.
 */
package com.welverex.ykf.call.bean

data class CallRecordStatusBean(
    val code: Int? = null,
    val cn_desc: String? = null
)
