/*
 * Wraps a list of history steps with a code, message and total count.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderHistoryRes(
    val code: Int? = null,
    val data: List<WorkOrderHistoryBean>? = null,
    val msg: String? = null,
    val total: Int? = null
)
