/*
 * One callback delivers all agents together with the agent role list.
 */
package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean

interface IChoiceAgentByRolesView : MvpView {

    fun getAgentRolesSuccess(allAgents: List<AgentBean>, roles: List<AgentRolesBean>)

}
