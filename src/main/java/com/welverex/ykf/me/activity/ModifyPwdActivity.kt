/*
 * Password change screen with three fields: old password, new password and confirmation. Each
 * field's watcher runs changeSubmitBtnStatus, so the submit button is enabled only when the old
 * password is non-empty, the new one passes isValidPwd and the confirmation equals it. The
 * new-password and confirmation watchers also show or hide the inline tips for an invalid password
 * and a mismatch. On submit, the old and new passwords go to ModifyPwdPresenter. On success,
 * modifyPwdSuccess clears the stored login, opens LoginActivity and posts an "exit" event. Three
 * checkboxes switch each field between masked and plain text.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.isValidPwd
import com.talrator.kotlin.extensions.setSpecialHintTextSize
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.extensions.clearLogin
import com.welverex.ykf.databinding.ActivityModifyPwdBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.login.bean.userAccount
import com.welverex.ykf.me.ivew.IModifyPwdView
import com.welverex.ykf.me.presenter.ModifyPwdPresenter
import org.simple.eventbus.EventBus

class ModifyPwdActivity : BaseWelverexActivity<ActivityModifyPwdBinding, IModifyPwdView, ModifyPwdPresenter>(),
    IModifyPwdView {

    /**
     * 用户信息本地存储
     */
    private val loginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        binding.etOldPwd.setSpecialHintTextSize(14)
        binding.etPwd.setSpecialHintTextSize(14)
        binding.etSurePwd.setSpecialHintTextSize(14)
        val userInfo = loginPreferences.getObject("userInfo", UserInfoResBean::class.java)
        // The account label is filled only when a stored profile exists; otherwise it is set to an
        // empty string.
        if (userInfo?.profile != null) {
            binding.tvCurrentAccount.setText(userInfo.userAccount.toString())
        } else {
            binding.tvCurrentAccount.setText("")
        }
    }

    override fun setListener() {
        // The confirmation is not sent; its match with the new password is enforced only by
        // changeSubmitBtnStatus enabling or disabling this button.
        binding.tvSubmit.throttleClick {
            val oldPwd = binding.etOldPwd.text.toString().trim()
            val pwd = binding.etPwd.text.toString().trim()
            mPresenter.modifyPwd(oldPwd, pwd)
        }

        binding.etOldPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit to the old password re-checks the button, because an empty old password
            // alone keeps it disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    changeSubmitBtnStatus()
                }
            }

        })

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // The validity tip checks the raw text, while changeSubmitBtnStatus checks the
                    // trimmed text, so surrounding spaces can make the two disagree.
                    if (it.toString().isValidPwd()) {
                        binding.tvPwdInvalidTips.visibility = View.GONE
                    } else {
                        binding.tvPwdInvalidTips.visibility = View.VISIBLE
                    }

                    // The mismatch tip is checked here too, because editing the new password can
                    // make an already typed confirmation match or stop matching. An empty
                    // confirmation hides the tip. Here the untrimmed new text is compared: a new
                    // value of "ab " against a confirmation of "ab" shows the tip.
                    val surePwd = binding.etSurePwd.text.toString().trim()
                    if (surePwd.isNotEmpty() && surePwd != it.toString()) {
                        binding.tvSurePwdInvalidTips.visibility = View.VISIBLE
                    } else {
                        binding.tvSurePwdInvalidTips.visibility = View.GONE
                    }

                    changeSubmitBtnStatus()
                }
            }

        })

        binding.etSurePwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Only a non-empty confirmation is checked. Deleting it entirely skips both
                    // the tip update and changeSubmitBtnStatus.
                    if (it.isNotEmpty()) {
                        val pwd = binding.etPwd.text.toString().trim()
                        // The mismatch is shown only once the new password has text, so typing the
                        // confirmation first gives no warning.
                        if (pwd.isNotEmpty() && pwd != it.toString()) {
                            binding.tvSurePwdInvalidTips.visibility = View.VISIBLE
                        } else {
                            binding.tvSurePwdInvalidTips.visibility = View.GONE
                        }

                        changeSubmitBtnStatus()
                    }
                }
            }

        })

        binding.cbOldPwdVisibility.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //如果选中，显示密码
                binding.etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                binding.etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // After the transformation method is swapped, the cursor is moved to the end of the
            // trimmed text. With "ab  " (length 4, trimmed length 2) it lands at index 2, before
            // the trailing spaces.
            val editText = binding.etOldPwd
            val charSequence: String = editText.getText().toString().trim()
            val index = charSequence.length
            if (index > 0) {
                editText.setSelection(index)
            }
        }

        binding.cbPwdVisibility.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //如果选中，显示密码
                binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            val editText = binding.etPwd
            val charSequence: String = editText.getText().toString().trim()
            val index = charSequence.length
            if (index > 0) {
                editText.setSelection(index)
            }
        }

        binding.cbSurePwdVisibility.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //如果选中，显示密码
                binding.etSurePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                binding.etSurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            val editText = binding.etSurePwd
            val charSequence: String = editText.getText().toString().trim()
            val index = charSequence.length
            if (index > 0) {
                editText.setSelection(index)
            }
        }

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityModifyPwdBinding {
        return ActivityModifyPwdBinding.inflate(inflater)
    }

    override fun createPresenter(): ModifyPwdPresenter {
        return ModifyPwdPresenter()
    }

    override fun getTitleName(): String {
        return "密码设置"
    }


    /**
     * The checks run in order and stop at the first failure. The old password must be non-empty,
     * the new one must pass isValidPwd, and the confirmation must equal it. All three values are
     * trimmed. An empty confirmation never equals a valid new password, so the button stays
     * disabled.
     */
    private fun changeSubmitBtnStatus() {
        val oldPwd = getOldPwd()
        if (oldPwd.isEmpty()) {
            binding.tvSubmit.isEnabled = false
            return
        }

        val pwd = getPwd()
        if (!pwd.isValidPwd()) {
            binding.tvSubmit.isEnabled = false
            return
        }

        val surePwd = getSurePwd()
        // Since pwd has already passed isValidPwd, equality here also means the confirmation is
        // valid.
        if (surePwd == pwd) {
            binding.tvSubmit.isEnabled = true
        } else {
            binding.tvSubmit.isEnabled = false
        }
    }

    private fun getPwd(): String {
        return binding.etPwd.text.toString().trim()
    }

    private fun getSurePwd(): String {
        return binding.etSurePwd.text.toString().trim()
    }

    private fun getOldPwd(): String {
        return binding.etOldPwd.text.toString().trim()
    }

    /**
     * The stored login is cleared before LoginActivity opens, so the user signs in again with the
     * new password. An empty string is posted under the tag "exit" for any subscribers registered
     * for that tag, and then this screen finishes.
     */
    override fun modifyPwdSuccess() {
        showToast("修改密码成功")
        loginPreferences.clearLogin()
        startActivity(Intent(this, LoginActivity::class.java))
        EventBus.getDefault().post("", "exit")
        finish()
    }

}
