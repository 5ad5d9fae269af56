/*
 * Runs phone-number login for the view as chains of network calls. Sending a check code first
 * loads the tenant list for the number. It then loads the first tenant's domain, and only then
 * sends the code and starts the countdown. Login posts the number, code and tenant, then loads
 * basic info to fill in company name and mail. The view hears of login success whether or not that
 * last call succeeds.
 */
package com.welverex.ykf.login.presenter

import com.elvishew.xlog.XLog
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.presenter.BaseTelPresenter
import com.welverex.ykf.login.LoginService
import com.welverex.ykf.login.bean.GetCheckCodeReqBean
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.login.ivew.ITelLoginView

class TelLoginPresenter : BaseTelPresenter<ITelLoginView>() {
    /**
     * Both services are built from mManager on first use, not when the presenter is made.
     */
    private val loginService by lazy { mManager.obtainRetrofitService(LoginService::class.java) }
    private val baseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }

    /**
     * tenant_id is ignored here; the tenant used for the code is taken from the tenant list
     * instead.
     */
    override fun sendCheckCode(tel: String, tenant_id: String?) {
        requestTenantList(tel)
    }

    private fun requestTenantList(tel: String) {
        requestNetwork(
            baseService.getTenantList(tel),
            isShowToast = false,
            onError = { msg, _, _ ->
                val m = if (msg.isNotEmpty()) msg else "验证码发送失败"
                mMvpView.showToast(m)
            },
            onSuccess = {
                mMvpView.getTenantSuccess(it)
                if (it.isNotEmpty()) {
                    // Only the first tenant is used. An empty list still reaches the view, but the
                    // chain stops and no code is sent.
                    getYKFDomainWithTenantAccount(tel, it[0])
                }
            })
    }

    private fun getYKFDomainWithTenantAccount(tel: String, tenantBean: TenantBean) {
        requestNetwork(
            baseService.getYKFDomain(tenantBean.tenant_account.toString()),
            isShowToast = false,
            onError = { msg, _ , _ ->
                val m = if (msg.isNotEmpty()) msg else "xtboss/getYkfDomain接口错误"
                mMvpView.showToast(m)
            },
            onSuccess = {
                mMvpView.getTenantDomainSuccess(it)
                getCheckCode(tel, tenantBean)
            })
    }

    /**
     * startCountDown runs only after the send call succeeds. No onError is passed, so failures are
     * left to requestNetwork.
     */
    private fun getCheckCode(tel: String, tenantBean: TenantBean) {
        requestNetwork(baseService.sendCheckCode(
            GetCheckCodeReqBean(tel, tenantBean.tenant_id, type = 1)),
            onSuccess = {
                XLog.d("获取验证码成功")
                mMvpView.showToast("发送验证码成功")
                startCountDown()
            })
    }

    /**
     * isClose = false is passed, and onError closes the progress itself. On success, progress is
     * left open through requestCompanyInfo.
     */
    fun login(tel: String, checkCode: String, tenantBean: TenantBean) {
        requestNetwork(loginService.mobileLogin(
            GetCheckCodeReqBean(tel, tenantBean.tenant_id, checkCode)),
            isClose = false,
            onError = { _, _, _ ->
                mMvpView.closeProgress()
            },
            onSuccess = {
                requestCompanyInfo(it)
            })
    }

    /**
     * If this call fails, loginSuccess still gets the userInfo from mobileLogin unchanged. A null
     * token is sent as an empty string.
     */
    private fun requestCompanyInfo(userInfo: UserInfoResBean) {
        requestNetwork(baseService.getUserBasicInfo(userInfo.token ?: ""),
            onError = { _, _, _ ->
                mMvpView.loginSuccess(userInfo)
            },
            onSuccess = {
                userInfo.profile?.companyname = it.tenant_name
                userInfo.profile?.mail = it.mail
                mMvpView.loginSuccess(userInfo)
            }
        )
    }
}
