/*
 * Requests every agent from BaseService and passes the returned list straight to the view; no
 * onError is supplied here.
 */
package com.welverex.ykf.base.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.ivew.IChoiceAllAgentView

/**
 * 获取所有代理的网络请求
 */
class ChoiceAllAgentPresenter : BasePresenter<IChoiceAllAgentView>() {

    private val baseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    fun getAllAgent() {
        requestNetwork(
            baseService.getAgentAll(),
            onSuccess = {
                mMvpView.getAllAgentSuccess(it)
            }
        )
    }
}
