/*
 * Saves a new user name through MeService's modifyUserInfo and echoes the sent name to the view on
 * success.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.MeService
import com.welverex.ykf.me.bean.ModifyUserInfoReqBean
import com.welverex.ykf.me.ivew.IModifyUserNameView

class ModifyUserNamePresenter : BasePresenter<IModifyUserNameView>() {

    private val meService: MeService by lazy {
        mManager.obtainRetrofitService(MeService::class.java)
    }

    fun modifyUserName(userName: String) {
        // userName is the first positional argument of ModifyUserInfoReqBean, and the other fields
        // keep their defaults.
        requestNetwork(meService.modifyUserInfo(ModifyUserInfoReqBean(userName)), onSuccess = {
            mMvpView.modifySuccess(userName)
        })
    }
}
