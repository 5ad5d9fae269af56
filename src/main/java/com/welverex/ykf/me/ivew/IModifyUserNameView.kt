package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action : 修改、设置用户名
 */
interface IModifyUserNameView : MvpView {
    /**
     * 修改成功
     */
    fun modifySuccess(userName: String)
}
