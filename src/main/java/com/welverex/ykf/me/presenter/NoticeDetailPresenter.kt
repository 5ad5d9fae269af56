/*
 * Marks a notice as read through MeService. onSuccess is empty, so the view hears nothing back
 * from this class.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.MeService
import com.welverex.ykf.me.ivew.INoticeDetailView

class NoticeDetailPresenter : BasePresenter<INoticeDetailView>() {

    private val meService: MeService by lazy {
        mManager.obtainRetrofitService(MeService::class.java)
    }

    fun readNotice(id: String) {
        requestNetwork(meService.readNotice(id), onSuccess = {})
    }
}
