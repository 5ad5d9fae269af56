/*
 * Shows a centered update dialog that cannot be dismissed by back or outside touch, listing the
 * new version and its changelog from the VersionDataBean. When the update is mandatory the close
 * button is hidden, so the user cannot leave the dialog. Tapping upgrade hands the download url to
 * the base class's downloadApk. If the download fails, onError resets the button so the user can
 * tap it again. The upgrade button is exposed as installTv for the base class to use.
 */
package com.welverex.ykf.home.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.base.dialog.BaseUpgradeAppDialog
import com.welverex.ykf.databinding.DialogUpgradeAppBinding
import com.welverex.ykf.me.adapter.UpgradeContentAdapter

class UpgradeAppDialog(val context: FragmentActivity, data: VersionDataBean) :
    BaseUpgradeAppDialog<DialogUpgradeAppBinding>(context, data) {

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // A missing version shows as blank text rather than the string "null".
        binding.tvVersion.text = data.version ?: ""
        // Changelog entries are separated by "/" and shown one per line
        val log = data.appLog?.replace("/", "\n") ?: ""

        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        val contentAdapter = UpgradeContentAdapter(context)
        binding.recyclerView.adapter = contentAdapter
        contentAdapter.insertData(log)

        // Only the exact string "1" counts as mandatory. Any other value, including null, shows
        // the close button.
        if (data.mandatoryupdate == "1") {
            binding.imageCancel.visibility = View.GONE
        } else {
            binding.imageCancel.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        binding.tvUpgrade.throttleClick {
            // If the url is null, the tap does nothing and no download starts.
            data?.url?.let { downloadApk(it) }
        }

        binding.imageCancel.throttleClick {
            this@UpgradeAppDialog.dismiss()
        }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogUpgradeAppBinding {
        return DialogUpgradeAppBinding.inflate(layoutInflater)
    }

    override fun initDialogStyle() {
        window?.run {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setBackgroundDrawableResource(R.drawable.shape_transparent_bg)
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onError() {
        showToast("文件下载失败,请重试")
        // The button is enabled again and given its label back, so another attempt can be made
        // after a failure.
        binding.tvUpgrade.isEnabled = true
        binding.tvUpgrade.text = "立即更新"
    }

    override val installTv: TextView
        get() = binding.tvUpgrade
}
