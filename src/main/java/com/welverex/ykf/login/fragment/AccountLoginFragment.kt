/*
 * Runs the account-and-password login form inside LoginActivity, which owns the login button this
 * fragment enables or disables. initView fills the fields from LoginPreferences, and the text
 * watchers resize text, toggle the clear icon and re-check whether both fields are filled. The
 * host calls login(), which stores the remember-password choice and hands the trimmed credentials
 * to the presenter. The presenter answers through getTenantDomainSuccess and loginSuccess, which
 * save the results and move to the next page. The fragment must be hosted by LoginActivity,
 * because every enable call casts its activity to that type.
 */
package com.welverex.ykf.login.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.setSpecialHintTextSize
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.common.extensions.getLoginAccount
import com.welverex.ykf.common.extensions.getPwd
import com.welverex.ykf.common.extensions.isRememberPwd
import com.welverex.ykf.common.extensions.loginSuccess
import com.welverex.ykf.common.extensions.saveAccount
import com.welverex.ykf.common.extensions.saveIsRememberPwd
import com.welverex.ykf.common.extensions.saveTenantDomain
import com.welverex.ykf.common.extensions.toBindTelPage
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.databinding.FragmentAccountLoginBinding
import com.welverex.ykf.login.activity.ForgetPwdActivity
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.login.ivew.IAccountLoginView
import com.welverex.ykf.login.presenter.AccountLoginPresenter

class AccountLoginFragment(val loginPreferences: LoginPreferences) :
    BaseWelverexFragment<FragmentAccountLoginBinding, IAccountLoginView, AccountLoginPresenter>(),
    IAccountLoginView {

    /**
     * While true, the account watcher ignores text changes; code that sets the account text itself
     * raises it around setText.
     */
    private var isAccountClear = false

    /**
     * Android re-creates fragments through a no-argument constructor; this one falls back to the
     * shared preferences instance.
     */
    constructor() : this(LoginPreferences.getPreferences())


    override fun initView() {
        binding.etAccount.setSpecialHintTextSize(16)
        binding.etPwd.setSpecialHintTextSize(16)

        // The watcher is muted here, so this block shows the clear icon itself instead of relying
        // on the watcher.
        val loginAccount = loginPreferences.getLoginAccount()
        if (loginAccount.isNotEmpty()) {
            isAccountClear = true
            binding.etAccount.setText(loginAccount)
            binding.imageClear.visibility = View.VISIBLE
            isAccountClear = false
        }

        // Refreshes the button only when a password is restored, since an account alone cannot
        // enable login.
        if (loginPreferences.isRememberPwd()) {
            binding.cbRememberPwd.isChecked = true
            val pwd = loginPreferences.getPwd()
            binding.etPwd.setText(pwd)
            changeBtnStatus()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Both fields lose focus each time the base class reports the page visible.
        binding.etAccount.clearFocus()
        binding.etPwd.clearFocus()
    }

    override fun setListener() {
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "a" gives length 1, so the text grows to 20sp and the clear icon shows;
                // deleting back to empty returns it to 16sp and hides the icon.
                if (!isAccountClear) {
                    if ((text?.length ?: 0) > 0) {
                        binding.etAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                        binding.imageClear.visibility = View.VISIBLE
                    } else {
                        binding.etAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        binding.imageClear.visibility = View.INVISIBLE
                    }
                    changeBtnStatus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //账号输入框清除
        binding.imageClear.throttleClick {
            // Mutes the watcher so the reset below is done once here; an empty account always
            // means login is disabled.
            isAccountClear = true
            binding.etAccount.setText("")
            binding.etAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.imageClear.visibility = View.INVISIBLE
            (activity as LoginActivity).let {
                it.setLoginEnable(false)
            }
            isAccountClear = false
        }

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This watcher has no mute flag, so setting the password in initView also runs it.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if ((text?.length ?: 0) > 0) {
                    binding.etPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                } else {
                    binding.etPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
                changeBtnStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        binding.cbPwdVisibility.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                /**
                 * 密码可见
                 */
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                /**
                 * 密码不可见
                 */
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so this puts it back at the
            // end; an empty or all-space field is left alone.
            val pwd = binding.etPwd.text.toString().trim()
            if (pwd.isNotEmpty()) {
                binding.etPwd.setSelection(pwd.length)
            }
        }

        //忘记密码
        binding.tvForgetPwd.throttleClick {
            startActivity(Intent(requireContext(), ForgetPwdActivity::class.java))
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountLoginBinding {
        return FragmentAccountLoginBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): AccountLoginPresenter {
        return AccountLoginPresenter()
    }

    override fun onResume() {
        super.onResume()
        changeBtnStatus()
    }

    private fun changeBtnStatus() {
        // Trimmed values are checked, so a field holding only spaces counts as empty and keeps
        // login disabled.
        val account = binding?.etAccount?.text?.toString()?.trim() ?: ""
        val pwd = binding?.etPwd?.text?.toString()?.trim() ?: ""
        (activity as LoginActivity).let {
            it.setLoginEnable(account.isNotEmpty() && pwd.isNotEmpty())
        }
    }

    /**
     * 登录
     */
    fun login() {
        val account = binding?.etAccount?.text?.toString()?.trim() ?: ""
        val pwd = binding?.etPwd?.text?.toString()?.trim() ?: ""
        val isRememberPwd = binding?.cbRememberPwd?.isChecked ?: false
        // The remember choice is saved before the request, so it persists even if the login fails.
        loginPreferences.saveIsRememberPwd(isRememberPwd)
        // Nothing is sent if the presenter has not been created.
        mPresenter?.getYKFDomainWithTenantAccount(account, pwd)
    }

    override fun getTenantDomainSuccess(resBean: DomainBean) {
        // Presenter callback that stores the tenant's domain as text.
        loginPreferences.saveTenantDomain(resBean.domain.toString())
    }

    override fun loginSuccess(resBean: UserInfoResBean) {
        // Order: save the response, save the typed credentials, pick the next page, then close the
        // host activity.
        loginPreferences.loginSuccess(resBean)
        rememberPwd()
        // Only an explicit true goes to the main page; false or null goes to the phone-binding
        // page.
        if (resBean.bind_mobile == true) {
            requireActivity().toMainPage(resBean)
        } else {
            requireActivity().toBindTelPage(resBean)
        }
        requireActivity().finish()
    }

    private fun rememberPwd() {
        // Passes the raw, untrimmed field text to saveAccount, while login() sends trimmed values.
        val name = binding.etAccount.text.toString()
        val pwd = binding.etPwd.text.toString()
        loginPreferences.saveAccount(name, pwd)
    }

    /**
     * Lets the host reach the password field; the result is nullable.
     */
    fun getPwdEdittext(): EditText? {
        return binding?.etPwd
    }
}
