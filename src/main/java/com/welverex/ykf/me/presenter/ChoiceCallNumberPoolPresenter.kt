/*
 * Fetches the agent number pool and saves a chosen pool id through the lazily obtained
 * BaseService, then passes each successful result on to the view. The set callback gets no data,
 * only the signal that the request succeeded.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.me.ivew.IChoiceNumberPoolView

class ChoiceCallNumberPoolPresenter : BaseListPresenter<NumberPoolBean, IChoiceNumberPoolView>() {

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    fun getAgentNumberPool() {
        requestNetwork(baseService.agentNumberPool(), onSuccess = {
            view.getAgentNumberPoolSuccess(it)
        })
    }

    fun setAgentNumberPool(id: String) {
        requestNetwork(baseService.setAgentNumberPool(id), onSuccess = {
            view.setAgentNumberPoolSuccess()
        })
    }
}
