/*
 * Holds the splash screen for about one second and then routes the user to the main page if logged
 * in, or to LoginActivity otherwise. CardUtils.init runs right away, while the countdown is still
 * going. The countdown subscription is kept in mDisposable so onDestroy can cancel it, and after
 * that no navigation fires.
 */
package com.welverex.ykf.entry.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity
import com.welverex.ykf.R
import com.welverex.ykf.common.extensions.hasLogin
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.ActivitySplashBinding
import com.welverex.ykf.login.activity.LoginActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * desc.启动页
 */
class SplashActivity: BaseActivity<ActivitySplashBinding>() {

    private var mDisposable: Disposable? = null

    /**
     * 获取Preference管理器
     */
    private val loginPreferences: LoginPreferences by lazy { LoginPreferences.getPreferences() }

    override fun onCreateBinding(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)

    override fun init(savedInstanceState: Bundle?) {
        // intervalRange(start 0, count 2, delay 0, period 1s) emits 0 at once and 1 after one
        // second, then completes. On the main-thread scheduler, completeCountDown therefore runs
        // on the UI thread about one second after init.
        mDisposable =
            Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribeWith(
                object : DisposableObserver<Long>() {
                    override fun onNext(aLong: Long) {
                        //不处理
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        completeCountDown()
                    }
                }
            )

        CardUtils.init()
    }

    override fun onDestroy() {
        super.onDestroy()
       mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * finish() runs in both branches, so pressing Back from the next screen does not return to the
     * splash.
     */
    private fun completeCountDown() {
        if (loginPreferences.hasLogin()) {
            toMainPage()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish() // 关闭当前页面
    }

    override fun statusBarColor(): Int = R.color.transparent
}
