/*
 * Asks the server to authorize a phone number and then, depending on the caller's flag, either
 * starts a verification-code countdown or reports activation success to the view. The countdown is
 * an Rx interval registered through addDispose, so its lifetime follows the presenter's disposal.
 * Each tick and its completion check isFinish before touching the view.
 */
package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.bean.CallPhoneAuthorityReqBean
import com.welverex.ykf.call.ivew.ICallPhoneAuthorityView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * @Description: 手机号授权
 */
class CallPhoneAuthorityPresenter : BasePresenter<ICallPhoneAuthorityView>() {

    private val callService: CallService by lazy {
        mManager.obtainRetrofitService(CallService::class.java)
    }

    /**
     * isSendCode defaults to true, so the same endpoint is used both to send a code and to
     * activate; only the success handling differs.
     */
    fun phoneAuthority(reqBean: CallPhoneAuthorityReqBean, isSendCode: Boolean = true) {
        requestNetwork(callService.jxgPhoneAuthority(reqBean), onSuccess = {
            if (isSendCode) {
                view.showToast("验证码已发送，请注意查收！")
                startCountDown()
            } else {
                view.showToast("激活成功！")
                view.phoneAuthoritySuccess()
            }

        })
    }


    fun startCountDown() {
        mMvpView.startCountDown()
        // 120 秒倒计时，每秒回调一次剩余秒数
        addDispose(Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(121)
            .subscribeWith(object : DisposableObserver<Long>() {
                override fun onNext(aLong: Long) {
                    // Once the view is detached, ticks no longer reach it.
                    if (isFinish()) return
                    // take(121) yields ticks 0 to 120, the first one immediately, so tick 0 shows
                    // "120s" and tick 120 shows "0s" just before onComplete fires.
                    mMvpView.countdownNext(abs(aLong - 120).toString() + "s")
                }

                override fun onComplete() {
                    if (isFinish()) return
                    mMvpView.countdownComplete()
                }

                override fun onError(e: Throwable) {
                    if (isFinish()) return
                    mMvpView.countdownComplete()
                }
            }))
    }
}
