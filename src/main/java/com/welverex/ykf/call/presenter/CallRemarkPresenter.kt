/*
 * Adds a remark to a finished call, sending it to one of two endpoints depending on the kind of id
 * supplied. Both paths send the same request bean and show the same failure toast.
 */
package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.bean.AddCallRemarkReqBean
import com.welverex.ykf.call.ivew.ICallRemarkView

/**
 * @Description: 通话备注
 */
class CallRemarkPresenter : BasePresenter<ICallRemarkView>() {

    private val callService: CallService by lazy {
        mManager.obtainRetrofitService(CallService::class.java)
    }


    /**
     * When isSessionId is true, id is sent as a session id to addCallRemarkV2; when false, it is
     * sent as a call id to addCallRemark.
     */
    fun addCallRemark(id: String, remark: String, isSessionId: Boolean){
        if (isSessionId){
            addSessionCallRemark(id,remark)
        }else{
            addCallRemarkByCallId(id,remark)
        }
    }

    /**
     * @description 添加通话备注-- 真机版本
     */
    private fun addCallRemarkByCallId(id: String, remark: String) {
        val reqBean = AddCallRemarkReqBean(id, remark)
        // On success the view receives the remark text that was sent, not data from the response.
        requestNetwork(callService.addCallRemark(reqBean), onError = { _: String, _: Int, _: Boolean ->
            view.showToast("通话记录备注添加失败，请稍后再试")

        }, onSuccess = {
            view.addCallRemarkSuccess(remark)
        })
    }


    /**
     * @description 添加通话备注 -- 阅加粉外呼版本
     */
    private fun addSessionCallRemark(sessionId: String, remark: String) {
        val reqBean = AddCallRemarkReqBean(sessionId, remark)
        requestNetwork(callService.addCallRemarkV2(reqBean), onError = { _: String, _: Int, _: Boolean ->
            view.showToast("通话记录备注添加失败，请稍后再试")

        }, onSuccess = {
            view.addCallRemarkSuccess(remark)
        })
    }
}
