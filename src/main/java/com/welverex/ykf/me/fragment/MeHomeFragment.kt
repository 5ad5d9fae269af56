package com.welverex.ykf.me.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.saveMobile
import com.welverex.ykf.common.extensions.saveUserInfo
import com.welverex.ykf.databinding.FragmentMeHomeBinding
import com.welverex.ykf.login.bean.ProfileBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.activity.AboutUsActivity
import com.welverex.ykf.me.activity.CallServiceNumberSettingActivity
import com.welverex.ykf.me.activity.MessageRecordActivity
import com.welverex.ykf.me.activity.SettingActivity
import com.welverex.ykf.me.activity.UserInfoActivity
import com.welverex.ykf.me.bean.MessageCountBean
import com.welverex.ykf.me.ivew.IMeHomeView
import com.welverex.ykf.me.presenter.MeHomePresenter
import org.simple.eventbus.Subscriber

/**
 * "我的" tab: the agent's name, account and company, the display number, the unread-message dot,
 * and the entries to user info, display number, messages, settings and about.
 */
class MeHomeFragment :
    BaseWelverexFragment<FragmentMeHomeBinding, IMeHomeView, MeHomePresenter>(), IMeHomeView {

    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    // The lists last fetched; null until they arrive, so the saved choice is shown unchecked.
    private var serviceNumbers: List<ServiceNumberBean>? = null
    private var numberPools: List<NumberPoolBean>? = null

    override fun initView() {
    }

    override fun setListener() {
        binding.viewUserInfoClickArea.throttleClick {
            startActivity(Intent(requireContext(), UserInfoActivity::class.java))
        }
        binding.viewServiceNumberClickArea.throttleClick {
            startActivity(Intent(requireContext(), CallServiceNumberSettingActivity::class.java))
        }
        binding.viewMessage.throttleClick {
            startActivity(Intent(requireContext(), MessageRecordActivity::class.java))
        }
        binding.viewSetting.throttleClick {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.viewAbout.throttleClick {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
    }

    override fun initData() {
        mPresenter.getUserInfo(loginPreferences.getAgentId())
        mPresenter.getExplicitnumber()
        mPresenter.getAgentNumberPool()
    }

    /**
     * Runs on every resume, so what the me screens changed (profile, display number, read
     * messages, version check) shows on return.
     */
    override fun onVisible() {
        super.onVisible()
        showUserInfo(loginPreferences.getObject("userInfo", UserInfoResBean::class.java)?.profile)
        showDisplayNumber()
        binding.viewAboutTips.visibility = if (Config.hasAppNewVersion) View.VISIBLE else View.GONE
        mPresenter.getMessageCount()
    }

    /**
     * Called by MainActivity after a company switch; loginSuccess has already stored the new
     * user and display number. Does nothing while the view doesn't exist; onVisible shows it then.
     */
    fun refreshMeUI(userBean: UserInfoResBean?) {
        if (binding == null) return
        showUserInfo(userBean?.profile)
        serviceNumbers = null
        numberPools = null
        showDisplayNumber()
        mPresenter.getMessageCount()
        mPresenter.getExplicitnumber()
        mPresenter.getAgentNumberPool()
    }

    /**
     * Posted by MainActivity when a push says the user info changed.
     */
    @Subscriber(tag = "refreshUserInfo")
    fun refreshUserInfo(tag: String) {
        mPresenter.getUserInfo(loginPreferences.getAgentId())
    }

    private fun showUserInfo(profile: ProfileBean?) {
        val name = profile?.agent_name.orEmpty()
        binding.tvNameIcon.text = name.take(1)
        binding.tvName.text = name
        binding.tvAccount.text = "${profile?.agent_num.orEmpty()}@${profile?.tenant_account.orEmpty()}"
        binding.tvCompany.text = profile?.companyname
    }

    /**
     * Type 2 shows the number pool, any other type the service number. A saved value missing from
     * the fetched list is shown as unset.
     */
    private fun showDisplayNumber() {
        val text = if (Config.explicitNumberType == 2) {
            if (numberPools?.none { it.id == Config.numberPoolId } == true) "" else Config.numberPoolName
        } else {
            if (serviceNumbers?.none { it.explicitNumber == Config.serviceNumber } == true) "" else Config.serviceNumber
        }
        binding.tvServiceNumber.text = text.ifEmpty { "未设置" }
    }

    override fun getMsgCountSuccess(b: MessageCountBean) {
        binding.viewMessageTips.visibility = if ((b.msg_total ?: 0) > 0) View.VISIBLE else View.GONE
    }

    /**
     * Stores the fresh profile under "userInfo", as the edit screens do, so UserInfoActivity reads
     * it too. Company and tenant account come with the login; they are kept when the agent
     * endpoint leaves them out.
     */
    override fun getUserInfoSuccess(b: ProfileBean) {
        val userInfo = loginPreferences.getObject("userInfo", UserInfoResBean::class.java)
        if (userInfo != null) {
            b.companyname = b.companyname ?: userInfo.profile?.companyname
            b.tenant_account = b.tenant_account ?: userInfo.profile?.tenant_account
            userInfo.profile = b
            loginPreferences.saveUserInfo(userInfo)
        }
        b.mobile?.let { loginPreferences.saveMobile(it) }
        showUserInfo(b)
    }

    override fun getExplicitNumberSuccess(l: List<ServiceNumberBean>) {
        serviceNumbers = l
        showDisplayNumber()
    }

    override fun getAgentNumberPoolSuccess(l: List<NumberPoolBean>) {
        numberPools = l
        showDisplayNumber()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMeHomeBinding =
        FragmentMeHomeBinding.inflate(inflater, container, false)

    override fun createPresenter() = MeHomePresenter()

    override fun useEventBus() = true
}
