/*
 * Callbacks for notification settings. Loading yields a CallSettingBean or a failure message, and
 * each change returns a message along with the option string it concerns.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.me.bean.CallSettingBean

/**
 * @action : 工单通话提醒
 */
interface ICallSettingView : MvpView {
    fun getNotifySettingSuccess(
        b: CallSettingBean
    )

    fun getNotifySettingFail(
        msg: String
    )

    /**
     * 设置呼入提醒
     */
    fun modifyNotifySettingSuccess(msg: String, option: String)

    fun modifyNotifySettingFail(msg: String, option: String)
}
