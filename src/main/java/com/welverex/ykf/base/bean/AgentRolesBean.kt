/*
 * Describes a role and the agents held in childs, and any of its fields may be null.
 */
package com.welverex.ykf.base.bean

data class AgentRolesBean(
    val childs: List<AgentBean>? = null,
    val id: String? = null,
    val is_system: Boolean? = null,
    val summary: String? = null,
    val title: String? = null
)
