package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action :修改邮箱
 */
interface IModifyMailView : MvpView {

    /**
     * 修改成功
     */
    fun modifySuccess(mail: String)
}
