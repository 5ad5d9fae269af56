/*
 * Base activity for the app's screens, combining a shared title bar, three bottom-sheet pickers, a
 * loading dialog, a pinned font scale and SIP registration when the app returns from the
 * background. init fills the title bar from overridable getters, then calls initView, setListener
 * and initData in that order. Each picker is built lazily, restyled once by its init method and
 * passes its choice as a formatted string to an open callback. onStop records the foreground
 * state, and onResume reads it to decide whether SIP must register again.
 */
package com.welverex.ykf.base.activity

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cn.talrator.merchant.library.app.AppManager
import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.tools.IntentUtils
import com.welverex.ykf.common.tools.ScreenUtils
import com.welverex.ykf.common.view.dialog.LoadingDialog
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import java.util.Calendar
import java.util.Date

/**
 * Description: 所有activity的基类
 */
abstract class BaseWelverexActivity<B : ViewBinding, V : MvpView, T : BaseMVPPresenter<V>> :
    BaseMVPActivity<B, V, T>() {

    /**
     * Each field holds its picker's dialog once the matching init method has styled it; null means
     * the styling has not run yet.
     */
    private var dateTimeDialog: Dialog? = null
    private var dateDialog: Dialog? = null
    private var dateSingleTimeDialog: Dialog? = null

    /**
     * Built on first access only, so the colours, sizes and start date below are applied once per
     * activity instance.
     */
    val pvTime: TimePickerView by lazy {
        val pvTime = TimePickerBuilder(this) { date, _ ->
            dateTimeChoicer(date.formatDateStr("yyyy-MM-dd HH:mm:ss"),date)
        }
            .setLayoutRes(R.layout.pickerview_custom_time) {
                val tvSure = it.findViewById<TextView>(R.id.tv_sure)
                val tvCancel = it.findViewById<TextView>(R.id.tv_cancel)

                tvSure.setOnClickListener {
                    // returnData makes the picker call the builder callback with the wheel's
                    // current date, so it runs before dismiss; cancel only dismisses and never
                    // calls the callback.
                    pvTime.returnData()
                    pvTime.dismiss()
                }

                tvCancel.setOnClickListener {
                    pvTime.dismiss()
                }
            }
            .setTimeSelectChangeListener {
            }
            .setType(booleanArrayOf(true, true, true, true, true, true))// 默认全部显示       年月日时分秒
            .isDialog(true) // 是否显示为对话框样式
            .setLineSpacingMultiplier(2.3f)
            .setContentTextSize(16)
            .setOutSideColor(this.getColorX(R.color.color_989BA6))
            .setDate(Calendar.getInstance())
            .setDividerColor(this.getColorX(R.color.color_F2F2F3))
            .setTextColorCenter(this.getColorX(R.color.color_22232F))
            .setOutSideCancelable(true)
            .build()
        pvTime
    }

    /**
     * Date-only counterpart of pvTime; the callback receives the choice in "yyyy-MM-dd" form with
     * the full Date alongside.
     */
    val pvDate: TimePickerView by lazy {
        val pvDate =
            TimePickerBuilder(this) { date, _ -> dateChoicer(date.formatDateStr("yyyy-MM-dd"),date) }
                .setLayoutRes(R.layout.pickerview_custom_time) {
                    val tvSure = it.findViewById<TextView>(R.id.tv_sure)
                    val tvCancel = it.findViewById<TextView>(R.id.tv_cancel)

                    tvSure.setOnClickListener {
                        pvDate.returnData()
                        pvDate.dismiss()
                    }

                    tvCancel.setOnClickListener {
                        pvDate.dismiss()
                    }
                }
                .setTimeSelectChangeListener {
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))// 只显示年月日
                .isDialog(true) // 是否显示为对话框样式
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(16)
                .setOutSideColor(this.getColorX(R.color.color_989BA6))
                .setDate(Calendar.getInstance())
                .setDividerColor(this.getColorX(R.color.color_F2F2F3))
                .setTextColorCenter(this.getColorX(R.color.color_22232F))
                .setOutSideCancelable(true)
                .build()
        pvDate
    }

    /**
     * Time-only picker whose callback receives "HH:mm:ss"; the local is also named pvTime, but the
     * button handlers go through the pvSingleTime property.
     */
    val pvSingleTime: TimePickerView by lazy {
        val pvTime = TimePickerBuilder(this) { date, _ ->
            singleDateTimeChoicer(date.formatDateStr("HH:mm:ss"),date)
        }
            .setLayoutRes(R.layout.pickerview_custom_time) {
                val tvSure = it.findViewById<TextView>(R.id.tv_sure)
                val tvCancel = it.findViewById<TextView>(R.id.tv_cancel)

                tvSure.setOnClickListener {
                    pvSingleTime.returnData()
                    pvSingleTime.dismiss()
                }

                tvCancel.setOnClickListener {
                    pvSingleTime.dismiss()
                }
            }
            .setTimeSelectChangeListener {
            }
            .setType(booleanArrayOf(false, false, false, true, true, true))// 只显示时分秒
            .isDialog(true) // 是否显示为对话框样式
            .setLineSpacingMultiplier(2.3f)
            .setContentTextSize(16)
            .setOutSideColor(this.getColorX(R.color.color_989BA6))
            .setDate(Calendar.getInstance())
            .setDividerColor(this.getColorX(R.color.color_F2F2F3))
            .setTextColorCenter(this.getColorX(R.color.color_22232F))
            .setOutSideCancelable(true)
            .build()
        pvTime
    }

    /**
     * These three hooks are the only way a subclass sees a picker's choice; the base bodies are
     * empty, so a selection is dropped unless they are overridden.
     */
    open fun singleDateTimeChoicer(dateStr: String, date: Date) {

    }

    open fun dateChoicer(dateStr: String, date: Date) {

    }

    open fun dateTimeChoicer(dateStr: String, date: Date) {

    }

    /**
     * Reading pvSingleTime.dialog builds the picker if needed; the null check makes later calls do
     * nothing, so the styling is applied once.
     */
    fun initSingleDateTimeDialog() {
        if (dateSingleTimeDialog == null) {
            dateSingleTimeDialog = pvSingleTime.dialog
            // Replaces the container's layout params with a full-width, bottom-anchored frame and
            // zero side margins so the sheet spans the screen.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvSingleTime.dialogContainerLayout.layoutParams = params
            dateSingleTimeDialog?.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                it.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                // Dims the activity behind the sheet to 30% black.
                it.setDimAmount(0.3f)
            }
        }
    }

    /**
     * Same once-only styling as initSingleDateTimeDialog, applied to the date-time picker's
     * dialog.
     */
    fun initDateTimeDialog() {
        if (dateTimeDialog == null) {
            dateTimeDialog = pvTime.dialog
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            dateTimeDialog?.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                it.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                it.setDimAmount(0.3f)
            }
        }
    }

    /**
     * Same once-only styling, applied to the date-only picker's dialog.
     */
    fun initDateDialog() {
        if (dateDialog == null) {
            dateDialog = pvDate.dialog
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvDate.dialogContainerLayout.layoutParams = params
            dateDialog?.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                it.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                it.setDimAmount(0.3f)
            }
        }
    }

    /**
     * 标题栏布局id
     */
    abstract fun getTitleLayout(): LayoutTitleCommonBinding?

    /**
     * 标题的内容
     */
    open fun getTitleName(): String {
        // An empty name makes init skip the title text, so the layout keeps whatever its XML sets.
        return ""
    }

    /**
     * 标题栏右侧按钮显示状态
     */
    open fun getBtnRightVisibility(): Int {
        return View.GONE
    }

    /**
     * 设置标题栏右侧按钮内容
     */
    open fun getBtnRightText(): String {
        return ""
    }

    /**
     * 设置图片右侧按钮显示状态
     */
    open fun getImageRightVisibility(): Int {
        return View.GONE
    }

    /**
     * 设置图片右侧按钮图片
     */
    open fun getImageRightResId(): Int {
        // This icon is shown only if getImageRightVisibility is overridden to return a visible
        // state.
        return R.drawable.more_icon_modify
    }

    /**
     * 设置标题栏内容文本显示状态
     */
    open fun getTvRightVisibility(): Int {
        return View.GONE
    }

    /**
     * 设置标题栏内容文本
     */
    open fun getTvRightText(): String {
        return ""
    }

    open fun backClick() {
        // By default the back button closes the activity; override it to intercept leaving.
        finish()
    }

    open fun btnRightClick() {

    }

    open fun imageRightClick() {

    }

    open fun tvRightClick() {

    }

    /**
     * These setters change the title bar after init; each does nothing when getTitleLayout returns
     * null.
     */
    fun setBtnRightEnable(isEnable: Boolean) {
        getTitleLayout()?.btnRight?.isEnabled = isEnable
    }

    fun setImageRightVisibility(visibility: Int) {
        getTitleLayout()?.imageRight?.visibility = visibility
    }

    fun setTvRightText(str: String) {
        getTitleLayout()?.tvRight?.text = str
    }

    fun setTvRightVisibility(visibility: Int) {
        getTitleLayout()?.tvRight?.visibility = visibility
    }

    override fun setDialog(): Dialog {
        // The loading dialog shows the tip text from setDialogTipWord.
        return LoadingDialog(this, setDialogTipWord())
    }

    abstract fun initView()
    abstract fun setListener()

    open fun initData() {

    }

    override fun ready() {
        // Adjusts the screen density before this activity's layout work.
        ScreenUtils.setCustomDensity(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The title bar is optional; a null binding skips all title wiring, but initView,
        // setListener and initData still run.
        getTitleLayout()?.let {
            if (!TextUtils.isEmpty(getTitleName())) {
                it.tvTitle.text = getTitleName()
            }
            // Each title-bar click is routed to an overridable hook, so subclasses react without
            // touching the views.
            it.imageBack.throttleClick { backClick() }
            it.btnRight.text = getBtnRightText()
            it.btnRight.visibility = getBtnRightVisibility()
            it.btnRight.throttleClick { btnRightClick() }
            it.imageRight.visibility = getImageRightVisibility()
            it.imageRight.setImageResource(getImageRightResId())
            it.imageRight.throttleClick { imageRightClick() }
            it.tvRight.visibility = getTvRightVisibility()
            it.tvRight.text = getTvRightText()
            it.tvRight.throttleClick { tvRightClick() }
        }
        // Views are set up first and listeners second, so initData can rely on both being ready.
        initView()
        setListener()
        initData()
    }

    override fun statusBarColor(): Int {
        return R.color.white
    }

    /**
     * 屏蔽系统字体，以1的系数显示
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources calls the overridden getResources, which resets the font scale before
        // the superclass handles the change.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        // With a system font scale of 1.3, the configuration is replaced with defaults, so
        // fontScale goes back to 1 and text keeps its designed size; every other field of the
        // configuration is reset to its default as well.
        if (resources.configuration.fontScale != 1f) {//非默认值
            val configuration: Configuration = android.content.res.Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun login(isReLogin: Boolean) {
        // Opens the login screen through IntentUtils and then unregisters SIP.
        IntentUtils.toLogin(this, isReLogin)
        CallForeService.unRegisterSip()
    }

    /**
     * Starts as true so the first onResume does not register SIP; only a stop that found the app
     * not in the foreground makes it false.
     */
    private var lastStopForegroundState = true
    override fun onResume() {
        XLog.tag("echoLife").d("onResume>>" + AppManager.getAppManager().isForeground())
        super.onResume()
        //前台
        if (!lastStopForegroundState) {
            // Registers SIP again only when the last onStop saw the app leave the foreground,
            // which means the user is coming back from the background.
            CallForeService.registerSip()
        }
    }

    override fun onStop() {
        super.onStop()
        //保存前台切换后台的状态
        lastStopForegroundState = AppManager.getAppManager().isForeground()
        XLog.tag("echoLife").d("onStop>>" + AppManager.getAppManager().isForeground())

    }

}
