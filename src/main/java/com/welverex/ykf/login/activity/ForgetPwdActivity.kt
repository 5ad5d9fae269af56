/*
 * Runs a password-reset screen. When the account field loses focus, the presenter looks up the
 * phone bound to that account, and getCheckPhoneSuccess writes it into etTel and enables or
 * disables the get-code button. Sending a code starts a countdown that the presenter reports
 * through startCountDown, countdownNext and countdownComplete; isCountDown carries that state
 * between those callbacks and changeCheckCodeBtnStatus. Every input change re-runs
 * changeSubmitBtnStatus, which enables submit only when all fields pass its checks. A successful
 * submit closes the screen.
 */
package com.welverex.ykf.login.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.isPhone
import com.talrator.kotlin.extensions.isValidPwd
import com.talrator.kotlin.extensions.setSpecialHintTextSize
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityForgetPwdBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.bean.CheckPhoneResBean
import com.welverex.ykf.login.ivew.IForgetPwdView
import com.welverex.ykf.login.presenter.ForgetPwdPresenter

/**
 * 忘记密码
 */
class ForgetPwdActivity :
    BaseWelverexActivity<ActivityForgetPwdBinding, IForgetPwdView, ForgetPwdPresenter>(),
    IForgetPwdView {

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding!!.layoutTop
    }

    /**
     * True from startCountDown until countdownComplete; while true, changeCheckCodeBtnStatus
     * leaves the get-code button's enabled state untouched.
     */
    private var isCountDown = false

    override fun initView() {
        binding?.etAccount?.setSpecialHintTextSize(14)

        binding?.etCheckCode?.setSpecialHintTextSize(14)

        binding?.etPwd?.setSpecialHintTextSize(14)

        binding?.etSurePwd?.setSpecialHintTextSize(14)
    }

    override fun setListener() {

        binding?.etAccount?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // This runs before the lookup result arrives, so it judges whatever number etTel
                // still holds; getCheckPhoneSuccess then sets the button again for the new
                // account.
                changeCheckCodeBtnStatus()
                mPresenter?.getPhoneByAccount(binding!!.etAccount.text.toString().trim())
            }
        }
        binding?.etAccount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                title: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                title: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeSubmitBtnStatus()
            }

        })

        binding?.etCheckCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                title: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                title: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeSubmitBtnStatus()
            }

        })

        binding?.etPwd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                title: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                title: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Runs on every edit with the untrimmed new text, so the validity tip follows each
                // keystroke rather than waiting for submit.
                if (title != null) {
                    val pwd = title.toString()
                    if (pwd.isValidPwd()) {
                        binding!!.tvPwdInvalidTips.visibility = View.GONE
                    } else {
                        binding!!.tvPwdInvalidTips.visibility = View.VISIBLE
                    }

                    // The mismatch tip is re-checked here too, so editing the first password after
                    // the confirmation updates it; an empty confirmation always hides the tip.
                    val surePwd = binding!!.etSurePwd.text.toString().trim()
                    if (surePwd.isNotEmpty() && surePwd != title.toString()) {
                        binding!!.tvSurePwdInvalidTips.visibility = View.VISIBLE
                    } else {
                        binding!!.tvSurePwdInvalidTips.visibility = View.GONE
                    }
                    changeSubmitBtnStatus()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding?.etSurePwd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                title: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                title: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Runs only for non-empty confirmation text; the password it compares against is
                // read trimmed from etPwd.
                if (title != null && title.isNotEmpty()) {
                    val pwd = binding!!.etPwd.text.toString().trim()
                    if (pwd.isNotEmpty() && pwd != title.toString()) {
                        binding!!.tvSurePwdInvalidTips.visibility = View.VISIBLE
                    } else {
                        binding!!.tvSurePwdInvalidTips.visibility = View.GONE
                    }
                    changeSubmitBtnStatus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding?.tvGetCheckCode?.throttleClick {
            // The code request sends the trimmed account, not the phone number shown in etTel.
            mPresenter?.sendCheckCode(binding!!.etAccount.text.toString().trim())
        }
        binding?.cbPwdVisibility?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //点击后显示密码
                binding?.etPwd?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //点击后隐藏密码
                binding?.etPwd?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            //将光标移至文本末尾
            val selectionEnd = binding?.etPwd?.text.toString().trim().length
            // Moves the cursor to the end after the transformation changes; the length comes from
            // trimmed text and is skipped when it is zero.
            if (selectionEnd > 0) {
                binding?.etPwd?.setSelection(selectionEnd)
            }
        }

        binding?.cbSurePwdVisibility?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //点击后显示密码
                binding?.etSurePwd?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                //点击后隐藏密码
                binding?.etSurePwd?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            //将光标移至文本末尾
            val selectionEnd = binding?.etSurePwd?.text.toString().trim().length
            if (selectionEnd > 0) {
                binding?.etSurePwd?.setSelection(selectionEnd)
            }
        }

        // Submit sends trimmed account, code and password; the button can only be enabled after
        // changeSubmitBtnStatus has passed every check.
        binding!!.tvSubmit.throttleClick {
            mPresenter?.modifyPwd(
                binding!!.etAccount.text.toString().trim(),
                binding!!.etCheckCode.text.toString().trim(),
                binding!!.etPwd.text.toString().trim()
            )
        }
    }

    /**
     * Checks run in order and stop at the first failure. Example: account "abc", etTel "138 0000
     * 0000" (read as "13800000000"), code "12345" fails on length 5; with "123456" the password
     * must pass isValidPwd and equal the trimmed confirmation.
     */
    private fun changeSubmitBtnStatus() {
        if (getAccount().isEmpty()) {
            binding?.tvSubmit?.isEnabled = false
            return
        }
        if (getPhoneNo().isEmpty()) {
            binding?.tvSubmit?.isEnabled = false
            return
        }

        if (getCheckCode().length != 6) {
            binding?.tvSubmit?.isEnabled = false
            return
        }

        val pwd = getPwd()
        if (!pwd.isValidPwd()) {
            binding?.tvSubmit?.isEnabled = false
            return
        }

        if (getSurePwd() != pwd) {
            binding?.tvSubmit?.isEnabled = false
            return
        }
        binding?.tvSubmit?.isEnabled = true
    }

    private fun getAccount(): String = binding!!.etAccount.text.toString().trim()

    /**
     * Spaces are removed anywhere in the text, not just at the ends, so a number displayed with
     * spaces is checked as bare digits.
     */
    private fun getPhoneNo(): String = binding!!.etTel.text.toString().trim().replace(" ", "")

    private fun getCheckCode(): String = binding!!.etCheckCode.text.toString().trim()

    private fun getPwd(): String = binding!!.etPwd.text.toString().trim()

    private fun getSurePwd(): String = binding!!.etSurePwd.text.toString().trim()

    override fun onCreateBinding(inflater: LayoutInflater): ActivityForgetPwdBinding {
        return ActivityForgetPwdBinding.inflate(inflater)
    }

    override fun createPresenter(): ForgetPwdPresenter {
        return ForgetPwdPresenter()
    }

    override fun getCheckPhoneSuccess(b: CheckPhoneResBean) {
        // An empty or missing mobile clears etTel, so getPhoneNo becomes empty and
        // changeSubmitBtnStatus keeps submit disabled.
        if (b.mobile.isNullOrEmpty()) {
            showToast("账号未绑定手机，请联系管理员重置密码")
            binding?.etTel?.setText("")
            binding?.tvGetCheckCode?.isEnabled = false
        } else {
            // With a mobile present, the button is enabled here directly, without the isPhone or
            // isCountDown checks that changeCheckCodeBtnStatus applies.
            binding?.etTel?.setText(b.mobile?.toPhoneStyle() ?: "")
            binding?.tvGetCheckCode?.isEnabled = true
        }
        changeSubmitBtnStatus()
    }

    override fun countdownNext(seconds: String) {
        // The text is shown exactly as the presenter formats it.
        binding?.tvCountDownSeconds?.text = seconds
    }

    override fun startCountDown() {
        isCountDown = true
        binding?.tvGetCheckCode?.visibility = View.INVISIBLE
        binding?.tvCountDownSeconds?.visibility = View.VISIBLE
    }

    override fun countdownComplete() {
        isCountDown = false
        // The flag is cleared before changeCheckCodeBtnStatus runs; otherwise that call would
        // return early and the button would keep its old enabled state.
        binding?.tvGetCheckCode?.text = "重新获取"
        binding?.tvGetCheckCode?.visibility = View.VISIBLE
        binding?.tvCountDownSeconds?.visibility = View.INVISIBLE
        changeCheckCodeBtnStatus()
    }

    private fun changeCheckCodeBtnStatus() {
        if (isCountDown) return
        // Enabled only when the space-stripped etTel text passes isPhone, so an empty etTel
        // disables the button.
        binding?.tvGetCheckCode?.isEnabled = getPhoneNo().isPhone()
    }

    override fun modifyPwdSuccess() {
        showToast("修改密码成功")
        // Closes the screen right after the toast.
        finish()
    }
}
