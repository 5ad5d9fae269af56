/*
 * Sends a password change through SettingService and tells the view once the request succeeds.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.SettingService
import com.welverex.ykf.me.bean.ModifyPwdReqBean
import com.welverex.ykf.me.ivew.IModifyPwdView

class ModifyPwdPresenter : BasePresenter<IModifyPwdView>() {

    private val settingService: SettingService by lazy {
        mManager.obtainRetrofitService(SettingService::class.java)
    }

    fun modifyPwd(original: String, newPwd: String) {
        // newPwd is passed as both the second and third ModifyPwdReqBean argument, so the request
        // never carries two differing new passwords.
        requestNetwork(settingService.modifyPwd(
            ModifyPwdReqBean(original, newPwd, newPwd)
        ), onSuccess = {
            mMvpView.modifyPwdSuccess()
        })
    }
}
