/*
 * Pairs a status name with an optional status code.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderStatusBean(
    val name:String,
    val status:Int?=null,
)
