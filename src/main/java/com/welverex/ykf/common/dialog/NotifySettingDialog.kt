/*
 * Shows a fixed-width dialog asking to turn on notifications, with two buttons that both dismiss
 * it. Its clicks are wired in initView rather than in the empty setListener. Only tvRight then
 * calls openClick, which setOpenClickListener replaces, returning the dialog for chaining.
 */
package com.welverex.ykf.common.dialog

import android.content.Context
import android.view.LayoutInflater
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.databinding.DialogNotifySettingBinding

/**
 * Description:开启通知弹窗
 *
 */
class NotifySettingDialog(context: Context): BaseDialog<DialogNotifySettingBinding>(context) {

    /**
     * Read at click time, so it may be set after initView has run; the default does nothing.
     */
    var openClick: () -> Unit = {}

    override val dialogBgResourceId: Int
        get() = R.drawable.shape_white_bg_radius_8
    override val width: Int
        get() = 280
    override val fixedWidth: Boolean
        get() = true

    override fun initView() {
        XLog.d("NotifySettingDialog initView")
        binding.tvLeft.throttleClick {
            dismiss()
        }
        binding.tvRight.throttleClick {
            dismiss()
            openClick()
        }
    }


    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogNotifySettingBinding {
        return DialogNotifySettingBinding.inflate(layoutInflater)
    }

    override fun show() {
        XLog.d("NotifySettingDialog show")
        super.show()
    }

    override fun setListener() {
    }

    fun setOpenClickListener(openClick: () -> Unit):NotifySettingDialog{
        this.openClick = openClick
        return this
    }
}
