/*
 * Runs a phone-number and SMS-code login screen that groups the typed number into 3-4-4 digits and
 * enables the "get code" and login buttons in the host LoginActivity from that input. Text
 * watchers on the phone field reformat it and refresh both button states. The isTelModify flag
 * mutes the formatting watcher while the code itself rewrites the field. TelLoginPresenter reports
 * back through the ITelLoginView callbacks, which store the tenant list, drive the resend
 * countdown and finish login. login() may only run after getTenantSuccess has set tenantBean.
 */
package com.welverex.ykf.login.fragment

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talrator.merchant.library.LoginPreferences
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.isPhone
import com.talrator.kotlin.extensions.setSpecialHintTextSize
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.talrator.kotlin.sam.doAfterTextChanged
import com.talrator.kotlin.sam.doBeforeTextChanged
import com.talrator.kotlin.sam.doOnTextChanged
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.common.extensions.getLoginTel
import com.welverex.ykf.common.extensions.loginSuccess
import com.welverex.ykf.common.extensions.saveTelAccount
import com.welverex.ykf.common.extensions.saveTenantDomain
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.databinding.FragmentTelLoginBinding
import com.welverex.ykf.login.activity.ChoiceCompanyEntry
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.login.ivew.ITelLoginView
import com.welverex.ykf.login.presenter.TelLoginPresenter

class TelLoginFragment(val loginPreferences: LoginPreferences = LoginPreferences.getPreferences()) : ITelLoginView,
    BaseWelverexFragment<FragmentTelLoginBinding, ITelLoginView, TelLoginPresenter>() {
    /**
     * 是否倒计时中
     */
    private var isCountDown: Boolean = false
    /**
     * True while the code itself calls setText on the phone field, so the after-change watcher
     * skips reformatting its own output; each writer sets it back to false afterwards.
     */
    var isTelModify: Boolean = false
    /**
     * First tenant from the last getTenantSuccess call, or null if that list was empty; login()
     * refuses to proceed while it is null.
     */
    var tenantBean: TenantBean? = null
    var tenantList: ArrayList<TenantBean>? = null
    override fun initView() {
        // A stored phone number is pre-filled in grouped form with the watcher muted, and the code
        // button is enabled if the number is valid.
        val loginTel = loginPreferences.getLoginTel()
        if (loginTel.isNotEmpty()) {
            isTelModify = true
            binding.etTel.setText(loginTel.toPhoneStyle())
            binding.imageClear.visibility = View.VISIBLE
            changeCheckCodeBtnStatus()
            isTelModify = false
        }
        binding.etTel.setSpecialHintTextSize(16)
        binding.etCheckCode.setSpecialHintTextSize(16)

    }

    override fun onVisible() {
        super.onVisible()
        //清除焦点
        binding.etTel.clearFocus()
        binding.etCheckCode.clearFocus()
    }

    /**
     * Length of the phone text before the current edit, recorded by the before-change watcher so
     * the after-change watcher can tell a deletion (shorter) from an insertion (longer).
     */
    private var beforeLength = 0
    override fun setListener() {
        binding.etTel.doBeforeTextChanged { charSequence, _, _, _ ->
            beforeLength = charSequence?.toString()?.length ?: 0
        }
        binding.etTel.doAfterTextChanged { editable ->
            if (editable != null && !isTelModify) {
                val toString = editable.toString()
                val index = binding.etTel.selectionStart
                //防止输入空格
                if (index > 0 && beforeLength < toString.length) {
                    // A space the user types is removed at once; the delete fires this watcher
                    // again, so returning here avoids running the grouping logic twice.
                    if (editable[index - 1].toString() == " ") {
                        editable.delete(index - 1, index)
                        return@doAfterTextChanged
                    }
                }
                // The cursor is not at the end, so the edit was in the middle: the whole number is
                // regrouped and the cursor is put back. At 4 or 9, right after a space slot, it
                // moves one step back on delete or forward on insert so it skips over the space.
                if (index < toString.length) {//之前删除
                    if (beforeLength > toString.length) {
                        if (index == 4 || index == 9) {
                            setEtPhoneStyle(toString)
                            binding.etTel.setSelection(index - 1)
                        } else {
                            setEtPhoneStyle(toString)
                            binding.etTel.setSelection(index)
                        }
                    } else {//中间添加
                        XLog.d("index:" + index)
                        if (index == 4 || index == 9) {
                            setEtPhoneStyle(toString)
                            binding.etTel.setSelection(index + 1)
                        } else {
                            setEtPhoneStyle(toString)
                            binding.etTel.setSelection(index)
                        }

                    }
                }
                // Appending at the end: typing "1381" (length 4, no space at 3) becomes "138 1".
                // Backspacing "138 1" leaves "138 ", whose trailing space is removed to give
                // "138".
                if (toString.length == 4 && toString.indexOf(" ") != 3) {
                    editable.insert(3, " ")
                }
                if (toString.length == 4 && toString.indexOf(" ") == 3) {
                    editable.delete(3, 4)

                }
                // Same rule for the second gap: "138 12345" becomes "138 1234 5", and "138 1234 "
                // shrinks to "138 1234".
                if (toString.length == 9 && toString.lastIndexOf(" ") == 3) {
                    editable.insert(8, " ")
                }
                if (toString.length == 9 && toString.lastIndexOf(" ") == 8) {
                    editable.delete(8, 9)

                }
                // Larger text and a visible clear icon while the field has content; the smaller
                // size matches the hint size set in initView.
                if (editable.toString().isNotEmpty()) {
                    binding.etTel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    binding.imageClear.visibility = View.VISIBLE
                } else {
                    binding.etTel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.imageClear.visibility = View.INVISIBLE
                }
                changeCheckCodeBtnStatus()
                changeBtnStatus()
            }
        }
        binding.etCheckCode.doOnTextChanged { _, _, _, _ ->
            changeBtnStatus()
        }
        // Clears the number with the watcher muted, so both buttons are disabled here directly
        // rather than through the watcher.
        binding.imageClear.throttleClick {
            isTelModify = true
            binding.etTel.setText("")
            binding.tvGetCheckCode.isEnabled = false
            (activity as LoginActivity).setLoginEnable(false)
            binding.imageClear.visibility = View.INVISIBLE
            isTelModify = false
        }

        binding.tvGetCheckCode.throttleClick {//获取验证码
            val phoneNo = getPhoneNo()
            mPresenter.sendCheckCode(phoneNo)
        }
    }

    private fun changeCheckCodeBtnStatus() {
        val phoneNo = getPhoneNo()
        // During the resend countdown the code button is hidden, so its enabled state is left
        // unchanged until countdownComplete calls this again.
        if (isCountDown) return
        binding.tvGetCheckCode.isEnabled = phoneNo.isPhone()
    }

    private fun getPhoneNo(): String {
        // Strips the grouping spaces, so "138 1234 5678" gives "13812345678" for validation and
        // requests.
        return binding.etTel.text.toString().trim().replace(" ", "")
    }

    fun setEtPhoneStyle(str: String) {
        val phoneStr = str.trim().replace(" ", "")
        isTelModify = true
        val phoneStyle = phoneStr.toPhoneStyle()
        binding.etTel.setText(phoneStyle)
        isTelModify = false
    }

    private fun setSelectionPos(index: Int, telStyle: String) {
        binding.etTel.setSelection(telStyle.length)
    }

    override fun onResume() {
        super.onResume()
        // Applies the login button state to the host activity again each time this fragment
        // resumes.
        changeBtnStatus()
    }

    private fun changeBtnStatus() {
        val phoneNo = getPhoneNo()
        val checkCode = binding?.etCheckCode?.text?.toString()?.trim() ?: ""
        (activity as LoginActivity).setLoginEnable(phoneNo.isPhone() && checkCode.length == 6)
    }

    /**
     * 登录
     */
    fun login() {
        if (tenantBean == null) {
            showToast("请先获取验证码")
            return
        }
        val phoneNo = getPhoneNo()
        val checkCode = binding.etCheckCode.text.toString().trim()
        mPresenter.login(phoneNo, checkCode, tenantBean!!)
    }


    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTelLoginBinding=FragmentTelLoginBinding.inflate(inflater, container, false)

    override fun createPresenter(): TelLoginPresenter {
        return TelLoginPresenter()
    }

    /**
     * Keeps the whole list for the company chooser shown after login and picks the first entry as
     * the tenant to log in with.
     */
    override fun getTenantSuccess(l: java.util.ArrayList<TenantBean>) {
        tenantList = l
        tenantBean = if (l.isNotEmpty()) l[0] else null
    }

    override fun getTenantDomainSuccess(resBean: DomainBean) {
        loginPreferences.saveTenantDomain(resBean.domain.toString())
    }

    override fun loginSuccess(resBean: UserInfoResBean) {
        XLog.d("loginSuccess")
        loginPreferences.loginSuccess(resBean)
        rememberPwd()
        // With more than one tenant, the user is sent to ChoiceCompanyEntry with the full list;
        // with zero or one tenant, they go straight to the main page. The login activity is
        // finished in both cases.
        if ((tenantList?.size ?: 0) > 1) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("tenantList", tenantList)
            intent.setClass(requireContext(), ChoiceCompanyEntry::class.java)
            startActivity(intent)
        } else {
            requireActivity().toMainPage(resBean)
        }
        requireActivity().finish()
    }

    /**
     * 记住登录手机号
     */
    private fun rememberPwd() {
        val phoneNo = getPhoneNo()
        val checkCode = binding.etCheckCode.text.toString()
        // Only the digits-only phone number is saved; initView reads it back to pre-fill the
        // field.
        loginPreferences.saveTelAccount(phoneNo)
    }

    override fun startCountDown() {
        isCountDown = true
        binding.tvGetCheckCode.visibility = View.INVISIBLE
        binding.tvCountDownSeconds.visibility = View.VISIBLE
    }

    override fun countdownComplete() {
        isCountDown = false
        binding.tvGetCheckCode.visibility = View.VISIBLE
        binding.tvCountDownSeconds.visibility = View.INVISIBLE
        // After the first countdown the button is relabelled as a retry, and its enabled state is
        // worked out again from the current number.
        binding.tvGetCheckCode.text = "重新获取"
        changeCheckCodeBtnStatus()
    }

    override fun countdownNext(seconds: String) {
        binding.tvCountDownSeconds.text = seconds
    }
}
