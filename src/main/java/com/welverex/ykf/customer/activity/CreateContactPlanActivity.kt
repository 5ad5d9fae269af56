/*
 * Creates, edits or shows a single contact plan, choosing the mode from the intent's pageType: 0
 * creates, 1 edits and any other value shows details. Form input is checked, its date text is
 * reformatted for the server, and the plan is passed to the presenter. The presenter answers
 * through the view callbacks at the bottom. Each successful create, edit or completion posts a
 * tagged EventBus event so listeners can refresh. Details are reloaded after an edit screen
 * returns RESULT_OK.
 */
package com.welverex.ykf.customer.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.ivew.ICreateContactPlanView
import com.welverex.ykf.customer.presenter.CreateContactPlanPresenter
import com.welverex.ykf.databinding.ActivityCreateContactPlanBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import org.simple.eventbus.EventBus
import java.util.Date

/**
 * 联系计划
 */
class CreateContactPlanActivity :
    BaseWelverexActivity<ActivityCreateContactPlanBinding, ICreateContactPlanView, CreateContactPlanPresenter>(),
    ICreateContactPlanView {
    // 0: create, 1: edit, otherwise: plan detail
    var pageType = 2
    /**
     * Used only in detail mode, where it loads the plan both initially and after a returned edit.
     */
    val planId: String? by lazy {
        intent.getStringExtra("planId")
    }
    private val customerId: String? by lazy {
        intent.getStringExtra("customerId")
    }
    private val trueName: String? by lazy {
        intent.getStringExtra("trueName")
    }
    private val agentId: String? by lazy {
        LoginPreferences.getPreferences().getAgentId()
    }

    /**
     * Filled from the intent in edit mode, or by getPlanDetailSuccess in detail mode; stays null
     * in create mode.
     */
    private var currentPlan: PlanBean? = null

    override fun ready() {
        super.ready()
        // getTitleName and initView branch on pageType, so they only see the intent's value after
        // this assignment.
        pageType = intent.getIntExtra("pageType", 2)
    }

    override fun getTitleName(): String {
        return when (pageType) {
            0 -> {
                "创建联系计划"
            }
            1 -> {
                "编辑联系计划"
            }
            else -> {
                "计划详情"
            }
        }
    }

    override fun getImageRightVisibility(): Int {
        // In detail mode the edit icon is shown at first; getPlanDetailSuccess and completePlan
        // hide it once the plan is completed.
        return if (pageType == 0 || pageType == 1) View.GONE else View.VISIBLE
    }


    override fun imageRightClick() {
        // Does nothing until plan details have loaded, because the edit screen is built from the
        // whole PlanBean.
        currentPlan?.let {
            var intent = Intent().apply {
                putExtra("pageType", 1)
                putExtra("currentPlan", it)
                setClass(
                    this@CreateContactPlanActivity,
                    CreateContactPlanActivity::class.java
                )
            }
            // PageReqCode.modifyPlanReqCode must match the check in onActivityResult so the details
            // are reloaded after a successful edit.
            startActivityForResult(intent, PageReqCode.modifyPlanReqCode)
        }

    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        when (pageType) {
            0 -> {
                binding.tvCustomerName.setText(trueName)
            }
            1 -> {
                // The date from start_at is converted to the display pattern with two spaces, the
                // same pattern the submit methods parse back.
                currentPlan = intent.getParcelableExtra<PlanBean>("currentPlan")
                binding.tvCustomerName.setText(currentPlan?.truename)
                binding.tvContactDateName.setText(
                    currentPlan?.start_at?.let {
                        it.getTimestamp().formatDateStr(
                            "yyyy.MM.dd  HH:mm:ss"
                        )
                    } ?: ""
                )
                binding.etContactContent.setText(currentPlan?.summary)
            }
            else -> {
                // Detail mode hides submit and locks the fields; the submit button becomes visible
                // again only when the details arrive.
                binding.tvSubmit.visibility = View.INVISIBLE
                setEtEnable(false)
                planId?.let {
                    mPresenter.getPlanDetail(it)
                }
            }
        }

    }

    /**
     * Nothing in this class re-enables the fields, so a detail screen stays read-only.
     */
    private fun setEtEnable(enable: Boolean) {
        binding.etContactContent.setEnabled(enable)
        binding.tvContactDateName.setEnabled(enable)
    }

    override fun setListener() {
        binding.tvContactDateName.throttleClick {
            initDateTimeDialog()
            // The dialog is prepared again on each click; the picked value comes back through
            // dateTimeChoicer.
            pvTime.show()
        }
        binding.tvSubmit.throttleClick {
            // A pageType other than 0, 1 or 2 gets the detail view from initView, but tapping
            // submit then does nothing.
            when (pageType) {
                0 -> {
                    submitCreatePlan()
                }
                1 -> {
                    modifyPlan()
                }
                2 -> {
                    completePlan()
                }
            }

        }
    }

    private fun completePlan() {
        // A null currentPlan or id means the details have not loaded yet, so the tap is ignored.
        currentPlan?.id?.let {
            mPresenter.completePlan(it)
        }
    }

    private fun modifyPlan() {
        val planTime = binding.tvContactDateName.text.toString().trim()
        if (planTime.isEmpty()) {
            showToast("联系计划时间未选择")
            return
        }
        val planContent = binding.etContactContent.text.toString().trim()
        if (planContent.isEmpty()) {
            showToast("联系计划内容未填写")
            return
        }
        // The displayed text, with dots and two spaces, is turned into dash-separated text with
        // one space before it is sent.
        val startAt = planTime.getTimestamp("yyyy.MM.dd  HH:mm:ss").formatDateStr("yyyy-MM-dd HH:mm:ss")
        val plan = PlanBean(
            id = currentPlan?.id,
            start_at = startAt,
            summary = planContent,
            agent_id =currentPlan?.assign_id
        )
        mPresenter.modifyPlan(plan)
    }

    private fun submitCreatePlan() {
        val planTime = binding.tvContactDateName.text.toString().trim()
        if (planTime.isEmpty()) {
            showToast("联系计划时间未选择")
            return
        }
        val planContent = binding.etContactContent.text.toString().trim()
        if (planContent.isEmpty()) {
            showToast("联系计划内容未填写")
            return
        }
        val startAt = planTime.getTimestamp("yyyy.MM.dd  HH:mm:ss").formatDateStr("yyyy-MM-dd HH:mm:ss")
        // New plans are sent without an id and carry the logged-in agent read from
        // LoginPreferences.
        var plan = PlanBean(
            customer_id = customerId,
            start_at = startAt,
            summary = planContent,
            agent_id = agentId
        )
        mPresenter.createPlan(plan)
    }

    override fun dateTimeChoicer(dateStr: String, date: Date) {
        // The dateStr argument is ignored; the field is always formatted from the Date so that
        // both submit methods can parse it.
        var dateString = date.formatDateStr("yyyy.MM.dd  HH:mm:ss")
        binding.tvContactDateName.setText(dateString)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCreateContactPlanBinding {
        return ActivityCreateContactPlanBinding.inflate(inflater)
    }

    override fun createPresenter(): CreateContactPlanPresenter {
        return CreateContactPlanPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edit screen sets RESULT_OK only after a successful change, so a cancelled edit does
        // not cause a reload.
        if (requestCode == PageReqCode.modifyPlanReqCode && resultCode == Activity.RESULT_OK) {
            planId?.let {
                mPresenter.getPlanDetail(it)
            }
        }

    }

    override fun createContactPlanSuccess() {
        showToast("联系计划创建成功")
        // The empty payload is only a signal; subscribers react to the refreshContactPlan tag.
        EventBus.getDefault().post("", "refreshContactPlan")
        finish()
    }

    override fun getPlanDetailSuccess(b: PlanBean) {
        currentPlan = b
        binding.tvCustomerName.setText(b.truename)
        binding.tvContactDateName.setText(
            b.start_at?.let { it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") }
                ?: ""
        )
        binding.etContactContent.setText(b.summary ?: "")
        binding.tvSubmit.visibility = View.VISIBLE
        // A null status disables the button but keeps the mark-as-complete label, because the
        // label and the edit icon check only for status == true.
        binding.tvSubmit.isEnabled = !(b.status ?: true)
        binding.tvSubmit.setText(if (b.status == true) "已完成" else "标记为已完成")
        setImageRightVisibility(if (b.status == true) View.GONE else View.VISIBLE)
    }

    /**
     * This presenter callback overloads the private completePlan(); it is the String parameter
     * that separates the two.
     */
    override fun completePlan(b: String) {
        showToast("标记完成成功")
        setImageRightVisibility(View.GONE)
        EventBus.getDefault().post("", "refreshContactPlan")
        // The button is disabled locally instead of reloading the details, so no second completion
        // can be sent.
        binding.tvSubmit.isEnabled = false
        binding.tvSubmit.setText("已完成")

    }

    override fun modifyContactPlanSuccess() {
        showToast("联系计划修改成功")
        EventBus.getDefault().post("", "refreshContactPlan")
        // Tells the detail screen that started this edit to fetch the plan again.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
