package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * 通话记录备注界面
 */
interface ICallRemarkView : MvpView {
    //添加通话记录客户备注
    fun addCallRemarkSuccess(content: String)
}
