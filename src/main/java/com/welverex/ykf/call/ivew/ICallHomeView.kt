/*
 * Lets CallHomePresenter deliver the fetched call-status list to the screen.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.call.bean.CallRecordStatusBean

/**
 * 通话首页界面接口
 */
interface ICallHomeView : MvpView {
    fun getCallStatusListSuccess(it: MutableList<CallRecordStatusBean>)
}
