/*
 * Logs in with a tenant account through three chained requests. It first resolves the tenant
 * domain from the account, then posts the AES-encrypted credentials, then fetches basic user info
 * to fill in the company name and mail. Each step starts only after the previous one succeeds. The
 * view receives loginSuccess at the end, or closeProgress if the domain or login step fails.
 */
package com.welverex.ykf.login.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.common.tools.AESUtils7
import com.welverex.ykf.login.LoginService
import com.welverex.ykf.login.bean.AccountLoginReqBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.login.ivew.IAccountLoginView

class AccountLoginPresenter : BasePresenter<IAccountLoginView>() {

    private val loginService by lazy {
        mManager.obtainRetrofitService(LoginService::class.java)
    }

    private val baseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }


    fun getYKFDomainWithTenantAccount(account: String, pwd: String) {

        var encryptPwd = AESUtils7.encrypt(pwd)
        var bean=AccountLoginReqBean(account, encryptPwd)
        // The domain is looked up by the text after the last "@", so "user@corp" gives "corp"; an
        // account without "@" is sent whole.
        val split = account.split("@")
        requestNetwork(
            baseService.getYKFDomain(split.last()),
            onError = { msg, code, isNetWorkError ->
                mMvpView.closeProgress()
                if (isNetWorkError) {
                    mMvpView.showToast("网络异常，请稍后再试")
                } else {
                    mMvpView.showToast("请检查用户名（$msg）")
                }
            }, onSuccess = {
                mMvpView.getTenantDomainSuccess(it)
                login(account, pwd)
            })
    }

    private fun login(account: String, pwd: String) {

        var pwd = AESUtils7.encrypt(pwd)
        var bean=AccountLoginReqBean(account, pwd)
        requestNetwork(
            loginService.accountLogin(bean),onError = {msg,code,isNetWorkError ->
                mMvpView.closeProgress()
            }, onSuccess = {
               requestCompanyInfo(it)

            })

    }
    /**
     * A failed info lookup still completes the login, with the user info exactly as the login call
     * returned it.
     */
    private fun requestCompanyInfo(userInfo: UserInfoResBean) {
        requestNetwork(baseService.getUserBasicInfo(userInfo.token?:""),
            onError = { msg, code, isNetWorkError ->
                mMvpView.loginSuccess(userInfo)
            }, onSuccess = {
                userInfo.profile?.companyname=it.tenant_name
                userInfo.profile?.mail=it.mail
                mMvpView.loginSuccess(userInfo)
            }
        )
    }
}
