/*
 * Sends an email for the send-mail screen by passing the request bean unchanged to the customer
 * service and telling the view when the request succeeds.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.SendMailReqBean
import com.welverex.ykf.customer.ivew.ISendMailView

/**
 * 发送邮件页面Presenter
 */
class SendMailPresenter:BasePresenter<ISendMailView>() {
    private val customerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

    /**
     * 发送邮件
     * @param reqBean 发送邮件的请求参数
     */
    fun sendMail(reqBean: SendMailReqBean) {
        // Only the success callback is given here, so the view hears nothing extra on failure.
        requestNetwork(customerService.sendMail(reqBean)) {
            view.sendMailSuccess()
        }
    }
}
