/*
 * Wraps a response that lists agents, with an optional code, message and total count.
 */
package com.welverex.ykf.base.bean

data class AgentRes(
    val code: Int? = null,
    val `data`: List<AgentBean>? = null,
    val msg: String? = null,
    val total: Int? = null
)
