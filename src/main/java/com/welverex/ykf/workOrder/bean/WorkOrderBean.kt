package com.welverex.ykf.workOrder.bean

/**
 * 工单数据
 */
data class WorkOrderBean(
    //处理人
    val assignee: String? = null,
    val assignee_num: String? = null,
    val current: CurrentNodeBean? = null,
    val customer_id: String? = null,
    //到期时间
    val due_date: String? = null,
    val due_date_total: String? = null,
    val expire_time: Long? = null,
    val expire_time_total: Long? = null,
    // 工单类型
    val flow_name: String? = null,
    val id: String? = null,
    val is_first: Boolean? = null,
    //判断工单是否关注
    val is_focus: Boolean? = null,
    val is_later: Boolean? = null,
    val is_suspended: Boolean? = null,
    val json_form: WorkOrderOptionBean? = null,
    val layouts: WorkOrderOptionColumnBean? = null,
    val name: String? = null,
    val next: NextNodeBean? = null,
    val parent_assignee: String? = null,
    val parent_end_time: String? = null,
    val parent_form: WorkOrderOptionBean? = null,
    val priority: Int? = null,
    val process_instance_id: String? = null,
    //开始时间
    val start_time: String? = null,
    //工单id
    val transaction_id: String? = null,
    val approvalType: String? = null,
    val assignee_id: String? = null,
    //创建时间
    val create_time: String? = null,
    //节点id
    val nodeId: String? = null,
    //任务名称
    val task_name: String? = null,
    val truename: String? = null,
    // 工单ID
    var workflow_id: String? = null,
    val create_agent_data: WorkOrderCreateAgentBean? = null,
    val creator: String? = null,
    val creator_num: String? = null,
    val is_finish: Boolean? = null,
    val customer_name: String? = null,
    val assignee_name: String? = null,
    val is_completed: Boolean? = null, //判断某个任务是否完成
    val is_end: Boolean? = null,
    val task_history: WorkOrderHistoryBean? = null,
    val taskList: List<WorkTaskBean>? = null,
    val assignee_type: Int? = null,
    // 版本号
    var version: Int? = null,
) {

    /**
     * 创建人
     */
    val agentNum: String
        get() = if (create_agent_data?.num != null) "「${create_agent_data?.num ?: ""}」" else create_agent_data?.num
            ?: ""
}
