/*
 * Stores a picked agent on the field bean, as its agent and display value, logs the pick, and
 * shows it in the activity's current choice view when that view is set.
 */
package com.welverex.ykf.customer.activity

import com.elvishew.xlog.XLog
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.CustomerFieldBean

class CreateCustomerActivityBasicAgentChoice (private val bean: CustomerFieldBean,private val activity:CreateCustomerActivity): (AgentBean) -> Unit {
    override fun invoke(agent: AgentBean) {
        bean.belongAgent=agent
        bean.valuesStr=agent.agentShow()
        XLog.d(agent.agent_name.toString()+" 选择归属座席："+agent.id)
        //点击了选择座席，则会有currentChoiceTv不为空
        activity.currentChoiceTv?.text=agent.agentShow().toString()

    }
}
