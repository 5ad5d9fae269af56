/*
 * Upgrade prompt that shows the version notes from VersionDataBean and starts the APK download
 * through the base class when install is tapped. Back and outside touches never close it, so the
 * close button is the only way out, and it is hidden when mandatoryupdate is "1". If the download
 * fails, onError shows a toast and resets the install button that installTv exposes to the base
 * class.
 */
package com.welverex.ykf.me.dialog

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.base.dialog.BaseUpgradeAppDialog
import com.welverex.ykf.databinding.DialogUpgradeApp1Binding

class UpgradeAppDialog1(val context: FragmentActivity, data: VersionDataBean) :
    BaseUpgradeAppDialog<DialogUpgradeApp1Binding>(context, data) {
    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogUpgradeApp1Binding {
        return DialogUpgradeApp1Binding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.tvUpgradeContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Each "/" becomes a line break, so "a/b" shows on two lines. A null log shows as empty
        // text.
        binding.tvUpgradeContent.text = data.appLog?.replace("/", "\n") ?: ""

        // mandatoryupdate 为 "1" 时隐藏关闭按钮
        if (data.mandatoryupdate == "1") {
            binding.imageCancel.visibility = View.GONE
        } else {
            binding.imageCancel.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        binding.imageCancel.throttleClick { dismiss() }

        // If url is null, tapping install does nothing.
        binding.tvInstall.throttleClick { data.url?.let { downloadApk(it) } }
    }

    override val margin = 42

    override fun onError() {
        showToast("文件下载失败,请重试")
        // Makes the button tappable again and restores its label so the user can retry.
        binding.tvInstall.isEnabled = true
        binding.tvInstall.text = "安装"
    }


    override val installTv: TextView
        get() = binding.tvInstall
}
