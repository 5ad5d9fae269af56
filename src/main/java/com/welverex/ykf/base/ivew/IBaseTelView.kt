/*
 * Countdown callbacks: start, each tick's seconds as text, and completion.
 */
package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface IBaseTelView : MvpView {

    fun startCountDown()

    fun countdownNext(seconds: String)

    fun countdownComplete()

}
