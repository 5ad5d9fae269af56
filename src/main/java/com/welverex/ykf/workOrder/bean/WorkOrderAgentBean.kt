/*
 * Pairs an agent_id with an id, and either may be null.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderAgentBean(val agent_id: String? = null,
                              val id: String? = null)
