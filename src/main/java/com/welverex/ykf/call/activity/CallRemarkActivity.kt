/*
 * Edits a call's remark, starting from the "remark" extra, and saves it through
 * CallRemarkPresenter. Both the title-bar button and tvSave send the trimmed text with callId and
 * isSessionId. When the presenter calls addCallRemarkSuccess, the new remark goes back to the
 * caller as an activity result and the screen closes.
 */
package com.welverex.ykf.call.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.ivew.ICallRemarkView
import com.welverex.ykf.call.presenter.CallRemarkPresenter
import com.welverex.ykf.databinding.ActivityCallRemarkBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

/**
 * @Description : 添加通话备注
 */
class CallRemarkActivity :
    BaseWelverexActivity<ActivityCallRemarkBinding, ICallRemarkView, CallRemarkPresenter>(),
    ICallRemarkView {
    /**
     * Null when the extra is missing. Saving then does nothing, because both save paths run only
     * inside callId?.let.
     */
    private val callId: String? by lazy { intent.getStringExtra("callId") }
    /**
     * Passed to the presenter unchanged. It defaults to false when the launcher does not set it.
     */
    private val isSessionId:Boolean by lazy {
        intent.getBooleanExtra("isSessionId",false)
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? = binding?.layoutTop

    override fun getTitleName(): String = "备注"

    override fun getBtnRightVisibility(): Int = View.VISIBLE

    override fun getBtnRightText(): String = "保存"

    /**
     * Marks the counter enabled only below 200. For example, 150 shows "150/200" enabled, while
     * 200 shows "200/200" disabled.
     */
    private fun setLengthTips(length: Int) {
        binding.tvRemarkLengthTips.isEnabled = length < 200
        binding.tvRemarkLengthTips.text = "${length}/200"
    }


    override fun initView() {
        // Both save controls start disabled. Both are re-enabled by typing.
        binding.tvSave.isEnabled = false
        setBtnRightEnable(false)
        // Prefills the editor and counter from the caller's remark. A null remark counts as length
        // 0.
        val remark = intent.getStringExtra("remark")
        binding.etRemark.setText(remark)
        setLengthTips(remark?.length ?: 0)
    }

    override fun btnRightClick() {
        // Trims before sending, while the enable check in setListener counts untrimmed length.
        // Whitespace-only input therefore enables saving and sends an empty string.
        val remark = binding.etRemark.text.toString().trim()
        callId?.let { mPresenter.addCallRemark(it, remark,isSessionId) }
    }

    override fun setListener() {
        // Each edit keeps the counter and both save controls in step. Both controls are enabled
        // exactly when the text is non-empty.
        binding.etRemark.doAfterTextChanged {
            val length = it?.length ?: 0
            setLengthTips(length)
            setBtnRightEnable(length > 0)
            binding.tvSave.isEnabled = length > 0
        }
        // Does the same as btnRightClick. throttleClick is applied here but not to the title-bar
        // button.
        binding.tvSave.throttleClick() {
            val remark = binding.etRemark.text.toString().trim()
            callId?.let { mPresenter.addCallRemark(it, remark,isSessionId) }
        }

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallRemarkBinding {
        return ActivityCallRemarkBinding.inflate(inflater)
    }

    override fun createPresenter(): CallRemarkPresenter {
        return CallRemarkPresenter()
    }

    /**
     * Returns the saved remark under the "remark" key with RESULT_OK, so a caller that started
     * this screen for a result can update its view.
     */
    override fun addCallRemarkSuccess(remark: String) {
        showToast("通话记录备注添加成功")
        val intent = Intent()
        intent.putExtra("remark", remark)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
