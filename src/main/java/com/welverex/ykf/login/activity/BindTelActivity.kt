/*
 * Binds a phone number to the current account using an SMS code. Input handling comes from
 * BaseTelActivity, which reads the views returned by the overridden EditText and TextView
 * properties. Confirming passes the phone number and code to BindTelPresenter. On success, the
 * user bean received in the intent is updated with the new mobile, saved and used to open the main
 * page. When reached from login, the title bar is hidden and a skip option is shown.
 */
package com.welverex.ykf.login.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.talrator.merchant.library.LoginPreferences

import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.business.BaseTelActivity
import com.welverex.ykf.common.extensions.saveUserInfo
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.databinding.ActivityBindTelBinding
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.login.ivew.IBindTelView
import com.welverex.ykf.login.presenter.BindTelPresenter

class BindTelActivity : BaseTelActivity<ActivityBindTelBinding, IBindTelView, BindTelPresenter>(),
    IBindTelView {
    private val loginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    override fun getTitleLayout() = binding.layoutTop

    /**
     * Defaults to true when the extra is absent, so the skip layout is used.
     */
    private val fromLogin: Boolean by lazy {
        intent.getBooleanExtra("fromLogin", true)
    }
    /**
     * Null when no "userInfo" extra was passed; in that case bindTelSuccess saves nothing and does
     * not navigate.
     */
    private val userBean: UserInfoResBean? by lazy {
        intent.getSerializableExtra("userInfo") as UserInfoResBean?
    }

    override fun initView() {
        if (fromLogin) {
            binding.layoutTop.root.visibility = View.GONE
            binding.tvSkip.visibility = View.VISIBLE
        } else {
            binding.layoutTop.root.visibility = View.VISIBLE
            binding.tvSkip.visibility = View.GONE
        }
    }

    override fun setListener() {
        // Keeps the listeners registered by the base class in addition to the ones added here.
        super.setListener()

        binding.tvSkip.throttleClick {
            // Skipping opens MainActivity directly, without saving user info and without finishing
            // this screen.
            startActivity(Intent(this@BindTelActivity, MainActivity::class.java))
        }

        binding.tvSure.throttleClick {
            // The code is trimmed, so stray spaces around it are not sent.
            mPresenter.bindTel(getPhoneNo(), binding.etCheckCode.text.toString().trim())
        }
    }

    /**
     * The tenant id is read from the stored login preferences, not from the intent.
     */
    override val getTenant_id: String? get() {
        return loginPreferences.getString("tenant_id")
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater) =
        ActivityBindTelBinding.inflate(layoutInflater)

    override fun createPresenter() = BindTelPresenter()

    override val telEt: EditText get() {
        return binding.etTel
    }

    override val checkCodeEt: EditText get() {
        return binding.etCheckCode
    }

    override val clearImage: ImageView get() {
        return binding.imageClear
    }

    override val getCheckCodeTv: TextView get() {
        return binding.tvGetCheckCode
    }

    override val sureTv: TextView get() {
        return binding.tvSure
    }

    override val countDownSecondsTv: TextView get() {
        return binding.tvCountDownSeconds
    }

    /**
     * The bean is changed before it is saved, so the stored profile already carries the new mobile
     * and the bind flag when the main page opens.
     */
    override fun bindTelSuccess(tel: String) {
        userBean?.profile?.mobile = tel
        userBean?.bind_mobile = true
        userBean?.let { loginPreferences.saveUserInfo(it) }
        userBean?.let { toMainPage(it) }
    }
}
