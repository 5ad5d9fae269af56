/*
 * Wraps a response with a code, message, total and an optional WorkOrderBean payload.
 */
package com.welverex.ykf.workOrder.bean

data class CurrentWorkOrderRes(
    val code: Int? = null,
    val data: WorkOrderBean? = null,
    val msg: String? = null,
    val total: Int? = null
)
