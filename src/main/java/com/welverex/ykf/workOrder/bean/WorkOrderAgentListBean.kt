/*
 * Wraps a nullable list of agent entries under the key rows.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderAgentListBean(val rows: List<WorkOrderAgentBean>? = null)
