/*
 * Company picker used during login, with the back button hidden. Choosing a tenant asks the
 * presenter to switch company using its agent and tenant ids, with missing ids sent as empty
 * strings. On success the new token is stored, the login is recorded and the main page opens.
 */
package com.welverex.ykf.login.activity

import android.view.View

import com.welverex.ykf.base.activity.business.BaseChoiceCompanyActivity
import com.welverex.ykf.common.extensions.loginSuccess
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean

class ChoiceCompanyEntry : BaseChoiceCompanyActivity() {
    override fun exchangeCompanySuccess(b: UserInfoResBean) {
        // The token is stored first, so it is already in place when loginSuccess and the main page
        // use the preferences.
        loginPreferences.accessToken = b.token
        loginPreferences.loginSuccess(b)
        toMainPage(b)
    }

    override fun initView() {
        super.initView()
        binding.layoutTop.imageBack.visibility = View.GONE
    }

    override fun getOnClickCallback(): (b: TenantBean, c: Boolean) -> Unit {
        return { b, _ ->
            mPresenter.exchangeCompany(b.agent_id ?: "", b.tenant_id ?: "")
        }
    }

    override fun getFromLogin(): Boolean {
        return true
    }
}
