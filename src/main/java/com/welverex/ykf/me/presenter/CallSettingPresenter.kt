/*
 * Loads and saves the call notification settings through SettingService, passing the loaded
 * CallSettingBean or the error message to the view.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.SettingService
import com.welverex.ykf.me.bean.CallSettingBean
import com.welverex.ykf.me.ivew.ICallSettingView

class CallSettingPresenter : BasePresenter<ICallSettingView>() {

    private val settingService: SettingService by lazy {
        mManager.obtainRetrofitService<SettingService>(SettingService::class.java)
    }



    fun getAppSetting() {
        requestNetwork(settingService.callSetting(), onError = { msg, _, _ ->
            mMvpView.getNotifySettingFail(msg)
        }, onSuccess = { bean: CallSettingBean ->
            mMvpView.getNotifySettingSuccess(bean)
        })

    }

    /**
     * 设置
     */
    fun modifySetting(b: CallSettingBean, option: String) {
        // option is never sent to the server. It is echoed to the view in both callbacks, so each
        // result can be matched to the option that was changed. On success the response value is
        // passed along with it.
        requestNetwork(settingService.modifyCallSetting(b), onError = { msg, _, _ ->
            mMvpView.modifyNotifySettingFail(msg, option)
        }, onSuccess = {
            mMvpView.modifyNotifySettingSuccess(it, option)
        })
    }

}
