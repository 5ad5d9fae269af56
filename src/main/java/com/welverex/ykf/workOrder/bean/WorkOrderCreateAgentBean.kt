package com.welverex.ykf.workOrder.bean

/**
 * 工单创建人员bean
 * */
data class WorkOrderCreateAgentBean(val num: String? = null,
                                    val name: String? = null,
                                    val id: String? = null)
