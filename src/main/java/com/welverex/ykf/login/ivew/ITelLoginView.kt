/*
 * Phone login view that reports the tenant domain, the tenant list to choose from, and the
 * logged-in user.
 */
package com.welverex.ykf.login.ivew

import com.welverex.ykf.base.ivew.IBaseTelView
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean

interface ITelLoginView : IBaseTelView {

    fun getTenantDomainSuccess(resBean: DomainBean)
    /**
     * 获取企业列表
     */
    fun getTenantSuccess(it: ArrayList<TenantBean>)

    fun loginSuccess(resBean: UserInfoResBean)
}
