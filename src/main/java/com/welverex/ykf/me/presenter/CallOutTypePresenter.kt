/*
 * Reads and sets the caller number shown on outbound calls and the agent number pool, using one
 * BaseService request for each. The getters pass the returned lists straight to the view. The
 * setters send a single number or pool id and report success without data.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.me.ivew.ICallOutTypeView

class CallOutTypePresenter : BasePresenter<ICallOutTypeView>() {

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService<BaseService>(BaseService::class.java)
    }

    /**
     * 获取可选呼叫方号
     */
    fun getExplicitnumber() {
        // Only a success callback is passed, so this presenter gives the view no error callback.
        requestNetwork(baseService.explicitnumber(), onSuccess = { bean: List<ServiceNumberBean> ->
            getView().getExplicitNumberSuccess(bean)
        })
    }

    /**
     * 获取坐席号池
     */
    fun getAgentNumberPool() {
        requestNetwork(baseService.agentNumberPool(), onSuccess = { bean: List<NumberPoolBean> ->
            getView().getAgentNumberPoolSuccess(bean)
        })
    }


    /**
     * 设置可选呼叫方号
     */
    fun setExplicitNumber(number: String) {
        requestNetwork(baseService.setExplicitnumber(number), onSuccess = {
            getView().setExplicitNumberSuccess()
        })
    }

    /**
     * 设置坐席号池
     */
    fun setAgentNumberPool(id: String) {
        // Takes the pool's id, while setExplicitNumber takes the number itself.
        requestNetwork(baseService.setAgentNumberPool(id), onSuccess = {
            getView().setAgentNumberPoolSuccess()
        })
    }

}
