/*
 * View callbacks for a countdown's start, each tick's text and its end, plus success.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * 手机号码授权界面
 */
interface ICallPhoneAuthorityView : MvpView {
    fun countdownNext(it: String)
    fun phoneAuthoritySuccess()
    fun startCountDown()
    fun countdownComplete()
}
