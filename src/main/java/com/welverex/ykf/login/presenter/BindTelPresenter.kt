/*
 * Sends SMS codes and binds a phone number with the entered code through the shared base service.
 * A successfully sent code starts the countdown inherited from BaseTelPresenter.
 */
package com.welverex.ykf.login.presenter

import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.presenter.BaseTelPresenter
import com.welverex.ykf.login.LoginService
import com.welverex.ykf.login.bean.BindMobileReqBean
import com.welverex.ykf.login.bean.GetCheckCodeReqBean
import com.welverex.ykf.login.ivew.IBindTelView

class BindTelPresenter : BaseTelPresenter<IBindTelView>() {

    private val loginService by lazy {
        mManager.obtainRetrofitService(LoginService::class.java)
    }

    private val baseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    override fun sendCheckCode(tel: String,tenant_id: String?) {
        // Without a tenant id, no request is made and nothing is shown.
        tenant_id?.let {
            var send=2
            requestNetwork(
                baseService.sendCheckCode( GetCheckCodeReqBean(tel,tenant_id, type = send)),
                onSuccess = {
                    mMvpView.showToast("发送验证码成功")
                    startCountDown()
                })
        }
    }

    /**
     * On success the view receives the same number that was submitted; no onError is given here.
     */
    fun bindTel(tel: String,checkCode: String){
        requestNetwork(baseService.bindMobile(BindMobileReqBean(tel,checkCode)), onSuccess = {
            mMvpView.bindTelSuccess(tel)
        })
    }
}
