/*
 * Lets the user pick a message template for one customer and send it through the presenter. The
 * phone and name come from intent extras, read lazily on first use, and the phone is shown masked
 * unless Config.show_number is set. The bottom send button and the title-bar right button both
 * stay disabled until the template dialog's confirm callback stores currentTemplate. Both buttons
 * then build the same SendSmsReqBean from the phone and the template's id and content. The
 * presenter answers through sendMsgSuccess, which shows a toast and closes the screen.
 */
package com.welverex.ykf.customer.activity

import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.getPrivacyPhone
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.customer.bean.SendSmsReqBean
import com.welverex.ykf.customer.bean.SmsMailTemplateBean
import com.welverex.ykf.customer.ivew.ISendMessageView
import com.welverex.ykf.customer.presenter.SendMessagePresenter
import com.welverex.ykf.customer.view.ChooseTemplateDialog
import com.welverex.ykf.databinding.ActivitySendMessageBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

class SendMessageActivity :
    BaseWelverexActivity<ActivitySendMessageBinding, ISendMessageView, SendMessagePresenter>(),
    ISendMessageView {

    private val customerId: String? by lazy { intent.getStringExtra("customerId") }
    /**
     * The number is used both for the label in initView and as the recipient in every send
     * request.
     */
    private val tel: String? by lazy { intent.getStringExtra("tel") }
    private val trueName: String? by lazy { intent.getStringExtra("trueName") }
    private var templateDialog: ChooseTemplateDialog? = null
    var currentTemplate: SmsMailTemplateBean? = null

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun getTitleName(): String = "发送短信"

    override fun initView() {
        binding.tvPersonName.text = "客户名称：${trueName}"
        binding.tvReceivePhone.text = "接收号码：${if (Config.show_number) tel else tel?.getPrivacyPhone()}"
        // Both send controls start disabled so that no request is built while currentTemplate is
        // still null.
        binding.tvSend.isEnabled = false
        setBtnRightEnable(false)

        binding.tvChoiceTemplate.throttleClick {
            // The dialog is built on the first click and then reused, so its confirm callback is
            // attached only once.
            if (templateDialog == null) {
                templateDialog = ChooseTemplateDialog(this).setSureClick {
                    currentTemplate = it
                    binding.tvChoiceTemplate.text = it.title ?: ""
                    // A null title or content shows as empty text rather than leaving the previous
                    // text in place.
                    binding.tvMessageContent.text = it.content?:""
                    setBtnRightEnable(true)
                    binding.tvSend.isEnabled = true
                }
            }
            templateDialog?.show()
        }
    }

    override fun getBtnRightText(): String = "发送"
    override fun getBtnRightVisibility(): Int = View.VISIBLE
    override fun setListener() {
        // This and btnRightClick send identical requests, so any change to the request fields must
        // be made in both.
        binding.tvSend.throttleClick {
            mPresenter.sendMsg(
                SendSmsReqBean(
                    tel,
                    currentTemplate?.id,
                    currentTemplate?.content
                )
            )
        }
    }

    override fun btnRightClick() {
        mPresenter.sendMsg(
            SendSmsReqBean(
                tel,
                currentTemplate?.id,
                currentTemplate?.content
            )
        )
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivitySendMessageBinding = ActivitySendMessageBinding.inflate(inflater)

    override fun createPresenter(): SendMessagePresenter = SendMessagePresenter()

    /**
     * The screen closes only on success; no failure handling is done here.
     */
    override fun sendMsgSuccess() {
        showToast("发送短信成功")
        finish()
    }
}
