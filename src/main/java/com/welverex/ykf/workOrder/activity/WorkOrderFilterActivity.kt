/*
 * Lets the user build a work-order filter and hands it back to the caller as an activity result.
 * The incoming "workFilterInfo" extra seeds filterBean and the screen in initData. After that,
 * each picker dialog writes its choice into filterBean and the matching label together, so the
 * object and the views stay in step. The agent pickers share one handler, and so do the date
 * pickers; currentAgentType and currentDateType steer them and are set by a click just before the
 * dialog opens. Confirming copies the three text boxes into filterBean and returns it with
 * RESULT_OK under the same "workFilterInfo" key.
 */
package com.welverex.ykf.workOrder.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.base.view.ChooseAgentDialog
import com.welverex.ykf.common.dialog.ChoiceWorkOrderStatusDialog
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.databinding.ActivityWorkOrderFilterBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.bean.WorkFilterBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderFilterView
import com.welverex.ykf.workOrder.presenter.WorkOrderFilterPresenter
import com.welverex.ykf.workOrder.view.ChoiceWorkOrderStepDialog
import com.welverex.ykf.workOrder.view.ChoiceWorkOrderTypeDialog
import java.util.Calendar
import java.util.Date

/**
 * Screen that edits filterBean; the presenter is created, but none of its methods are called in
 * this class.
 */
class WorkOrderFilterActivity : BaseWelverexActivity<ActivityWorkOrderFilterBinding, IWorkOrderFilterView, WorkOrderFilterPresenter>() {

    /**
     * Holds the result being built; every picker changes it in place, and the confirm button
     * returns it whole.
     */
    val filterBean = WorkFilterBean()
    /**
     * Tells the shared agent dialog's callback which of the two agent fields to fill; the creator
     * and attend-agent clicks set it before the dialog shows.
     */
    private var currentAgentType = ChoiceAgentType.creator

    /**
     * Created on first use in showAgentDialog and then reused for both roles.
     */
    private var agentDialog : ChooseAgentDialog ? = null

    /**
     * Built once, on first click; its callback converts the picked item with
     * toWorkFlowBeanParcelBean before storing it.
     */
    private val choiceWorkflowDialog : ChoiceWorkOrderTypeDialog by lazy {
        ChoiceWorkOrderTypeDialog(this).setSureClick {
            filterBean.workOrderType = it.toWorkFlowBeanParcelBean()
            binding.tvWorkOrderType.text = it.name

            //类型变更后清空已选步骤
            filterBean .workOrderStep = null
            // Steps belong to a type's flow, so a step chosen under the old type is dropped from
            // both filterBean and the label.
            binding.tvWorkOrderStep.text = ""
        }
    }


    /**
     * Options for the status picker; the picked OptionTypeBean itself, number included, is stored
     * in filterBean.workOrderStatus.
     */
    val statusList = listOf<OptionTypeBean>(
        OptionTypeBean("进行中", 2),
        OptionTypeBean("已完成", 3),
    )

    /**
     * Options for the overtime picker, handled the same way as statusList.
     */
    val overtimeList = listOf<OptionTypeBean>(
        OptionTypeBean("超时", 1),
        OptionTypeBean("未超时", 0),
    )

    /**
     * Selects which of the four date fields the next dateTimeChoicer call writes to.
     */
    private var currentDateType = ChoiceDateType.create_start

    /**
     * pageType 0 hides the step, status and end-date rows, while 1 and 2 hide only the status and
     * end-date rows. A missing extra gives -1, which matches no branch and leaves every row
     * visible.
     */
    override fun initView() {
        //按页面类型隐藏不需要的筛选项
        when(intent.getIntExtra("pageType", -1)){
            0 -> {
                hideWorkStepView()
                hideWorkStatusView()
                hideEndDateView()
            }
            1 -> {
                hideWorkStatusView()
                hideEndDateView()
            }
            2 -> {
                hideWorkStatusView()
                hideEndDateView()
            }
        }
    }

    /**
     * Each row is a label, a value view and a divider (the Hx view); all three are set to GONE so
     * the row collapses.
     */
    private fun hideWorkStepView(){
        binding.tvWorkOrderStepLabel.visibility = View.GONE
        binding.tvWorkOrderStep.visibility = View.GONE
        binding.viewWorkOrderStepHx.visibility = View.GONE
    }

    private fun hideEndDateView(){
        binding.tvEndStartDateLabel.visibility = View.GONE
        binding.tvStartEndDate.visibility = View.GONE
        binding.viewEndStartDateHx.visibility = View.GONE

        binding.tvEndEndDateLabel.visibility = View.GONE
        binding.tvEndEndDate.visibility = View.GONE
        binding.viewEndEndDateHx.visibility = View.GONE
    }

    private fun hideWorkStatusView(){
        binding.tvOrderStatusLabel.visibility = View.GONE
        binding.tvOrderStatus.visibility = View.GONE
        binding.viewOrderStatusHx.visibility = View.GONE
    }

    /**
     * Copies only the non-null fields of the incoming bean; any field left null keeps filterBean's
     * own value, and its view stays empty.
     */
    override fun initData() {
        intent.getParcelableExtra<WorkFilterBean>("workFilterInfo")?.let {
            //已经选择了数据

            //创建人
            it.creator?.let { agent ->
                filterBean.creator = agent
                binding.tvCreator.text = agent.agentShow()
            }

            //经办人
            it.attendAgent?.let { agent ->
                filterBean.attendAgent = agent
                binding.tvAttendAgent.text = agent.agentShow()
            }

            //工单类型
            it.workOrderType?.let { type ->
                filterBean.workOrderType = type
                binding.tvWorkOrderType.text = type.name
            }

            //工单步骤
            it.workOrderStep?.let { step ->
                filterBean.workOrderStep = step
                binding.tvWorkOrderStep.text = step.name
            }

            //客户名称
            it.customerName?.let { name ->
                filterBean.customerName = name
                // EditText values restored here are what the confirm button reads back.
                binding.etUsername.setText(name)
            }


            //联系电话
            it.phoneNo?.let { phoneNo ->
                filterBean.phoneNo = phoneNo
                binding.etPhoneNumber.setText(phoneNo)
            }

            //工单编号
            it.workOrderNo?.let { workOrderNo ->
                filterBean.workOrderNo = workOrderNo
                binding.etWorkOrderNo.setText(workOrderNo)
            }

            //是否超时
            it.isOverTimerOrder?.let { overtimer ->
                filterBean.isOverTimerOrder = overtimer
                binding.tvOvertimeOrder.text = overtimer.name
            }

            //工单状态
            it.workOrderStatus?.let { orderStatus ->
                filterBean.workOrderStatus = orderStatus
                binding.tvOrderStatus.text = orderStatus.name
            }

            //创建开始日期
            it.createStartDateStr?.let { createStartDateStr ->
                filterBean.createStartDateStr = createStartDateStr

                // The Date is copied only inside the string's branch. For example, an incoming
                // bean with createStartDateStr set and createStartDate null shows the text, but
                // the picker later opens at the current time because createStartDate stays null.
                it.createStartDate?.let { createStartDate ->
                    filterBean.createStartDate = createStartDate
                }

                binding.tvCreateStartDate.text = createStartDateStr
            }

            //创建结束日期
            it.createEndDateStr?.let { createEndDateStr ->
                filterBean.createEndDateStr = createEndDateStr

                it.createEndDate?.let { createEndDate ->
                    filterBean.createEndDate = createEndDate
                }

                binding.tvCreateEndDate.text = createEndDateStr
            }

            //处理开始日期
            it.endStartDateStr?.let { endStartDateStr ->
                filterBean.endStartDateStr = endStartDateStr

                it.endStartDate?.let { endStartDate ->
                    filterBean.endStartDate = endStartDate
                }

                binding.tvStartEndDate.text = endStartDateStr
            }

            //处理结束日期
            it.endEndDateStr?.let { endEndDateStr ->
                filterBean.endEndDateStr = endEndDateStr

                it.endEndDate?.let { endEndDate ->
                    filterBean.endEndDate = endEndDate
                }

                binding.tvEndEndDate.text = endEndDateStr
            }
        }
    }

    /**
     * Every listener here goes through throttleClick from the extensions library.
     */
    override fun setListener() {
        binding.tvCreator.throttleClick {
            currentAgentType = ChoiceAgentType.creator
            showAgentDialog()
        }
        binding.tvAttendAgent.throttleClick {
            currentAgentType = ChoiceAgentType.attend
            showAgentDialog()
        }
        binding.tvWorkOrderType.throttleClick {
            choiceWorkflowDialog.show()
            choiceWorkflowDialog.setCurWorkFlowBeanParcel(filterBean.workOrderType)
        }
        binding.tvWorkOrderStep.throttleClick {
            // A step can be chosen only under a type with a non-empty flow_id, because
            // showWorkStepDialog passes that id to ChoiceWorkOrderStepDialog.
            if(filterBean.workOrderType == null){
                showToast("请先选择工单类型")
                return@throttleClick
            }

            // Catches a type that was chosen but carries a null or empty flow_id.
            if(filterBean.workOrderType?.flow_id.isNullOrEmpty()){
                showToast("请先选择合法的工单类型")
                return@throttleClick
            }
            showWorkStepDialog()
        }
        binding.tvOvertimeOrder.throttleClick {
            // A new dialog is made on each click with the current selection passed in; its
            // callback stores the picked bean and shows its name.
            ChoiceWorkOrderStatusDialog(this, overtimeList,filterBean.isOverTimerOrder).setSureClick {
                filterBean.isOverTimerOrder = it
                binding.tvOvertimeOrder.text = it.name
            }.show()
        }
        binding.tvOrderStatus.throttleClick {
            ChoiceWorkOrderStatusDialog(this, statusList,filterBean.workOrderStatus).setSureClick {
                filterBean.workOrderStatus = it
                binding.tvOrderStatus.text = it.name
            }.show()
        }
        binding.tvCreateStartDate.throttleClick {
            currentDateType = ChoiceDateType.create_start

            // All four date labels follow the same order: record the target in currentDateType,
            // prepare and show pvTime, then move it to the stored Date or, if there is none, to
            // the current time from Calendar.getInstance().
            initDateTimeDialog()
            pvTime.show()
            val calendar = Calendar.getInstance()
            filterBean.createStartDate?.let { calendar.time = it }
            pvTime.setDate(calendar)
        }
        binding.tvCreateEndDate.throttleClick {
            currentDateType = ChoiceDateType.create_end

            initDateTimeDialog()
            pvTime.show()
            val calendar = Calendar.getInstance()
            filterBean.createEndDate?.let { calendar.time = it }
            pvTime.setDate(calendar)
        }
        binding.tvStartEndDate.throttleClick {
            currentDateType = ChoiceDateType.end_start

            initDateTimeDialog()
            pvTime.show()
            val calendar = Calendar.getInstance()
            filterBean.endStartDate?.let { calendar.time = it }
            pvTime.setDate(calendar)
        }
        binding.tvEndEndDate.throttleClick {
            currentDateType = ChoiceDateType.end_end

            initDateTimeDialog()
            pvTime.show()

            val calendar = Calendar.getInstance()
            filterBean.endEndDate?.let { calendar.time = it }
            pvTime.setDate(calendar)
        }
        binding.tvReset.throttleClick {
            // Nothing is cleared until the user confirms; filterBean.clearAllData resets the data,
            // and clearAllView blanks the matching views.
            ConfirmDialog(this, "重置后，筛选的所有内容全部清空，是否确定?", true).setSureListener {
                filterBean.clearAllData()
                clearAllView()
            }.show()
        }
        binding.tvSure.throttleClick {
            // The text boxes are read only here, at confirm time, not on each edit; each value is
            // trimmed and stored only when something remains.
            val username = binding.etUsername.text.toString().trim()
            if(username.isNotEmpty()){
                filterBean.customerName = username
            }


            val phone = binding.etPhoneNumber.text.toString().trim()
            if(phone.isNotEmpty()){
                filterBean.phoneNo = phone
            }

            val workOderid = binding.etWorkOrderNo.text.toString().trim()
            if(workOderid.isNotEmpty()){
                filterBean.workOrderNo = workOderid
            }

            // The caller gets the whole filterBean under the key initData reads, so reopening this
            // screen with that result restores it.
            val intent = Intent()
            intent.putExtra("workFilterInfo", filterBean)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /****
     * 清空所有控件内容
     */
    fun clearAllView() {
        // Blanks only the views; filterBean has to be cleared separately, as the reset handler
        // does before calling this.
        binding.tvCreator.text = ""
        binding.tvAttendAgent.text = ""
        binding.tvWorkOrderType.text = ""
        binding.tvWorkOrderStep.text = ""

        binding.etUsername.setText("")
        binding.etPhoneNumber.setText("")
        binding.etWorkOrderNo.setText("")

        binding.tvOvertimeOrder.text = ""
        binding.tvOrderStatus.text = ""
        binding.tvCreateStartDate.text = ""
        binding.tvCreateEndDate.text = ""
        binding.tvStartEndDate.text = ""
        binding.tvEndEndDate.text = ""

    }

    override fun getTitleName(): String = "筛选"

    override fun onCreateBinding(inflater: LayoutInflater): ActivityWorkOrderFilterBinding {
        return ActivityWorkOrderFilterBinding.inflate(inflater)
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun createPresenter(): WorkOrderFilterPresenter {
        return WorkOrderFilterPresenter()
    }


    /****
     * 选择工单步骤
     */
    private fun showWorkStepDialog() {
        // The step click checks that flow_id is non-empty before calling this, so the empty
        // fallback only satisfies the type.
        val flowId = filterBean.workOrderType?.flow_id ?: ""
        ChoiceWorkOrderStepDialog(this, flowId, filterBean.workOrderStep).setSureClick {
            filterBean.workOrderStep = it
            binding.tvWorkOrderStep.text = it.name
        }.show()
    }

    /***
     * 设置选择坐席
     */
    private fun showAgentDialog() {
        // Creates the one agent dialog when needed; its callback goes through choiceAgent, which
        // reads currentAgentType when the pick arrives.
        if (agentDialog == null) {
            agentDialog = ChooseAgentDialog(this, null).setSureClick {
                choiceAgent(it)
            }
        }
        agentDialog?.show()

        // The shared dialog is pointed at the current role's field each time it opens, so it shows
        // that role's selection rather than the last role's.
        if (currentAgentType == ChoiceAgentType.creator) {
            agentDialog?.setCurAgent(filterBean.creator)
        } else {
            agentDialog?.setCurAgent(filterBean.attendAgent)
        }
    }

    /**
     * Receives the picked date as text and as a Date. Both are stored so the label can show the
     * text and the next picker can open at the Date.
     */
    override fun dateTimeChoicer(dateStr: String, date: Date) {
        when(currentDateType) {
            ChoiceDateType.create_start -> {
                filterBean.createStartDateStr = dateStr
                filterBean.createStartDate = date
                binding.tvCreateStartDate.text = dateStr
            }
            ChoiceDateType.create_end -> {
                filterBean.createEndDateStr = dateStr
                filterBean.createEndDate = date
                binding.tvCreateEndDate.text = dateStr
            }
            ChoiceDateType.end_start -> {
                filterBean.endStartDateStr = dateStr
                filterBean.endStartDate = date
                binding.tvStartEndDate.text = dateStr
            }
            ChoiceDateType.end_end -> {
                filterBean.endEndDateStr = dateStr
                filterBean.endEndDate = date
                binding.tvEndEndDate.text = dateStr
            }
        }
    }


    /***
     * 选择坐席
     */
    private fun choiceAgent(agent: AgentBean) {
        // Any value other than creator goes to attendAgent, since the enum has only these two.
        if (currentAgentType == ChoiceAgentType.creator) {
            filterBean.creator = agent
            binding.tvCreator.text = agent.agentShow()
        } else {
            filterBean.attendAgent = agent
            binding.tvAttendAgent.text = agent.agentShow()
        }
    }

    /**
     * The two roles the agent dialog can fill.
     */
    private enum class ChoiceAgentType() {
        creator,
        attend
    }

    /**
     * Targets for dateTimeChoicer; note that end_start writes tvStartEndDate, not a view named
     * after end_start.
     */
    private enum class ChoiceDateType {
        create_start,
        create_end,
        end_start,
        end_end
    }
}
