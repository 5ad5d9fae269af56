/*
 * Callbacks CallDetailPresenter uses to hand a call log, session detail, slash-joined tag labels
 * and transfer trace to the detail screen.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.bean.CallSessionDetailBean
import com.welverex.ykf.call.bean.TransferTraceBean

/**
 * 通话详情
 */
interface ICallDetailView : MvpView {
    fun getCallDetailSuccess(it: CallLogBean?)
    fun getTagListSuccess(tags: MutableList<String>)
    fun getSessionDetailSuccess(it: CallSessionDetailBean?)
    fun getCallTransferTraceSuccess(it: MutableList<TransferTraceBean>)
}
