/*
 * Gathers the data for IMeHomeView from two services. Message count and user info come from
 * MeService, and the explicit number and number pool come from BaseService. Each service is
 * obtained lazily on its first call. Each method starts its own request and hands the result to a
 * matching view callback, and this code requires no order between them.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.me.MeService
import com.welverex.ykf.me.ivew.IMeHomeView

class MeHomePresenter : BasePresenter<IMeHomeView>() {

    private val meService: MeService by lazy {
        mManager.obtainRetrofitService(MeService::class.java)
    }

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    fun getMessageCount() {
        // The message count and user info calls pass false and isShowToast = false. The
        // explicit-number and pool calls keep the defaults.
        requestNetwork(meService.messageCount(), false, isShowToast = false, onSuccess = {
            view.getMsgCountSuccess(it)
        })
    }


    fun getUserInfo(agentId: String) {
        requestNetwork(meService.getUserInfo(agentId), false, isShowToast = false, onSuccess = {
            view.getUserInfoSuccess(it)
        })
    }

    /**
     * Same request and callback as in ChoiceCallServiceNumberPresenter, so a change to the
     * explicit-number flow may need to be made in both places.
     */
    fun getExplicitnumber() {
        requestNetwork(baseService.explicitnumber(), onSuccess = {
            view.getExplicitNumberSuccess(it)
        })
    }

    fun getAgentNumberPool() {
        requestNetwork(baseService.agentNumberPool(), onSuccess = {
            view.getAgentNumberPoolSuccess(it)
        })
    }
}
