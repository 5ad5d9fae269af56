/*
 * Describes a following workflow node with its assignee details, optional branches and layout, and
 * every constructor field may be null.
 */
package com.welverex.ykf.workOrder.bean

/**
 * Because isGateWay only checks that activityType is not UserTask, a null activityType also counts
 * as a gateway.
 */
data class NextNodeBean(
    val activityType: String? = null,
    val assignee: String? = null,
    val assigneeName: String? = null,
    val assigneeNum: String? = null,
    val branch: List<BranchBean>? = null,
    val id: String? = null,
    val layouts: WorkOrderOptionColumnBean? = null,
    val name: String? = null,
    val role: String? = null,
    val nextAssigneeType: Int? = null
) {
    // 非 UserTask 节点视为网关
    val isGateWay: Boolean
        get() = activityType != "UserTask"
}
