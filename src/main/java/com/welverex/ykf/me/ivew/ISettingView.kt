/*
 * Callbacks for the exit action and for receiving the loaded TenantBean list.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.login.bean.TenantBean

/**
 * @action : 设置
 */
interface ISettingView : MvpView {
    fun exit()

    fun getTenantListSuccess(l: ArrayList<TenantBean>)
}
