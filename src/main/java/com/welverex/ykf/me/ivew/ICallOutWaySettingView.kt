/*
 * Reports the result of changing the call-out setting; a failure hands back beforeType, which may
 * be null.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action :外呼方式设置
 */
interface ICallOutWaySettingView : MvpView {

    fun modifyCallOutSettingSuccess()

    fun modifyCallOutSettingFail(beforeType: Int?)
}
