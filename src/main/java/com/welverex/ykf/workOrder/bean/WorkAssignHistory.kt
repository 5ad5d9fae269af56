/*
 * Records one assignment entry as name and number pairs for the agent, in and out sides, with
 * assign_at kept as a plain string, and every field may be null.
 */
package com.welverex.ykf.workOrder.bean

data class WorkAssignHistory(
    val assign_agent_name: String? = null,
    val assign_agent_num: String? = null,
    val assign_at: String? = null,
    val assign_in_name: String? = null,
    val assign_in_num: String? = null,
    val assign_out_name: String? = null,
    val assign_out_num: String? = null,
    val id: String? = null
)
