/*
 * Builds a recursive tree of call tags: each node can nest more CallTagBean nodes in childs, and
 * every field defaults to null.
 */
package com.welverex.ykf.call.bean

data class CallTagBean(
    val childs: List<CallTagBean>? = null,
    val id: String? = null,
    val level: String? = null,
    val parent_id: String? = null,
    val seq: Int? = null,
    val title: String? = null
)
