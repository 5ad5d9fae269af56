/*
 * Pairs a flow id with a customer id for a request; either may be null.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderFlowReqBean (
    val flow_id:String?=null,
    val customer_id:String?=null
)
