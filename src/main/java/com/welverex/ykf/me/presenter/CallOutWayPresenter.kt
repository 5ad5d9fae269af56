/*
 * Saves an edited call setting bean through SettingService and tells the view whether the save
 * succeeded or failed.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.SettingService
import com.welverex.ykf.me.bean.CallSettingBean
import com.welverex.ykf.me.ivew.ICallOutWaySettingView

class CallOutWayPresenter : BasePresenter<ICallOutWaySettingView>() {

    private val settingService: SettingService by lazy {
        mManager.obtainRetrofitService<SettingService>(SettingService::class.java)
    }

    /**
     * 设置
     */
    fun modifySetting(b: CallSettingBean, beforeType: Int?) {
        // On failure the view gets back beforeType, as the caller passed it in, while the error
        // message is not used.
        requestNetwork(settingService.modifyCallSetting(b), onError = { msg, _, _ ->
            mMvpView.modifyCallOutSettingFail(beforeType)
        }, onSuccess = {
            mMvpView.modifyCallOutSettingSuccess()
        })
    }

}
