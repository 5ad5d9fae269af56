/*
 * Shows the account settings screen, sending each row tap to its own activity and handling company
 * switching and logout through SettingPresenter. On start, initView asks the presenter for the
 * tenant list when the login is not an account login, and getTenantListSuccess then reveals the
 * company-switch row. Confirming logout calls the presenter, whose exit callback clears the stored
 * login, opens the login screen and posts an "exit" event that finishPage handles.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.AuthorityPathConstant
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.clearLogin
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.getLoginTel
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.common.extensions.isAccountLogin
import com.welverex.ykf.databinding.ActivitySettingBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.me.ivew.ISettingView
import com.welverex.ykf.me.presenter.SettingPresenter
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SettingActivity : BaseWelverexActivity<ActivitySettingBinding, ISettingView, SettingPresenter>()
        , ISettingView {

    override fun getTitleName(): String {
        return "设置"
    }

    /**
     * Set only when the presenter returns more than one tenant; otherwise it stays null, so the
     * company-switch intent then carries null.
     */
    private var tenantList: ArrayList<TenantBean>? = null
    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    /**
     * Opting in to EventBus here is what lets finishPage receive the "exit" tag posted in exit.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun setListener() {
        binding.viewUserInfo.throttleClick {
            startActivity(Intent(this@SettingActivity, UserInfoActivity::class.java))
        }
        binding.viewRemind.throttleClick {
            startActivity(Intent(this@SettingActivity, NoticeSettingActivity::class.java))
        }
        binding.viewCall.throttleClick {
            startActivity(Intent(this@SettingActivity, CallSettingActivity::class.java))
        }
        binding.viewCallOutWay.throttleClick {
            startActivity(Intent(this@SettingActivity, CallOutPatternActivity::class.java))
        }
        binding.viewPwd.throttleClick {
            startActivity(Intent(this@SettingActivity, ModifyPwdActivity::class.java))
        }
        binding.viewExchangeCompany.throttleClick {
            val intent = Intent()
            // Passes the stored tenants under the key "tenantList" for ExchangeCompanyActivity to
            // read.
            intent.putParcelableArrayListExtra("tenantList", tenantList)
            intent.setClass(this@SettingActivity, ExchangeCompanyActivity::class.java)
            startActivity(intent)
        }
        binding.tvLogout.throttleClick {
            ConfirmDialog(this@SettingActivity, "确定退出吗?")
                .setCancelListener {

                }
                .setSureListener {
                    // The logout request goes out with the current tenant and agent ids, and the
                    // SIP registration is dropped right after, without waiting for the request's
                    // result.
                    mPresenter.logout(loginPreferences.getTenantId(), loginPreferences.getAgentId())
                    CallForeService.unRegisterSip()
                }.show()
        }
    }

    override fun initView() {
        // Only non-account logins ask for a tenant list, looked up by the stored login phone
        // number.
        if (!loginPreferences.isAccountLogin()) {
            mPresenter.requestTenantList(loginPreferences.getLoginTel())
        }
        // The remind and call rows are shown only with their matching authority; without it their
        // visibility stays as the layout sets it, while the call-out row is always shown.
        if (AuthorityPathConstant.hasRemindSettingAuthority()) {
            binding.groupRemind.isVisible = true
        }
        if (AuthorityPathConstant.hasCallSettingAuthority()) {
            binding.groupCall.isVisible = true
        }
        binding.groupCallOutWay.isVisible = true
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivitySettingBinding? {
        return ActivitySettingBinding.inflate(inflater)
    }

    override fun createPresenter(): SettingPresenter? {
        return SettingPresenter()
    }

    /**
     * Receives the "exit" event posted from exit and closes this screen, as it does any other
     * screen subscribed to that tag.
     */
    @Subscriber(tag = "exit")
    fun finishPage(tag: String) {
        finish()
    }

    override fun exit() {
        loginPreferences.clearLogin()
        // The stored login is cleared before LoginActivity starts, then the "exit" broadcast
        // closes subscribed screens; its empty payload is ignored by finishPage.
        startActivity(Intent(this, LoginActivity::class.java))

        EventBus.getDefault().post("", "exit")

        finish()
    }

    override fun getTenantListSuccess(l: ArrayList<TenantBean>) {
        // Switching only makes sense with several tenants: a list of 3 is stored and the row
        // shown, while a list of 1 is ignored.
        if (l.size > 1) {
            tenantList = l
            binding.groupExchangeCompany.isVisible = true
        }
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return binding.layoutTop
    }
}
