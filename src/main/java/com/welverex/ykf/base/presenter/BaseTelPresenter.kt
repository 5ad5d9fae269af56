/*
 * Runs the countdown shown after a verification code is sent. The base sendCheckCode only starts
 * the countdown; subclasses override it to add the request itself.
 */
package com.welverex.ykf.base.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.ivew.IBaseTelView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import kotlin.math.abs

abstract class BaseTelPresenter<V: IBaseTelView>: BasePresenter<V>(){
    /**
     * 发送验证码倒计时
     */
    open fun sendCheckCode(tel: String, tenant_id: String? = null) {
        startCountDown()
    }

    fun startCountDown() {
        mMvpView?.startCountDown()
        // The interval emits 0 through 60 on the main thread, one value per second, so the labels
        // run from |0-60| = "60s" down to "0s". Completion then calls countdownComplete.
        val codeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(61).subscribeWith(object : DisposableObserver<Long>() {
            override fun onComplete() {
                // Each callback returns early once isFinish() is true.
                if (isFinish()) return
                mMvpView?.countdownComplete()
            }

            override fun onError(e: Throwable) {
                if (isFinish()) return
                mMvpView?.countdownComplete()
            }

            override fun onNext(aLong: Long) {
                if (isFinish()) return
                mMvpView?.countdownNext("${abs(aLong - 60)}s")
            }
        })
        // Registered through addDispose alongside the presenter's other subscriptions.
        addDispose(codeDisposable)
    }
}
