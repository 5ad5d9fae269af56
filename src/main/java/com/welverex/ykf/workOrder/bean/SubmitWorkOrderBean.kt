/*
 * Mutable record whose fields, including form and priority, all start as null and are set one by
 * one.
 */
package com.welverex.ykf.workOrder.bean

data class SubmitWorkOrderBean(var approve: String? = null, var assignee: String? = null, var form: WorkOrderFormBean? = null, var id: String? = null, var priority: Int? = null, var workflow_id: String? = null)
