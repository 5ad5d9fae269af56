/*
 * Shows a phone number and runs a check-code verification for it through
 * CallPhoneAuthorityPresenter. The request button sends a type 1 request, and the presenter then
 * calls back into startCountDown, countdownNext and countdownComplete to swap the button for a
 * seconds label and back. Submit sends a type 2 request carrying the trimmed entered code, and
 * phoneAuthoritySuccess closes the dialog. The presenter exists only between show and dismiss, so
 * the click handlers reach it only while the dialog is shown.
 */
package com.welverex.ykf.call.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.call.bean.CallPhoneAuthorityReqBean
import com.welverex.ykf.call.ivew.ICallPhoneAuthorityView
import com.welverex.ykf.call.presenter.CallPhoneAuthorityPresenter
import com.welverex.ykf.databinding.LayoutDialogCallPhoneAuthorityBinding

class CallPhoneAuthorityDialog(context: Context, private val phoneNo: String, val serviceNumber: String) :
    BaseDialog<LayoutDialogCallPhoneAuthorityBinding>(context), ICallPhoneAuthorityView {
    private var mPresenter: CallPhoneAuthorityPresenter? = null
    private var isCountDown = false

    override val fixedWidth = true
    override val width = 329

    override fun initView() {
        binding.tvPhoneNo.text = phoneNo
    }

    override fun setListener() {
        binding.tvGetCheckCode.throttleClick {
            mPresenter?.phoneAuthority(getReqBean(isSendCheckCode = true))
        }
        // Submit is enabled only at four or more characters: "123" keeps it disabled, while "1234"
        // enables it.
        binding.etCheckCode.doAfterTextChanged { editable ->
            binding.tvSubmit.isEnabled = (editable?.length ?: 0) >= 4
        }
        binding.tvCancel.throttleClick {
            dismiss()
        }
        binding.tvSubmit.throttleClick {
            mPresenter?.phoneAuthority(getReqBean(isSendCheckCode = false), false)
        }
    }

    // Type 1 requests a check code; type 2 submits the entered code
    private fun getReqBean(isSendCheckCode: Boolean = true) =
        CallPhoneAuthorityReqBean(phoneNo, serviceNumber, if (isSendCheckCode) 1 else 2, if (isSendCheckCode) null else binding.etCheckCode.text.toString().trim())

    override fun onCreateBinding(layoutInflater: LayoutInflater): LayoutDialogCallPhoneAuthorityBinding {
        return LayoutDialogCallPhoneAuthorityBinding.inflate(layoutInflater)
    }

    /**
     * A fresh presenter is created and attached on every show, so a dialog shown again after
     * dismiss gets a newly attached presenter.
     */
    override fun show() {
        mPresenter = CallPhoneAuthorityPresenter()
        mPresenter?.attachView(this)
        super.show()
    }

    /**
     * Nulling mPresenter after detaching turns the safe-call clicks into no-ops once the dialog
     * has been dismissed.
     */
    override fun dismiss() {
        mPresenter?.detachView()
        mPresenter = null
        super.dismiss()
    }

    /**
     * INVISIBLE keeps the request button's layout space while the seconds label takes its place.
     */
    override fun startCountDown() {
        isCountDown = true
        binding.tvGetCheckCode.visibility = View.INVISIBLE
        binding.tvCountDownSeconds.visibility = View.VISIBLE
    }

    /**
     * Relabels and restores the request button so the user can ask for another code.
     */
    override fun countdownComplete() {
        isCountDown = false
        binding.tvGetCheckCode.text = "重新获取"
        binding.tvGetCheckCode.visibility = View.VISIBLE
        binding.tvCountDownSeconds.visibility = View.INVISIBLE
    }

    override fun countdownNext(seconds: String) {
        binding.tvCountDownSeconds.text = seconds
    }

    override fun phoneAuthoritySuccess() {
        dismiss()
    }
}
