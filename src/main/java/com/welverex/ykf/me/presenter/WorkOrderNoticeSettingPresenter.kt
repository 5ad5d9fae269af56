/*
 * Reads and changes work-order notification settings through SettingService, sending each success
 * or failure to its matching view callback.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.SettingService
import com.welverex.ykf.me.bean.NotifySettingBean
import com.welverex.ykf.me.ivew.IWorkOrderNoticeSettingView

class WorkOrderNoticeSettingPresenter:BasePresenter<IWorkOrderNoticeSettingView>() {
    private val settingService:SettingService by lazy { mManager.obtainRetrofitService(SettingService::class.java) }
    //获取工单提醒设置
    fun getWorkOrderSetting() {
        requestNetwork(settingService.notifySetting(),onSuccess = {
            mMvpView.getNotifySettingSuccess(it)
        }, onError = { msg: String, code: Int, isNetWorkError: Boolean ->  mMvpView.getNotifySettingFail(msg)})
    }
    //修改通知设置
    fun modifySetting(b:NotifySettingBean,option:String) {
        // The option string is never sent to the server; it is passed back unchanged to both the
        // success and failure callbacks.
        requestNetwork(settingService.modifyNotifySetting(b), onSuccess = {
            mMvpView.modifyNotifySettingSuccess(it,option)
        }, onError = { msg: String, code: Int, isNetWorkError: Boolean ->  mMvpView.modifyNotifySettingFail(msg,option)})
    }
}
