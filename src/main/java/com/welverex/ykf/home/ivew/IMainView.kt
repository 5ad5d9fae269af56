/*
 * Success callbacks for the main screen's view: authority granted, login returning user info,
 * version check result and tenant domain lookup.
 */
package com.welverex.ykf.home.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.UserInfoResBean

interface IMainView:MvpView {
    fun getAuthoritySuccess()
    fun loginSuccess(resBean:UserInfoResBean)
    fun checkVersionSuccess(resBean: VersionDataBean)
    fun getTenantDomainSuccess(resBean:DomainBean)
}
