package com.welverex.ykf.workOrder.bean

/**
 * Unlike BranchBean this does not implement Serializable; is_end may be null, distinct from false.
 */
data class BranchBasicBean(
    val agent_id: String? = null,   // 座席信息id
    val agent_name: String? = null,   // 座席名称
    val agent_num: String? = null,   // 座席号
    val id: String? = null,   // 工单id
    val is_end: Boolean? = null,   // 是否为终点 分支不展示担当人的选择 根据工单id 调用审批人组件
    val layouts: WorkOrderOptionColumnBean? = null,   // 下一节点的表单结构 选填项、选择项
    val name: String? = null,   // 下一节点名称
    val role: String? = null    // 审批人名称
)
