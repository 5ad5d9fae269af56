/*
 * Drives password recovery for an account: it looks up the account's phone, requests an SMS code,
 * and changes the password. A sent code starts a 60-second countdown whose ticks reach the view on
 * the main thread. modifyPwd verifies the SMS code first and submits the new password only after
 * that succeeds.
 */
package com.welverex.ykf.login.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.login.LoginService
import com.welverex.ykf.login.bean.ForgetPwdReqBean
import com.welverex.ykf.login.ivew.IForgetPwdView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ForgetPwdPresenter : BasePresenter<IForgetPwdView>() {

    private val loginService by lazy {
        mManager.obtainRetrofitService(LoginService::class.java)
    }

    fun getPhoneByAccount(account: String) {
        requestNetwork(
            loginService.checkPhone(BaseReqBean(agent_num = account)),
            onSuccess = {
                mMvpView.getCheckPhoneSuccess(it)
            })

    }

    fun sendCheckCode(account: String) {

        requestNetwork(
            loginService.getCheckCodeByAccount(BaseReqBean(agent_num = account)),onSuccess = {
                startCountDown()
            })
    }


    /**
     * The interval emits 0 to 60 because of take(61), so the view sees "60s", "59s" … "0s" one
     * second apart, then countdownComplete. An error also ends the countdown through
     * countdownComplete.
     */
    private fun startCountDown() {
        mMvpView.startCountDown()
        addDispose(Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take((60 + 1).toLong())
            .subscribeWith(object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    // View calls are skipped once isFinish() returns true.
                    if (!isFinish()) mMvpView.countdownNext(abs(t - 60).toString() + "s")
                }

                override fun onComplete() {
                    if (!isFinish()) mMvpView.countdownComplete()
                }

                override fun onError(e: Throwable) {
                    if (!isFinish()) mMvpView.countdownComplete()
                }
            }))
    }

    fun modifyPwd(account: String, sms: String, pwd: String) {
        requestNetwork(
            loginService.checkSms(ForgetPwdReqBean(account, sms = sms)),onError = {msg,code,isNetWorkError ->
                mMvpView.closeProgress()
            }, onSuccess = {
                forgetModifyPwd(account, pwd)
            })
    }

    private fun forgetModifyPwd(account: String, pwd: String) {
        requestNetwork(
            loginService.forgetModifyPwd(ForgetPwdReqBean(account, pwd,pwd)), onSuccess = {
                mMvpView.modifyPwdSuccess()
            }
        )
    }
}
