/*
 * Sends a text message for the send-message screen by passing the request bean unchanged to the
 * customer service and telling the view when the request succeeds.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.SendSmsReqBean
import com.welverex.ykf.customer.ivew.ISendMessageView

/**
 * 发送短信页面Presenter
 */
class SendMessagePresenter:BasePresenter<ISendMessageView>() {
    private val customerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

    /**
     * 发送短信
     * @param reqBean 发送短信的请求参数
     */
    fun sendMsg(reqBean: SendSmsReqBean) {
        // Only the success callback is given here, so the view hears nothing extra on failure.
        requestNetwork(customerService.sendSms(reqBean)) {
            view.sendMsgSuccess()
        }

    }
}
