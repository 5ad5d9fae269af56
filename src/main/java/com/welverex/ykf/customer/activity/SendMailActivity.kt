/*
 * Composes and sends an email to one customer, with subject, body, optional template and
 * signature, and uploaded attachments. The recipient's id, address and name come from intent
 * extras, and a non-empty subject enables the right-hand send button. Attachments go from a
 * storage permission request to the picker page, then through onActivityResult to the upload
 * presenter, whose uploadResult callback appends them to attachList. Deletion runs through a
 * confirm dialog, deleteFile and deleteFileSuccess, and sending packs the current fields into a
 * request bean that closes the screen on success.
 */
package com.welverex.ykf.customer.activity

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.callBack
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.base.ivew.IUploadView
import com.welverex.ykf.base.presenter.BaseUploadPresenter
import com.welverex.ykf.common.adapter.field.AttachmentAdapter
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.getAttachmentBeanByUri
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.extensions.toAttachmentPage
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.bean.SendMailReqBean
import com.welverex.ykf.customer.bean.SmsMailTemplateBean
import com.welverex.ykf.customer.ivew.ISendMailView
import com.welverex.ykf.customer.presenter.SendMailPresenter
import com.welverex.ykf.customer.view.ChooseTemplateDialog
import com.welverex.ykf.databinding.ActivitySendMailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

/**
 *@description 发送邮件
 */
class SendMailActivity : BaseWelverexActivity<ActivitySendMailBinding, MvpView, PowerPresenter>(),
    ISendMailView, IUploadView {
    /**
     * Extras are read lazily on first access and may be null; a null value is shown as the text
     * "null" by the string templates in initView.
     */
    private val customerId by lazy { intent.getStringExtra("customerId") }
    private val mail by lazy { intent.getStringExtra("mail") }
    private val trueName by lazy { intent.getStringExtra("trueName") }
    private lateinit var sendMailPresenter: SendMailPresenter
    /**
     * Shared by the adapter and the request builder; entries are added only after the upload
     * presenter reports them in uploadResult.
     */
    private val attachList = mutableListOf<AttachmentBean>()
    /**
     * Each dialog is built on the first click and reused on later clicks instead of being
     * recreated.
     */
    private var choiceTemplateDialog: ChooseTemplateDialog? = null
    private var choiceSignatureDialog: ChooseTemplateDialog? = null
    /**
     * Stay null until the user picks one, in which case the request carries null ids.
     */
    var currentTemplate: SmsMailTemplateBean? = null
    var currentSignature: SmsMailTemplateBean? = null
    private lateinit var attachAdapter: AttachmentAdapter
    lateinit var mUploadPresenter: BaseUploadPresenter

    override fun initView() {
        with(binding) {
            tvPersonName.text = "客户名称：${trueName}"
            tvMailAccount.text = "接收邮箱：${mail}"
            // Sending stays disabled until the subject listener in setListener sees text.
            tvSend.isVisible = false
            setBtnRightEnable(false)

            // The callback gets the bean, its position and a flag: a delete tap asks for
            // confirmation, any other tap opens the file by its uri and mimeType.
            attachAdapter = AttachmentAdapter(attachList, { b, i, isDel ->
                if (isDel) {
                    delAttachment(b, i)
                } else {
                    OpenFileUtils.getInstance().openUri(this@SendMailActivity, b.mimeType, b.uri)
                }
            })
            recyclerAttachment.layoutManager = LinearLayoutManager(this@SendMailActivity)
            recyclerAttachment.adapter = attachAdapter
        }
    }

    private fun delAttachment(b: AttachmentBean, pos: Int) {
        ConfirmDialog(this, "确认删除该文件？")
            .setSureListener {
                // Only entries with a url reach the server delete; the position is passed through
                // unchanged to deleteFileSuccess.
                b.url?.let { mUploadPresenter.deleteFile(it, b, pos) }
            }
            .show()
    }

    override fun btnRightClick() {
        // The getter below builds a fresh request from the current field values on every click.
        sendMailPresenter.sendMail(sendMailReqBean)
    }

    /**
     * Subject and body are trimmed, so "  Hi  " is sent as "Hi".
     */
    private val sendMailReqBean: SendMailReqBean
        get() = SendMailReqBean().apply {
            to = mail
            content = binding.etMailContent.text.toString().trim()
            subject = binding.etMailSubject.text.toString().trim()
            mail_signature_id = currentSignature?.id
            mail_template_id = currentTemplate?.id
            files = attachmentList
        }

    private val attachmentList: MutableList<NetAttachmentBean>?
        get() {
            // Returns null, not an empty list, when nothing is attached; with two attachments it
            // yields two NetAttachmentBean built from uid, displayName and url.
            if(attachList.isEmpty()) return null
            val list = mutableListOf<NetAttachmentBean>()
            attachList.forEach {
                list.add(NetAttachmentBean(it.uid, it.displayName, it.url))
            }
            return list
        }


    override fun setListener() {
        with(binding) {
            etMailSubject.doAfterTextChanged {
                // A null Editable counts as empty, so the button is disabled.
                setBtnRightEnable(it?.isNotEmpty() ?: false)
            }
            tvUpload.throttleClick {
                PermissionUtil.with(this@SendMailActivity).apply {
                    setRxPermissions(RxPermissions(this@SendMailActivity))
                    request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    callBack {
                        // The cache file is prepared before the picker page opens.
                        this@SendMailActivity.initCacheFile()
                        // Request code PageReqCode.choiceAttachmentReqCode must match the check in
                        // onActivityResult.
                        this@SendMailActivity.toAttachmentPage(PageReqCode.choiceAttachmentReqCode)
                    }
                }.build()
            }

            tvChoiceTemplate.throttleClick {
                if (choiceTemplateDialog == null) {
                    choiceTemplateDialog =
                        ChooseTemplateDialog(this@SendMailActivity, 1).setSureClick {
                            currentTemplate = it
                            tvChoiceTemplate.text = it.title.orEmpty()
                        }
                }
                choiceTemplateDialog?.show()
            }

            tvChoiceSignature.throttleClick {
                if (choiceSignatureDialog == null) {
                    choiceSignatureDialog =
                        ChooseTemplateDialog(this@SendMailActivity, 2).setSureClick {
                            currentSignature = it
                            tvChoiceSignature.text = it.content.orEmpty()
                        }
                }
                choiceSignatureDialog?.show()
            }

        }

    }

    override fun onCreateBinding(p0: LayoutInflater): ActivitySendMailBinding {
        return ActivitySendMailBinding.inflate(p0)
    }

    override fun createPresenter(): PowerPresenter {
        val presenter = PowerPresenter(this)
        // These lateinit fields are assigned only here, so createPresenter must run before any
        // click or result callback that uses them.
        sendMailPresenter = SendMailPresenter()
        mUploadPresenter = BaseUploadPresenter()
        presenter.requestPresenter(sendMailPresenter, mUploadPresenter)
        return presenter
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop
    override fun getTitleName(): String = "邮箱发送"
    override fun getBtnRightVisibility(): Int = View.VISIBLE
    override fun getBtnRightText(): String = "发送"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled picker is ignored.
        if (resultCode == RESULT_OK && requestCode == PageReqCode.choiceAttachmentReqCode) {
            data?.data?.let {
                getAttachmentBeanByUri(it, data?.type.orEmpty()).apply {
                    // Only a known non-image type is rejected when oversize: an oversize
                    // "application/pdf" shows the tip, while an oversize "image/png" or a null
                    // mimeType still uploads.
                    if (overSize() && mimeType?.startsWith("image") == false) {
                        showToast(R.string.attachment_oversize_tips)
                        // This non-local return leaves onActivityResult, so the upload below is
                        // skipped.
                        return
                    }
                }.let { b ->
                    mUploadPresenter.uploadFile(b)
                }
            }
        }
    }

    override fun uploadResult(url: String?, b: AttachmentBean?) {
        // A null bean adds nothing; otherwise the whole list is rebound.
        b?.let {
            attachList.add(it)
            attachAdapter.notifyDataSetChanged()
        }
    }

    override fun deleteFileSuccess(filePath: String, b: AttachmentBean?, position: Int) {
        // Removes the entry at the position captured when delete was tapped.
        attachList.removeAt(position)
        attachAdapter.notifyDataSetChanged()
    }

    override fun sendMailSuccess() {
        // The screen closes right after the confirmation toast.
        showToast("邮件发送成功")
        finish()
    }
}
