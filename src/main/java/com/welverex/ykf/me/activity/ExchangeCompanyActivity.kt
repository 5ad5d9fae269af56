/*
 * Switches the signed-in user to another organization. Tapping a tenant asks the presenter to
 * exchange to its agent and tenant ids, with getFromLogin() false. On success it stores the new
 * token and login data, sets Config.offlineType to 1, opens the main page and closes.
 */
package com.welverex.ykf.me.activity

import com.welverex.ykf.base.activity.business.BaseChoiceCompanyActivity
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.loginSuccess
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean

/**
 * @desc 切换组织
 */
class ExchangeCompanyActivity : BaseChoiceCompanyActivity() {

    override fun getOnClickCallback(): ((t: TenantBean, isMerchant: Boolean) -> Unit) {
        // isMerchant is ignored, and null agent or tenant ids are sent as empty strings.
        return { item: TenantBean, isMerchant: Boolean ->
            mPresenter.exchangeCompany(item.agent_id ?: "", item.tenant_id ?: "", getFromLogin())
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun exchangeCompanySuccess(userInfo: UserInfoResBean) {
        loginPreferences.accessToken = userInfo.token
        loginPreferences.loginSuccess(userInfo)
        Config.offlineType = 1
        toMainPage(userInfo,true)
        finish()
    }

    override fun getFromLogin(): Boolean = false
}
