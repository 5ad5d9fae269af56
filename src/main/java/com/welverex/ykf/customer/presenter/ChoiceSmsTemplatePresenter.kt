/*
 * Loads one of three lists from the customer service: SMS templates, mail templates or mail
 * signatures. Every request reports through the same getTemplateListSuccess callback, so the view
 * must remember which getter it called to know what arrived.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.ivew.IChoiceSmsTemplateView

//获取短信/邮件模板列表及邮件签名列表
class ChoiceSmsTemplatePresenter : BasePresenter<IChoiceSmsTemplateView>() {

    /**
     * Created on first access rather than at construction, so mManager must be usable by the first
     * request.
     */
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    fun getSmsTemplateList() {
        requestNetwork(customerService.getSmsTemplatesList()) {
            mMvpView.getTemplateListSuccess(it)
        }
    }

    fun getMailTemplateList() {
        requestNetwork(customerService.getMailTemplatesList()) {
            mMvpView.getTemplateListSuccess(it)
        }
    }

    fun getMailSignatureList() {
        requestNetwork(customerService.getMailSignatureList()) {
            mMvpView.getTemplateListSuccess(it)
        }
    }

}
