/*
 * Callback for choosing a workflow: it stores the workflow on the activity and asks the
 * create-order presenter for its first node for the current customer.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.workOrder.bean.WorkFlowBean

class WorkflowSelected constructor(private val activity: CreateWorkOrderActivity) :
    ((WorkFlowBean) -> Unit) {

    override fun invoke(workflow: WorkFlowBean) {
        //如果选择的类型和已选的一致 则不进行搜索
        if (activity.currentWorkflow?.id == workflow.id) return

        activity.currentWorkflow = workflow
        activity.currentWorkflow?.let {
            // When no customer is set, no request is made, but the workflow stays stored.
            activity.currentCustomer?.apply {
                activity.mCreateOrderPresenter.getWorkflowFirstNode(it, this)
            }
        }
    }
}
