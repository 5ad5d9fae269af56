/*
 * Shows the app name and a version label, plus a red dot whose visibility follows the shared
 * Config.hasAppNewVersion flag. Taps on the update row ask AboutUsPresenter to check the version.
 * Other rows open the service or privacy web pages, or the phone dialer. The presenter reports
 * back through checkVersionSuccess, which updates both the dot and the shared flag, so a later
 * visit's initView starts from the latest result.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import cn.talrator.utils.app.VersionUtil
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.WebViewPageType
import com.welverex.ykf.common.tools.AppUtils
import com.welverex.ykf.databinding.ActivityAboutUsBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.activity.WebViewActivity
import com.welverex.ykf.me.dialog.UpgradeAppDialog1
import com.welverex.ykf.me.ivew.IAboutUsView
import com.welverex.ykf.me.presenter.AboutUsPresenter

/**
 * 关于页面
 */
class AboutUsActivity : BaseWelverexActivity<ActivityAboutUsBinding, IAboutUsView, AboutUsPresenter>(),
    IAboutUsView {
    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        // The dot reflects the last known check result stored in Config, not a fresh query; no
        // network call is made while the page opens.
        if (Config.hasAppNewVersion) {
            binding.updateVersionRedDot.visibility = View.VISIBLE
        } else {
            binding.updateVersionRedDot.visibility = View.GONE
        }
        binding.tvAppName.text = resources.getString(R.string.app_name)
        // With version name 1.2.0 and version code 12 the label reads "V1.2.0(Build 12)".
        binding.tvVersion.text =
            "V" + VersionUtil.getVersionName(this) + "(Build " + VersionUtil.getVersionCode(this) + ")"
    }

    override fun setListener() {
        binding.viewUpdateVersion.throttleClick {
            // The result arrives later through checkVersionSuccess; throttleClick keeps repeated
            // taps from starting many checks.
            mPresenter.checkVersion()
        }

        binding.viewService.throttleClick {
            WebViewActivity.startWebViewActivity(this@AboutUsActivity, WebViewPageType.SERVICE_TYPE)
        }

        binding.viewSecret.throttleClick {
            WebViewActivity.startWebViewActivity(this@AboutUsActivity, WebViewPageType.SECRET_TYPE)
        }

        binding.tvContactUsTel.throttleClick {
            call()
        }
    }

    override fun getTitleName(): String {
        return "关于"
    }

    override fun createPresenter(): AboutUsPresenter {
        return AboutUsPresenter()
    }

    override fun onCreateBinding(p0: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(p0)
    }

    private fun call() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resources.getString(R.string.contact_tel_str)))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    //检查版本更新回调
    override fun checkVersionSuccess(resBean: VersionDataBean) {
        // An empty or null appver goes straight to the "latest version" branch, because the
        // isNullOrEmpty test short-circuits before AppUtils.isUpdate runs.
        if (!resBean.appver.isNullOrEmpty() && AppUtils.isUpdate(this, resBean)) {
            binding.updateVersionRedDot.visibility = View.VISIBLE
            // Writing the shared flag lets other screens that read Config.hasAppNewVersion show
            // the same state.
            Config.hasAppNewVersion = true
            val upgradeAppDialog = UpgradeAppDialog1(this, resBean)
            upgradeAppDialog.show()
        } else {
            showToast("当前是最新版本")
            binding.updateVersionRedDot.visibility = View.GONE
            // Clearing the flag here removes a dot that an earlier check had set.
            Config.hasAppNewVersion = false
        }
    }
}
