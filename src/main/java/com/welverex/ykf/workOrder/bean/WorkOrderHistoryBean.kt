/*
 * Records one workflow history step: its activity, approver, assignee, start and end times, the
 * attached form rows and any assignment history, all nullable.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderHistoryBean(
    val activity_name: String? = null,
    val activity_type: String? = null,
    val approve: String? = null,
    val assignee: String? = null,
    val end_time: String? = null,
    val form: WorkOrderOptionBean? = null,
    val id: String? = null,
    val start_time: String? = null,
    val assign_history: List<WorkAssignHistory>?=null
)
