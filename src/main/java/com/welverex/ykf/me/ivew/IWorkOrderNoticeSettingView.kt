/*
 * Callbacks for loading a NotifySettingBean or a failure message, and for the result of changing
 * one setting. Each change result returns a message together with the option string it concerns.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.me.bean.NotifySettingBean

/**
 * @action : 工单通话提醒
 */
interface IWorkOrderNoticeSettingView : MvpView {
    fun getNotifySettingSuccess(
        b: NotifySettingBean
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
