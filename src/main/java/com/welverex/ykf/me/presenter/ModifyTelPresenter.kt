/*
 * Changes the bound phone number in two steps. sendCheckCode asks BaseService for an SMS code,
 * then bindTel submits the phone number together with that code.
 */
package com.welverex.ykf.me.presenter

import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.presenter.BaseTelPresenter
import com.welverex.ykf.login.bean.BindMobileReqBean
import com.welverex.ykf.login.bean.GetCheckCodeReqBean
import com.welverex.ykf.me.ivew.IModifyTelView

class ModifyTelPresenter : BaseTelPresenter<IModifyTelView>() {

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    /**
     * Overrides BaseTelPresenter's version and builds the request with type = 2. The success toast
     * and startCountDown run only from the success callback, so on failure neither runs here.
     */
    override fun sendCheckCode(tel: String, tenant_id: String?) {
        requestNetwork(baseService.sendCheckCode(
            GetCheckCodeReqBean(tel, tenant_id, type = 2)
        ), onSuccess = {
            mMvpView.showToast("发送验证码成功")
            startCountDown()
        })
    }

    /**
     * The tel passed to bindTelSuccess is the caller's argument, not a value read from the
     * response.
     */
    fun bindTel(tel: String, sms: String) {
        requestNetwork(baseService.bindMobile(
            BindMobileReqBean(tel, sms)
        ), onSuccess = {
            mMvpView.bindTelSuccess(tel)
        })
    }
}
