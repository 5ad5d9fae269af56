/*
 * Hosts the login screen, which pages between an account-and-password fragment and a phone-code
 * fragment in a view pager and sends the shared login button to whichever one is active. The
 * isAccount flag and the pager's current item are switched together by toAccountPage and
 * toTelPage, and the login click reads that flag to pick a fragment. Before delegating, the click
 * requires the agreement checkbox, while the service and privacy links open WebViewActivity with a
 * page type. On startup, the MD5 of any stored access token is passed to deleteAlias.
 */
package com.welverex.ykf.login.activity

import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter
import cn.talrator.utils.app.MD5
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.WebViewPageType
import com.welverex.ykf.common.extensions.deleteAlias
import com.welverex.ykf.common.extensions.hideSoftInput
import com.welverex.ykf.databinding.ActivityLoginBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.fragment.AccountLoginFragment
import com.welverex.ykf.login.fragment.TelLoginFragment
import com.welverex.ykf.login.ivew.ILoginView
import com.welverex.ykf.login.presenter.LoginPresenter

class LoginActivity : BaseWelverexActivity<ActivityLoginBinding, ILoginView, LoginPresenter>(), ILoginView {
    /**
     * Both fragments share one LoginPreferences instance and are cleared in onDestroy; every call
     * through them uses ?. so nothing runs on them after that.
     */
    private var accountFragment: AccountLoginFragment? = null
    private var telFragment: TelLoginFragment? = null

    private val loginPreferences: LoginPreferences by lazy { LoginPreferences.getPreferences() }
    /**
     * True while page 0 (account) is the active page; the login click uses it to choose the
     * fragment and whether to hide the password field's keyboard.
     */
    private var isAccount = true
    private val agreeAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.translate_agree_shake) }

    override fun initView() {
        accountFragment = AccountLoginFragment(loginPreferences)
        telFragment = TelLoginFragment(loginPreferences)
        val adapter = FragmentAdapter(
            supportFragmentManager,
            listOf(accountFragment!!, telFragment!!), emptyList()
        )
        binding.vpContent.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments' views alive, so input typed on one
        // page survives a switch to the other.
        binding.vpContent.offscreenPageLimit = 2
        // While this stays hidden, nothing in this class can reach toTelPage, so the screen stays
        // on the account page at index 0.
        binding.tvSwitchLoginWay.visibility = View.GONE
        // Written to the shared Config every time the view is built.
        Config.offlineType = 1
    }

    override fun initData() {
        val oldToken = LoginPreferences.getPreferences().accessToken
        // Skipped when no token is stored, so a first login calls nothing here.
        if (oldToken.isNotEmpty()) {
            deleteAlias(MD5.encode(oldToken))
        }
    }

    override fun setListener() {
        binding.imageLogo.throttleClick {
        }

        binding.tvSwitchLoginWay.throttleClick {
            if (isAccount) {
                toTelPage()
            } else {
                toAccountPage()
            }
        }

        // The keyboard is hidden first, even when the agreement check below then stops the login.
        binding.tvLogin.throttleClick() {
            if (isAccount) {
                accountFragment?.getPwdEdittext()?.let { it.hideSoftInput() }
            }

            // Example: box unchecked gives a toast and a shake of the agreement row, then returns
            // before either fragment's login runs.
            if (!binding.cbAgree.isChecked) {
                showToast("请先勾选服务协议和隐私条款")
                binding.linAgree.startAnimation(agreeAnimation)
                return@throttleClick
            }

            if (isAccount) {
                accountFragment?.login()
            } else {
                telFragment?.login()
            }
        }

        binding.tvService.throttleClick {
            // Page type WebViewPageType.SERVICE_TYPE opens the service agreement and
            // WebViewPageType.SECRET_TYPE opens the privacy policy, matching WebViewActivity's
            // switch.
            WebViewActivity.startWebViewActivity(this@LoginActivity, WebViewPageType.SERVICE_TYPE)
        }

        binding.tvSecret.throttleClick {
            WebViewActivity.startWebViewActivity(this@LoginActivity, WebViewPageType.SECRET_TYPE)
        }
    }

    /**
     * 跳转账号密码登录
     */
    private fun toAccountPage() {
        binding.tvSwitchLoginWay.text = "手机验证码登录"
        isAccount = true
        binding.vpContent.currentItem = 0
    }

    /**
     * 跳转验证码登录
     */
    private fun toTelPage() {
        binding.tvSwitchLoginWay.text = "账号密码登录"
        isAccount = false
        binding.vpContent.currentItem = 1
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return null
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * Public so code holding this activity can turn the shared login button on or off.
     */
    fun setLoginEnable(isEnable: Boolean) {
        binding.tvLogin.isEnabled = isEnable
    }

    override fun onDestroy() {
        // Fragment references are dropped before the base class tears down.
        accountFragment = null
        telFragment = null
        super.onDestroy()
    }

}
