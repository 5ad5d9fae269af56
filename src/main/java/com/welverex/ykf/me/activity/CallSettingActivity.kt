/*
 * Shows the call settings screen, loads the stored settings through the presenter and lets the
 * user switch individual options. initData asks the presenter for the settings, and
 * getNotifySettingSuccess stores the returned bean in currentNotify and sets each toggle from it.
 * A toggle click writes 1 or 0 into that bean and sends it with an option key to modifySetting. On
 * success the value is copied into Config; on failure the toggle and bean are flipped back. Until
 * a bean has loaded, clicks change only the toggle and send nothing.
 */
package com.welverex.ykf.me.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ToggleButton

import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.isDoubleOrPrivateCall
import com.welverex.ykf.databinding.ActivityCallSettingBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.bean.CallSettingBean
import com.welverex.ykf.me.ivew.ICallSettingView
import com.welverex.ykf.me.presenter.CallSettingPresenter

class CallSettingActivity :
    BaseWelverexActivity<ActivityCallSettingBinding, ICallSettingView, CallSettingPresenter>(),
    ICallSettingView {

    /**
     * Shared by every handler below; null until getNotifySettingSuccess or a non-null result from
     * CallOutWaySettingActivity replaces it, and every update goes through a safe call so nothing
     * is sent while it is null.
     */
    private var currentNotify: CallSettingBean? = null

    /**
     * Integer codes the bean fields use for on and off; getToggleStatus and getToggleCheckStatus
     * convert between these and the checked state.
     */
    private val open = 1 // 打开
    private val close = 0 // 关闭

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun getTitleName(): String = "通话设置"

    override fun initView() {
        binding.groupCellular.visibility = View.VISIBLE
        binding.groupVibrate.visibility = View.VISIBLE
        binding.viewVibrateHx.visibility = View.INVISIBLE

        //去除
        binding.groupCallTerribleVibrate.visibility = View.GONE
        binding.groupCallOutWay.visibility = View.GONE
        binding.viewKeyToneHx.visibility = View.VISIBLE

        //去除呼叫关联号码
        binding.groupCallServiceNumber.visibility = View.GONE
        binding.viewCallServiceNumberHx.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a number changed in CallServiceNumberSettingActivity is shown
        // on return without reloading the settings.
        if (Config.serviceNumber.isDoubleOrPrivateCall()){
            binding.tvCallServiceNumber.text = Config.serviceNumber
        }else{
            binding.tvCallServiceNumber.text = "暂未设置"
        }
    }

    override fun setListener() {
        // The option key strings here must match the branches in getNotifySettingFail and
        // modifyNotifySettingSuccess, or a result for that option is ignored.
        binding.toggleCellular.setOnClickListener {
            // The toggle has already flipped when the click arrives, so turning it on stores 1
            // before the request is sent.
            currentNotify?.notifyCallData = getToggleStatus(binding.toggleCellular)
            currentNotify?.apply {
                mPresenter.modifySetting(this, "notifyCallData")
            }
        }

        binding.toggleKeyTone.setOnClickListener {
            currentNotify?.notifyCallButton = getToggleStatus(binding.toggleKeyTone)
            currentNotify?.apply {
                mPresenter.modifySetting(this, "notifyCallButton")
            }
        }

        binding.toggleVibrate.setOnClickListener {
            currentNotify?.notifyCallShake = getToggleStatus(binding.toggleVibrate)
            currentNotify?.apply {
                mPresenter.modifySetting(this, "notifyCallShake")
            }
        }

        binding.toggleCallTerribleVibrate.setOnClickListener {
            currentNotify?.notifyCallBad = getToggleStatus(binding.toggleCallTerribleVibrate)
            currentNotify?.apply {
                mPresenter.modifySetting(this, "notifyCallBad")
            }
        }

        // Starts only once a bean is loaded, passing it under the same "notifyBean" key that
        // onActivityResult reads back.
        binding.viewCallOutWay.throttleClick {
            currentNotify?.apply {
                Intent().apply {
                    putExtra("notifyBean", currentNotify)
                    setClass(this@CallSettingActivity, CallOutWaySettingActivity::class.java)
                    startActivityForResult(this, PageReqCode.callOutWayReqCode)
                }
            }
        }

        binding.viewCallServiceNumber.throttleClick {
            startActivity(
                Intent(
                    this@CallSettingActivity,
                    CallServiceNumberSettingActivity::class.java
                )
            )
        }
    }

    override fun initData() {
        mPresenter.getAppSetting()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallSettingBinding {
        return ActivityCallSettingBinding.inflate(inflater)
    }

    override fun createPresenter(): CallSettingPresenter {
        return CallSettingPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses PageReqCode.callOutWayReqCode, the same request code used to start
        // CallOutWaySettingActivity. The bean is replaced only when a non-null one comes back, so a
        // cancelled or empty result keeps the current settings.
        if (requestCode == PageReqCode.callOutWayReqCode && resultCode == Activity.RESULT_OK && data != null) {
            val notifySettingBean: CallSettingBean? = data.getParcelableExtra("notifyBean")
            if (notifySettingBean != null) {
                currentNotify = notifySettingBean
            }
        }
    }

    /**
     * The failed click has already flipped the toggle, so flipping it again restores the old
     * state, and the bean is then read back from the toggle. Example: off (0), clicked on so the
     * bean holds 1, request fails, toggle goes back to off and the bean to 0.
     */
    override fun getNotifySettingFail(option: String) {
        when (option) {
            "notifyCallData" -> {
                binding.toggleCellular.isChecked = !binding.toggleCellular.isChecked
                currentNotify?.notifyCallData = getToggleStatus(binding.toggleCellular)
            }
            "notifyCallButton" -> {
                binding.toggleKeyTone.isChecked = !binding.toggleKeyTone.isChecked
                currentNotify?.notifyCallButton = getToggleStatus(binding.toggleKeyTone)
            }
            "notifyCallShake" -> {
                binding.toggleVibrate.isChecked = !binding.toggleVibrate.isChecked
                currentNotify?.notifyCallShake = getToggleStatus(binding.toggleVibrate)
            }
            "notifyCallBad" -> {
                binding.toggleCallTerribleVibrate.isChecked = !binding.toggleCallTerribleVibrate.isChecked
                currentNotify?.notifyCallBad = getToggleStatus(binding.toggleCallTerribleVibrate)
            }
        }
    }

    /**
     * Enables all four toggles and sets them from the loaded values; a null field shows as
     * unchecked.
     */
    override fun getNotifySettingSuccess(b: CallSettingBean) {
        currentNotify = b

        binding.toggleCellular.isEnabled = true
        binding.toggleCellular.isChecked = getToggleCheckStatus(b.notifyCallData)

        binding.toggleKeyTone.isEnabled = true
        binding.toggleKeyTone.isChecked = getToggleCheckStatus(b.notifyCallButton)

        binding.toggleVibrate.isEnabled = true
        binding.toggleVibrate.isChecked = getToggleCheckStatus(b.notifyCallShake)

        binding.toggleCallTerribleVibrate.isEnabled = true
        binding.toggleCallTerribleVibrate.isChecked = getToggleCheckStatus(b.notifyCallBad)
    }

    /**
     * Uses the value already written into the bean by the click handler, or 0 if no bean is held;
     * notifyCallBad has no branch, so its success only shows the toast.
     */
    override fun modifyNotifySettingSuccess(msg: String, option: String) {
        when (option) {
            "notifyCallData" -> {
                Config.callCellularWarn = currentNotify?.notifyCallData ?: 0
            }
            "notifyCallButton" -> {
                Config.keyToneVoice = currentNotify?.notifyCallButton ?: 0
            }
            "notifyCallShake" -> {
                Config.callConnectVibrate = currentNotify?.notifyCallShake ?: 0
            }
        }
        showToast("设置成功")
    }

    override fun modifyNotifySettingFail(msg: String, option: String) {

    }

    /**
     * A checked toggle gives open (1), an unchecked one gives close (0).
     */
    private fun getToggleStatus(toggleButton: ToggleButton): Int {
        return if (toggleButton.isChecked) open
        else close
    }

    /**
     * True only for exactly 1; null, 0 or any other number gives unchecked.
     */
    private fun getToggleCheckStatus(status: Int?): Boolean {
        return status != null && status == open
    }
}
