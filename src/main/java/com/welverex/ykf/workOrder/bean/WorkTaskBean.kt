/*
 * Holds one work-order task record. Every field is nullable and defaults to null, so an instance
 * can be built from any subset of fields. Priority and the due dates are kept as plain strings.
 */
package com.welverex.ykf.workOrder.bean

data class WorkTaskBean(
    val TASK_DEF_KEY_: String? = null,
    val agent_name: String? = null,
    val agent_num: String? = null,
    val assignee: String? = null,
    val due_date: String? = null,
    val due_date_total: String? = null,
    val flow_name: String? = null,
    val id: String? = null,
    val is_first: Boolean? = null,
    val is_focus: Boolean? = null,
    val is_later: Boolean? = null,
    val is_suspended: Boolean? = null,
    val priority: String? = null,
    val process_instance_id: String? = null,
    val transaction_id: String? = null
)
