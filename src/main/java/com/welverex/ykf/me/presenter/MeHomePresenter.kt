package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.me.MeService
import com.welverex.ykf.me.ivew.IMeHomeView

/**
 * Uses two services, MeService for message count and user info and BaseService for explicit number
 * and number pool.
 */
class MeHomePresenter : BasePresenter<IMeHomeView>() {

    private val meService: MeService by lazy {
        mManager.obtainRetrofitService(MeService::class.java)
    }

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    fun getMessageCount() {
        // The message count and user info calls pass false and showError = false. The
        // explicit-number and pool calls keep the defaults.
        requestNetwork(meService.messageCount(), false, showError = false, success = {
            view.getMsgCountSuccess(it)
        })
    }


    fun getUserInfo(agentId: String) {
        requestNetwork(meService.getUserInfo(agentId), false, showError = false, success = {
            view.getUserInfoSuccess(it)
        })
    }

    /**
     * Same request as in ChoiceCallServiceNumberPresenter, with the result sent to IMeHomeView.
     */
    fun getExplicitnumber() {
        requestNetwork(baseService.explicitnumber(), success = {
            view.getExplicitNumberSuccess(it)
        })
    }

    fun getAgentNumberPool() {
        requestNetwork(baseService.agentNumberPool(), success = {
            view.getAgentNumberPoolSuccess(it)
        })
    }
}
