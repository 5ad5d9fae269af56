/*
 * Callback that stores the chosen agent on the activity and shows its agentShow text as the
 * approval person.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.base.bean.AgentBean

class ApprovalAgentSelected constructor(private val activity: CreateWorkOrderActivity) :
    ((AgentBean) -> Unit) {

    override fun invoke(agent: AgentBean) {
        activity.currentAgent = agent
        activity.binding.tvApprovalPerson.text = activity.currentAgent?.agentShow()
    }
}
