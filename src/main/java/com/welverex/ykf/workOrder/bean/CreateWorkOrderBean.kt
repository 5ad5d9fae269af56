package com.welverex.ykf.workOrder.bean

/**
 * Every field defaults to null; is_finish therefore has a third state besides true and false.
 */
data class CreateWorkOrderBean(
    val agent_id: String? = null, // 创建人座席 id
    val customer_id: String? = null,     // 客户信息id
    val id: String? = null,  // 工单 id
    val instance_id: String? = null,  // 工单实例 id
    val is_finish: Boolean? = null,  // 是否是末尾节点 true：是 调用保存 false: 调用发起工单流程enable(option_id)
    val transaction_id: String? = null,  // 事务id（可用于查询工单详情）
    val workflow_id: String? = null, // 工单流id
)
