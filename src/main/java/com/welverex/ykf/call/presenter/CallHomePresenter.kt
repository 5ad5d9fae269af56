package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.ivew.ICallHomeView

class CallHomePresenter : BasePresenter<ICallHomeView>() {
    /**
     * Obtained from mManager on first use and reused for every later status request.
     */
    private val callService by lazy { mManager.obtainRetrofitService(CallService::class.java) }

    /**
     * 获取座席通话状态
     */
    fun requestCallStatus() {
        // The list reaches the view unchanged, with no filtering or sorting here.
        requestNetwork(callService.getCallStatusList()) {
            view.getCallStatusListSuccess(it)
        }
    }
}
