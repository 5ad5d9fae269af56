/*
 * View contract that receives a list of SMS or mail templates; it declares only a success
 * callback.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.customer.bean.SmsMailTemplateBean

interface IChoiceSmsTemplateView : MvpView {
    fun getTemplateListSuccess(list: List<SmsMailTemplateBean>)
}
