/*
 * A single callback with no data, signalled when the password change succeeds.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action : 修改密码
 */
interface IModifyPwdView : MvpView {
    fun modifyPwdSuccess()
}
