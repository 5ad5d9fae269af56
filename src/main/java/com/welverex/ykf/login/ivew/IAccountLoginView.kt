/*
 * View callbacks for account login: the tenant domain result arrives first, then the logged-in
 * user info.
 */
package com.welverex.ykf.login.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.UserInfoResBean

interface IAccountLoginView : MvpView {

    fun getTenantDomainSuccess(resBean: DomainBean)
    fun loginSuccess(resBean: UserInfoResBean)
}
