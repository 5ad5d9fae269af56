/*
 * Callbacks for password recovery: the account's phone lookup, an SMS code countdown that ticks
 * and then completes, and a successful password change.
 */
package com.welverex.ykf.login.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.login.bean.CheckPhoneResBean

interface IForgetPwdView : MvpView {

    /**
     * 倒计时进行中
     */
    fun countdownNext(seconds: String)

    /**
     * 倒计时结束
     */
    fun countdownComplete()


    /**
     * 获取短信验证码成功
     */
    fun startCountDown()

    fun getCheckPhoneSuccess(b: CheckPhoneResBean)

    fun modifyPwdSuccess()
}
