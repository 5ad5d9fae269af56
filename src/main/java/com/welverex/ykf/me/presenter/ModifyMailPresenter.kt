package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.MeService
import com.welverex.ykf.me.bean.ModifyUserInfoReqBean
import com.welverex.ykf.me.ivew.IModifyMailView

class ModifyMailPresenter : BasePresenter<IModifyMailView>() {

    private val meService: MeService by lazy {
        mManager.obtainRetrofitService(MeService::class.java)
    }

    /**
     * Only mail is set by name, so the other ModifyUserInfoReqBean fields keep their defaults.
     */
    fun modifyUserMail(mail: String) {
        requestNetwork(meService.modifyUserInfo(ModifyUserInfoReqBean(mail = mail)), onSuccess = {
            mMvpView.modifySuccess(mail)
        })
    }
}
