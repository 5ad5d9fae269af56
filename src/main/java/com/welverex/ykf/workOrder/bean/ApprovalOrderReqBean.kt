package com.welverex.ykf.workOrder.bean

/**
 * Both fields default to null, so a no-argument instance sends neither id.
 */
data class ApprovalOrderReqBean(
    val id: String? = null,  // 工单 id
    val agent_id: String? = null, // 座席id
)
