/*
 * Provides a base list screen that sets up the shared title bar and fixes the text scale. It also
 * re-registers SIP when the app returns from the background. During init it fills the title bar
 * from overridable getters, then calls initView, setListener and initData in that order. The
 * onStop and onResume pair share the lastStopForegroundState flag. The getResources override keeps
 * fontScale at 1, whatever the system font setting is.
 */
package com.welverex.ykf.base.activity

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.talrator.merchant.library.app.AppManager
import com.talrator.kotlin.base.BaseListActivity
import com.talrator.kotlin.base.BaseListMvpView
import com.talrator.kotlin.base.BaseListPresenter
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.tools.IntentUtils
import com.welverex.ykf.common.tools.ScreenUtils
import com.welverex.ykf.common.view.dialog.LoadingDialog
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

abstract class BaseListWelverexActivity<L, B : ViewBinding, V : BaseListMvpView<L>, T : BaseListPresenter<L, V>> :
    BaseListActivity<L, B, V, T>() {
    /**
     * This starts as true, so the first onResume after creation does not register SIP.
     */
    private var lastStopForegroundState = true
    override fun ready() {
        ScreenUtils.setCustomDensity(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // When a subclass returns null here, the title setup is skipped, and each later setter
        // becomes a no-op through the safe calls.
        val titleBinding = getTitleLayout()
        if (titleBinding != null) {
            // The default getTitleName returns an empty string, which leaves the layout's own
            // title text in place.
            if (!TextUtils.isEmpty(getTitleName())) {
                titleBinding.tvTitle.text = getTitleName()
            }
            titleBinding.imageBack.throttleClick {
                backClick()
            }
            titleBinding.btnRight.text = getBtnRightText()
            titleBinding.btnRight.visibility = getBtnRightVisibility()
            titleBinding.btnRight.throttleClick { btnRightClick() }
            titleBinding.imageRight.visibility = getImageRightVisibility()
            titleBinding.imageRight.setImageResource(getImageRightResId())
            titleBinding.imageRight.throttleClick { imageRightClick() }
            titleBinding.tvRight.visibility = getTvRightVisibility()
            titleBinding.tvRight.text = getTvRightText()
            titleBinding.tvRight.throttleClick { tvRightClick() }
        }
        // This runs after super.init, so mStateLayout is already available here, and subclasses'
        // initView can rely on the title bar already being set up.
        mStateLayout.setBackgroundColor(getColorX(R.color.white))
        initView()
        setListener()
        initData()
    }

    abstract fun getTitleLayout(): LayoutTitleCommonBinding?
    open fun getTitleName(): String? {
        return ""
    }

    abstract fun initView()
    abstract fun setListener()
    open fun initData() {}

    /**
     * 返回
     */
    fun backClick() {
        finish()
    }

    open fun getBtnRightText(): String? {
        return ""
    }

    open fun getBtnRightVisibility(): Int {
        return View.GONE
    }

    fun setBtnRightEnable(isEnable: Boolean) {
        val titleBinding = getTitleLayout()
        titleBinding?.btnRight?.isEnabled = isEnable
    }

    open fun btnRightClick() {}
    open fun getTvRightText(): String? {
        return ""
    }

    fun setTvRightText(str: String) {
        val titleLayout = getTitleLayout()
        titleLayout?.tvRight?.text = str
    }

    open fun getTvRightVisibility(): Int {
        return View.GONE
    }

    fun setTvRightVisibility(visibility: Int) {
        val titleLayout = getTitleLayout()
        titleLayout?.tvRight?.visibility = visibility
    }

    open fun tvRightClick() {}
    open fun getImageRightResId(): Int {
        return R.drawable.more_icon_modify
    }

    open fun getImageRightVisibility(): Int {
        return View.GONE
    }

    open fun imageRightClick() {}
    override fun statusBarColor(): Int {
        return R.color.white
    }

    override fun onResume() {
        super.onResume()
        // If the last onStop saw the app as not in the foreground, for example after the user
        // pressed Home, then returning to the screen calls registerSip again.
        if (!lastStopForegroundState) {
            CallForeService.registerSip()
        }
    }

    override fun onStop() {
        super.onStop()
        val manager = AppManager.getAppManager()
        // This records whether AppManager reports the app as foreground when this activity stops,
        // and the next onResume reads the value.
        lastStopForegroundState = manager.isForeground
    }

    override fun setDialog(): Dialog {
        return LoadingDialog(this, setDialogTipWord())
    }

    override fun login(isReLogin: Boolean) {
        IntentUtils.toLogin(this, isReLogin)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            // The value is discarded, because the call is made only to run the getResources
            // override and its reset.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    // 限制字体大小
    override fun getResources(): Resources {
        val res = super.getResources()
        // A fontScale of 1.3 triggers a reset to a default Configuration, whose fontScale is 1.
        // After that the check fails and later calls return the resources unchanged.
        if (res.configuration.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
}
