/*
 * Shows a master switch for work-order notifications and five switches under it, backed by one
 * shared NotifySettingBean. initData asks the presenter to load the settings, and
 * getNotifySettingSuccess stores the result in currentNotify and fills in the switches. Each click
 * writes that switch's new state into the bean and sends the whole bean along with a key naming
 * the changed field. The failure and success callbacks get that key back: failure flips the switch
 * back, and success for the master key enables or disables the five switches under it.
 */
package com.welverex.ykf.me.activity

import android.view.LayoutInflater
import android.widget.ToggleButton

import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityWorkOrderNoticeSettingBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.bean.NotifySettingBean
import com.welverex.ykf.me.ivew.IWorkOrderNoticeSettingView
import com.welverex.ykf.me.presenter.WorkOrderNoticeSettingPresenter

class WorkOrderNoticeSettingActivity :
    BaseWelverexActivity<ActivityWorkOrderNoticeSettingBinding, IWorkOrderNoticeSettingView, WorkOrderNoticeSettingPresenter>(),
    IWorkOrderNoticeSettingView {
    override fun getTitleName(): String =
        "工单提醒设置"

    override fun initView() {

    }

    private var close = 0
    private val open = 1
    override fun getTitleLayout(): LayoutTitleCommonBinding =
        binding.layoutTop

    override fun setListener() {

        // The ToggleButton has already flipped itself when this listener runs, so getToggleStatus
        // reads the new state. The key passed to modifySetting must match a branch in
        // modifyNotifySettingFail, or a failed change is never reverted.
        binding.toggleAll.setOnClickListener {
            //开关
            currentNotify?.notify_work = getToggleStatus(binding.toggleAll)
            currentNotify?.let {
                mPresenter.modifySetting(it, "notify_work")
            }
        }

        binding.toggleDistribute.setOnClickListener {
            //分配工单
            currentNotify?.notify_work_assign = getToggleStatus(binding.toggleDistribute)
            currentNotify?.let {
                mPresenter.modifySetting(it, "notify_work_assign")
            }
        }

        binding.toggleReceived.setOnClickListener {
            //接收工单
            currentNotify?.notify_work_accept = getToggleStatus(binding.toggleReceived)
            currentNotify?.let {
                mPresenter.modifySetting(it, "notify_work_accept")
            }
        }

        binding.toggleCollect.setOnClickListener {
            //收藏工单
            currentNotify?.notify_work_focus = getToggleStatus(binding.toggleCollect)
            currentNotify?.let {
                mPresenter.modifySetting(it, "notify_work_focus")
            }
        }

        binding.toggleTimeout.setOnClickListener {
            //工单超时
            currentNotify?.notify_work_timeout = getToggleStatus(binding.toggleTimeout)
            currentNotify?.let {
                mPresenter.modifySetting(it, "notify_work_timeout")
            }
        }

        binding.toggleChange.setOnClickListener {
            //工单动态
            currentNotify?.notify_work_activity = getToggleStatus(binding.toggleChange)
            currentNotify?.let {
                mPresenter.modifySetting(it, "notify_work_activity")
            }
        }
    }

    override fun initData() {
        mPresenter.getWorkOrderSetting()
    }

    /**
     * Covers only the five switches under the master; toggleAll itself stays enabled so the user
     * can turn them back on.
     */
    private fun setOtherToggleEnable(enable: Boolean) {
        binding.toggleDistribute.isEnabled = enable
        binding.toggleReceived.isEnabled = enable
        binding.toggleCollect.isEnabled = enable
        binding.toggleTimeout.isEnabled = enable
        binding.toggleChange.isEnabled = enable
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityWorkOrderNoticeSettingBinding {
        return ActivityWorkOrderNoticeSettingBinding.inflate(inflater)
    }

    override fun createPresenter(): WorkOrderNoticeSettingPresenter {
        return WorkOrderNoticeSettingPresenter()
    }

    /**
     * Stays null until the load succeeds. Until then, clicks still flip the switches on screen but
     * send no request.
     */
    private var currentNotify: NotifySettingBean? = null

    override fun getNotifySettingSuccess(b: NotifySettingBean) {
        currentNotify = b
        binding.toggleAll.isEnabled = true
        binding.toggleAll.isChecked = getToggleCheckStatus(b.notify_work)

        // Ties the five switches to the master. If notify_work arrives as null, it becomes false
        // here, so all five are disabled. Their checked states are still set below, so they keep
        // showing their saved values while greyed out.
        setOtherToggleEnable(binding.toggleAll.isChecked)

        binding.toggleDistribute.isChecked = getToggleCheckStatus(b.notify_work_assign)
        binding.toggleReceived.isChecked = getToggleCheckStatus(b.notify_work_accept)
        binding.toggleCollect.isChecked = getToggleCheckStatus(b.notify_work_focus)
        binding.toggleTimeout.isChecked = getToggleCheckStatus(b.notify_work_timeout)
        binding.toggleChange.isChecked = getToggleCheckStatus(b.notify_work_activity)
    }

    private fun getToggleStatus(toggleButton: ToggleButton): Boolean {
        return toggleButton.isChecked
    }

    /**
     * Treats a missing value from the server as off. Null gives false, and true or false passes
     * through unchanged.
     */
    private fun getToggleCheckStatus(status: Boolean?): Boolean {
        if (status == null) return false
        return status
    }

    /**
     * Inverting the switch restores its state from before the click, because the click already
     * flipped it. Writing that state back into the bean keeps the next request from sending the
     * rejected value. An option that matches no branch changes nothing. For the master key, the
     * five switches were never re-enabled or disabled, since that only happens on success.
     */
    override fun modifyNotifySettingFail(msg: String, option: String) {

        when (option) {
            "notify_work" -> {
                binding.toggleAll.isChecked = !binding.toggleAll.isChecked
                currentNotify?.notify_work = getToggleStatus(binding.toggleAll)
            }
            "notify_work_assign" -> {
                binding.toggleDistribute.isChecked = !binding.toggleDistribute.isChecked
                currentNotify?.notify_work_assign = getToggleStatus(binding.toggleDistribute)
            }
            "notify_work_accept" -> {
                binding.toggleReceived.isChecked = !binding.toggleReceived.isChecked
                currentNotify?.notify_work_accept = getToggleStatus(binding.toggleReceived)
            }
            "notify_work_focus" -> {
                binding.toggleCollect.isChecked = !binding.toggleCollect.isChecked
                currentNotify?.notify_work_focus = getToggleStatus(binding.toggleCollect)
            }
            "notify_work_timeout" -> {
                binding.toggleTimeout.isChecked = !binding.toggleTimeout.isChecked
                currentNotify?.notify_work_timeout = getToggleStatus(binding.toggleTimeout)
            }
            "notify_work_activity" -> {
                binding.toggleChange.isChecked = !binding.toggleChange.isChecked
                currentNotify?.notify_work_activity = getToggleStatus(binding.toggleChange)
            }
        }
    }

    /**
     * Enabling or disabling the five switches waits for the server. For example, turning the
     * master off only disables the others after this call, and a failure leaves them as they were.
     */
    override fun modifyNotifySettingSuccess(msg: String, option: String) {
        showToast("设置成功")
        if (option == "notify_work") {
            setOtherToggleEnable(binding.toggleAll.isChecked)
        }
    }

    /**
     * A failed load leaves currentNotify null, so every click after it changes only what is on
     * screen.
     */
    override fun getNotifySettingFail(msg: String) {

    }
}
