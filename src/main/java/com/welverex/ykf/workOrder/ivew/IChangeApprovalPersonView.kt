/*
 * Callbacks through which ChangeApprovalPersonPresenter delivers agents grouped by role and the
 * full agent list to the screen.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean

interface IChangeApprovalPersonView : MvpView {

  fun getAgentRolesSuccess(l: List<AgentRolesBean>)

  fun getAllAgentSuccess(allAgents: List<AgentBean>)

}
