/*
 * Pairs an agent id with a nullable flag for showing numbers.
 */
package com.welverex.ykf.base.bean

data class AgentShowNumberBean(
    val agentId: String? = null,
    val show_number: Boolean? = null
)
