/*
 * Fetches agents and agent roles as one merged request and gives both lists to the view in a
 * single callback. Each result is stored by the type of its first element, so an empty result
 * leaves its variable null, which orEmpty turns into an empty list. onError and onComplete report
 * whatever has arrived by then, so a failure can still deliver partial data.
 */
package com.welverex.ykf.base.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.base.ivew.IChoiceAgentByRolesView

/**
 * 选择代理所有角色的网络请求
 */
class ChoiceAgentRolePresenter : BasePresenter<IChoiceAgentByRolesView>() {

    private val baseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    fun getAgentRoles() {
        var allAgentList: List<AgentBean>? = null
        var agentRolesList: List<AgentRolesBean>? = null
        val netWorkList = listOf(baseService.getAgentByRoles(), baseService.getAgentAll())
        requestMergeNetwork(
            l = netWorkList,
            onError = { _, _, _ ->
                mMvpView.getAgentRolesSuccess(allAgentList.orEmpty(), agentRolesList.orEmpty())
            },
            onComplete = {
                mMvpView.getAgentRolesSuccess(allAgentList.orEmpty(), agentRolesList.orEmpty())
            },
            onSuccess = {
                if (it is List<*>) {
                    if (it.isNotEmpty()) {
                        // A non-empty list with any other element type is ignored.
                        when (it[0]) {
                            is AgentBean -> {
                                allAgentList = it as List<AgentBean>
                            }
                            is AgentRolesBean -> {
                                agentRolesList = it as List<AgentRolesBean>
                            }
                        }
                    }
                }
            }

        )
    }
}
