package com.welverex.ykf.workOrder.bean

import java.io.Serializable

/**
 * 新版工单配置
 */
data class BranchBean(
    val agent_id: String? = null,   // 座席信息id
    val agent_name: String? = null,   // 座席名称
    val agent_num: String? = null,   // 座席号
    val assignee: String? = null,   // 担当人在后台对应的id
    val assigneeName: String? = null, // 担当人名称
    val assigneeNum: String? = null, // 担当人号码
    val id: String? = null,   // 工单id
    val is_end: Boolean? = null,   // 是否为终点 根据工单id 调用审批人组件
    val name: String? = null,   // 下一节点名称
    val role: String? = null,   // 审批人名称
    val layouts: WorkOrderOptionColumnBean? = null,   // 下一节点的表单结构 选填项、选择项
    val json_form: WorkOrderOptionBean? = null,  // 表单组件样式
    val is_first: Boolean? = null, // 是否是第一条工单配置
    val nextAssigneeType: Int? = null, // 0:无需选担当人 1：消息自动指派（需选择担当） 2：全员认领（无需选择担当人） 3：人工指定担当（需选择担当人）
) : Serializable
