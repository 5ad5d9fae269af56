/*
 * Holds a work-order flow record in which every field is nullable and defaults to null. It can be
 * reduced to the smaller parcelable form.
 */
package com.welverex.ykf.workOrder.bean

/**
 * 工单流程bean
 * */
data class WorkFlowBean(val agents: WorkOrderAgentListBean? = null,
                        val deploy_id: String? = null,
                        val description: String? = null,
                        val due_date: Int? = null,
                        val fields: WorkOrderFiledListBean? = null,
                        val flow_id: String? = null,
                        val id: String? = null,
                        val name: String? = null,
                        val status: Boolean? = null,
                        val unit: Int? = null,
                        val version: Int? = null) {
    /**
     * Keeps only deploy_id, flow_id, id and name. Agents, fields, due_date, status, unit and
     * version are dropped, so they are lost when the result crosses a Parcel.
     */
    fun toWorkFlowBeanParcelBean(): WorkFlowBeanParcel {
      return  WorkFlowBeanParcel(deploy_id,flow_id,id,name)
    }
}
