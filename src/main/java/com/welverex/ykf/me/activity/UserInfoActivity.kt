/*
 * Shows the signed-in agent's profile from the object stored under the "userInfo" key and opens
 * separate editing screens for name, phone and mail. The stored object is read again on every
 * onResume, so a change to it shows up when the user returns from one of those screens.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.view.LayoutInflater
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityUserInfoBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.ivew.IUserInfoView
import com.welverex.ykf.me.presenter.UserInfoPresenter

/**
 * 用户信息页面
 */
class UserInfoActivity : BaseWelverexActivity<ActivityUserInfoBinding, IUserInfoView, UserInfoPresenter>(),
    IUserInfoView {

    /**
     * Replaced on each refresh; it stays null when nothing is stored, and every profile field then
     * reads as null.
     */
    private var userInfo: UserInfoResBean? = null
    /**
     * Obtained on first use, which is the first refresh in onResume.
     */
    private val loginPreferences by lazy{
        LoginPreferences.getPreferences()
    }

    override fun initView() {

    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String {
        return "我的信息"
    }

    override fun setListener() {

        binding.viewPersonName.throttleClick {
            startActivity(Intent(this@UserInfoActivity, ModifyUserNameActivity::class.java))
        }

        binding.viewPersonTel.throttleClick {
            startActivity(Intent(this@UserInfoActivity, ModifyTelActivity::class.java))
        }

        binding.viewPersonMail.throttleClick {
            startActivity(Intent(this@UserInfoActivity, ModifyMailActivity::class.java))
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(inflater)
    }

    override fun createPresenter(): UserInfoPresenter {
        return UserInfoPresenter();
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here instead of in initView makes the screen pick up edits made while another
        // activity was on top.
        refreshUserInfo()
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        userInfo = loginPreferences.getObject("userInfo", UserInfoResBean::class.java)

        //刷新UI
        binding.tvCompanyName.text = userInfo?.profile?.companyname
        // Joins agent number and tenant account with an at sign, so agent_num 1001 and
        // tenant_account abc display as 1001@abc.
        binding.tvAccountName.text = "${userInfo?.profile?.agent_num}@${userInfo?.profile?.tenant_account}"//自定义显示规则
        binding.tvPersonName.text = userInfo?.profile?.agent_name
        // A null or empty mobile number shows the unbound placeholder instead of a blank line;
        // mail below follows the same rule.
        binding.tvPersonTel.text =
            if (userInfo?.profile?.mobile?.isNotEmpty() == true) userInfo?.profile?.mobile else "未绑定"
        binding.tvPersonMail.text =
            if (userInfo?.profile?.mail?.isNotEmpty() == true) userInfo?.profile?.mail else "未绑定"

    }
}
