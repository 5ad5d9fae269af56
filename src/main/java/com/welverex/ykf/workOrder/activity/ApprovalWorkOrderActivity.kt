/*
 * Shows one work order for processing, lets the user edit its form fields and pick the next
 * handler, and submits the result through ApprovalWorkOrderPresenter. initData asks the presenter
 * for the order. getWorkDetailSuccess stores it and decides whether the next-handler row shows;
 * getWorkFlowSuccess merges layout rows, workflow field definitions and saved values into the
 * field list, then getDictSuccess attaches dictionaries to the choice fields. Pickers and
 * attachment actions write back through shared state that is set just before each dialog or page
 * opens: currentChoiceTv, currentFieldBean and currentAttachmentAdapter. On submit, btnRightClick
 * checks required fields, then getSaveBean and getFormBean turn the field list into a
 * SubmitWorkOrderBean.
 */
package com.welverex.ykf.workOrder.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.base.bean.toLocalAttachmentBean
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.ivew.IUploadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.base.presenter.BaseUploadPresenter
import com.welverex.ykf.base.view.ChoiceLevelDictDialog
import com.welverex.ykf.common.adapter.decoration.SingleBottomDividerItemDecoration
import com.welverex.ykf.common.adapter.field.WorkOrderAttachmentAdapter
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.dialog.ChooseWorkOrderOptionDialog
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.copyData
import com.welverex.ykf.common.extensions.getAttachmentBeanByUri
import com.welverex.ykf.common.extensions.getWorkOrderRelateToValue
import com.welverex.ykf.common.extensions.getWorkOrderRelateToValueStr
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.extensions.toChangeApprovalPerson
import com.welverex.ykf.common.extensions.toMultiLevelList
import com.welverex.ykf.common.extensions.toNetAttachmentBean
import com.welverex.ykf.common.extensions.toPrivatePhone
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.ActivityApprovalWorkOrderBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.adapter.CreateWorkOrderAdapter
import com.welverex.ykf.workOrder.bean.BranchBean
import com.welverex.ykf.workOrder.bean.DictBean
import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.MultiLevelBean
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean
import com.welverex.ykf.workOrder.bean.WorkOrderFormBean
import com.welverex.ykf.workOrder.bean.WorkOrderFormItemBean
import com.welverex.ykf.workOrder.bean.WorkOrderOptionBean
import com.welverex.ykf.workOrder.bean.WorkOrderOptionItemBean
import com.welverex.ykf.workOrder.bean.addMultiLevelSubmitData
import com.welverex.ykf.workOrder.bean.inputIsMobileValue
import com.welverex.ykf.workOrder.bean.setMultiLevelFieldValue
import com.welverex.ykf.workOrder.ivew.IApprovalWorkOrderView
import com.welverex.ykf.workOrder.presenter.ApprovalWorkOrderPresenter

import java.util.Date

class ApprovalWorkOrderActivity :
    BaseWelverexActivity<ActivityApprovalWorkOrderBinding, MvpView, PowerPresenter>(),
    IApprovalWorkOrderView, IUploadView, IDownloadView {

    /**
     * Defaults to false. It decides whether layouts, saved form values and next-handler rules are
     * read from currentBranch or from currentWorkOrder.
     */
    private val isFromBranch by lazy { intent.getBooleanExtra("isFromBranch", false) }//是否从branches过来的

    /**
     * Null when the extra is missing; with isFromBranch true, organizeWorkFlowData then finds no
     * layout and shows nothing.
     */
    private val currentBranch by lazy { intent.getSerializableExtra("currentBranch") as BranchBean? }  //工单流程细节节点

    /**
     * When this is null, initData makes no request, so currentWorkOrder stays null and submit only
     * shows a toast.
     */
    private val workOrderId by lazy { intent.getStringExtra("workOrderId") }

    /**
     * Supplies values for relate_to fields and phone masking, and on submit its real mobile
     * replaces a masked value when numbers are hidden.
     */
    private val currentCustomer by lazy { intent.getSerializableExtra("currentCustomer") as CustomerDetailBean? }

    /**
     * Set only by refreshNextApproval when the branch carries an agent_id; handed to the handler
     * picker separately from nextApprovalPerson.
     */
    private var branchAgent: AgentBean? = null

    /**
     * 工单
     */
    private var currentWorkOrder: WorkOrderBean? = null

    /**
     * Comes from refreshNextApproval or from the handler picker result. Its id becomes the
     * submitted assignee, and submit is blocked while the row is visible and this is null.
     */
    private var nextApprovalPerson: AgentBean? = null

    internal val delAttachmentSb = StringBuilder()

    /**
     * All three presenters are created and registered in createPresenter; touching them before
     * that throws because they are lateinit.
     */
    private lateinit var mApprovalPresenter: ApprovalWorkOrderPresenter
    internal lateinit var mUploadPresenter: BaseUploadPresenter
    private lateinit var mDownloadPresenter: BaseDownloadPresenter

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun getTitleName(): String = "工单处理"

    override fun getBtnRightText(): String = "提交"

    override fun getBtnRightVisibility(): Int = View.VISIBLE


    override fun initView() {
        // Gives every form row a transparent bottom divider, so rows are spaced apart without a
        // visible line.
        binding.recyclerWorkOrderInfo.addItemDecoration(SingleBottomDividerItemDecoration(this, 30,
                R.color.transparent))

        setBtnRightEnable(true)

        // Stays hidden until refreshNextApproval has the work order and decides the row applies.
        binding.groupNextApproval.visibility = View.GONE

    }

    /**
     * The title back button and the system back key both go through the same confirmation, so the
     * page only closes after the user confirms.
     */
    override fun backClick() {
        showBackTipsDialog()
    }

    override fun onBackPressed() {
        showBackTipsDialog()
    }

    /**
     * On a touch-down outside the focused EditText, clears its focus. The rect is in screen
     * coordinates, so rawX/rawY are compared rather than view-local x/y. The event is still
     * dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && view is EditText) {
                val r = Rect()
                view.getGlobalVisibleRect(r)
                if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun showBackTipsDialog() {
        ConfirmDialog(this, resources.getString(R.string.back_page_tips_str))
                .setSureListener {
                    finish()
                }
                .show()
    }


    /**
     * Hides the next-handler row at the first rule that fails, in this order: non-branch version 2
     * whose next.nextAssigneeType is not 5, a suspended order, no next id, a branch marked is_end,
     * and a branch version 2 whose nextAssigneeType is not 5. Example: not from a branch, version
     * 2, nextAssigneeType 3 gives hidden. Only when every rule passes is the row shown and a
     * default handler chosen.
     */
    private fun refreshNextApproval() {
        if (!isFromBranch) {
            if (currentWorkOrder?.version == 2) {
                if (currentWorkOrder?.next?.nextAssigneeType != 5) {
                    binding.groupNextApproval.visibility = View.GONE
                    return
                }
            }
        }

        if (currentWorkOrder?.is_suspended == true) {
            binding.groupNextApproval.visibility = View.GONE
            return
        }

        val nextId = currentWorkOrder?.next?.id
        if (nextId == null) {
            binding.groupNextApproval.visibility = View.GONE
            return
        }

        if (isFromBranch) {
            if (currentBranch?.is_end == true) {
                binding.groupNextApproval.visibility = View.GONE
                return
            }
        }

        if (isFromBranch) {
            if (currentWorkOrder?.version == 2) {
                if (currentBranch?.nextAssigneeType != 5) {
                    binding.groupNextApproval.visibility = View.GONE
                    return
                }
            }
        }

        binding.groupNextApproval.visibility = View.VISIBLE

        // For a branch, agent_id wins and is also kept as branchAgent. Otherwise the assignee is
        // used, unless it is empty or the literal "${assignee}" placeholder, which counts as
        // nobody. A null result leaves the user to pick one before submitting.
        nextApprovalPerson = if (isFromBranch) {
            XLog.d("approval :"+Gson().toJson(currentBranch))
            if (currentBranch?.agent_id.isNullOrEmpty()) {
                if (currentBranch?.assignee.isNullOrEmpty() || currentBranch?.assignee == "\${assignee}") {
                    null
                } else {
                    AgentBean(
                        currentBranch?.assigneeName,
                        currentBranch?.assigneeNum,
                        id = currentBranch?.assignee)
                }
            } else {
                branchAgent = AgentBean(
                    currentBranch?.agent_name,
                    currentBranch?.agent_num,
                    id = currentBranch?.agent_id)
                branchAgent
            }
        } else {
            if (currentWorkOrder?.next?.assignee.isNullOrEmpty() || currentWorkOrder?.next?.assignee == "\${assignee}") {
                null
            } else {
                AgentBean(
                        currentWorkOrder?.next?.assigneeName,
                        currentWorkOrder?.next?.assigneeNum,
                        id = currentWorkOrder?.next?.assignee)
            }
        }

        setNextApprovalPerson()

    }

    /**
     * Writes only when a person exists, so a null choice leaves whatever text the view already
     * shows.
     */
    private fun setNextApprovalPerson() {
        nextApprovalPerson?.let {
            binding.tvNextApproval.text = it.agentShow()
        }
    }

    override fun setListener() {
        // throttleClick guards against repeated taps. The picker gets the role from the branch or
        // from the order's next node, whether this is a branch and its first step, the branch's
        // own agent and the currently chosen person.
        binding.viewNextApproval.throttleClick {
            this@ApprovalWorkOrderActivity.toChangeApprovalPerson(
                if (isFromBranch) {
                    currentBranch?.role
                } else {
                    currentWorkOrder?.next?.role
                },
                isFromBranch,
                currentBranch?.is_first == true,
                branchAgent,//分支工单dto返回的处理人
                nextApprovalPerson//提单人或者下一节点选择的处理人
            )
        }
    }

    /**
     * Validates in a fixed order: the order is loaded, a handler is chosen if the row is visible,
     * then required text-like fields, required attachments (kind 8) and required linkage fields
     * (kind 9). Kinds 8 and 9 are skipped in the first check because their values live in
     * attachAdapter and multiLevelResult rather than valuesStr. Only the first failing field is
     * reported and scrolled to.
     */
    override fun btnRightClick() {
        if (currentWorkOrder == null) {
            showToast("未请求到工单数据，请稍后重试")
            return
        }

        if (binding.groupNextApproval.visibility == View.VISIBLE && nextApprovalPerson == null) {
            showToast("请先选择下一步处理人")
            return
        }

        val notNullBeans = data.filter { it.required == true && (it.valuesStr.isNullOrEmpty()) && it.kind != 8 && it.kind != 9 }
        if (notNullBeans.isNotEmpty()) {
            val firstBean = notNullBeans[0]
            showToast("${firstBean.title}不能为空")
            scrollToBasicDataByBean(firstBean)
            return
        }

        val attachmentRequiredBeans = data.filter { it.required == true && it.kind == 8 }.filter { it.attachAdapter == null || it.attachAdapter?.data.isNullOrEmpty() }
        if (attachmentRequiredBeans.isNotEmpty()) {
            val firstBean = attachmentRequiredBeans[0]
            showToast("${firstBean.title}不能为空")
            scrollToBasicDataByBean(firstBean)
            return
        }

        // A linkage field counts as filled only when the last level of multiLevelResult has a
        // non-null valueStr. For example, three levels with only the first two chosen still fail.
        val linkAgeRequiredBeans = data.filter { it.required == true && it.kind == 9 }.filter { it.multiLevelResult == null || it.multiLevelResult?.lastOrNull()?.valueStr == null }
        if (linkAgeRequiredBeans.isNotEmpty()) {
            val firstBean = linkAgeRequiredBeans[0]
            showToast("${firstBean.title}不能为空")
            scrollToBasicDataByBean(firstBean)
            return
        }

        val saveBean = getSaveBean()
        // The last argument tells the presenter whether a next handler was shown, and therefore
        // whether the assignee in the bean applies.
        mApprovalPresenter.approvalWorkOrder(
            saveBean,
            currentWorkOrder?.version,
            binding.groupNextApproval.visibility == View.VISIBLE
        )

    }

    /**
     * Scrolls the outer scroll view so the field's row sits near the top. Example: recycler top
     * 400 and row top 250 give scrollTo(0, 590), leaving 60 px above. If the row has no laid-out
     * view, nothing scrolls.
     */
    private fun scrollToBasicDataByBean(bean: WorkOrderFieldBean) {
        val pos = data.indexOfFirst { it.id == bean.id }
        XLog.d("scrollToBasicDataByBean pos:$pos")
        if (pos > -1 && pos < (binding.recyclerWorkOrderInfo.adapter?.itemCount ?: 0)) {
            val basicView = binding.recyclerWorkOrderInfo.layoutManager?.findViewByPosition(pos)
            XLog.d("滑动到基础数据类型具体位置：pos:$pos")
            if (basicView != null) {
                val top = binding.recyclerWorkOrderInfo.top + basicView.top
                XLog.d("basic view top:$top")
                binding.scrollView.scrollTo(0, top - 60)
            }
        }
    }

    /**
     * approve takes the branch name, so it is null when the page was not opened from a branch.
     */
    private fun getSaveBean(): SubmitWorkOrderBean {
        val submitBean = SubmitWorkOrderBean(
            id = currentWorkOrder?.id,
            workflow_id = currentWorkOrder?.workflow_id,
            priority = currentWorkOrder?.priority,
            assignee = nextApprovalPerson?.id,
            approve = currentBranch?.name,
            form = getFormBean()
        )
        return submitBean
    }

    /**
     * Builds one submit row per field, in the order of data. Kinds 0, 1, 2, 5, 6 and 7 send
     * valuesStr. Kinds 3 and 4 send the texts of their chosen options, or the original value when
     * none are chosen. Kind 8 sends the adapter's attachments. Kind 9 adds its own rows through
     * addMultiLevelSubmitData. Any other kind is sent with only id, kind and title.
     */
    private fun getFormBean(): WorkOrderFormBean {
        val formBean = WorkOrderFormBean()
        val rows = arrayListOf<WorkOrderFormItemBean>()
        data.forEach {
            val bean = WorkOrderFormItemBean()
            bean.id = it.id
            bean.kind = it.kind
            bean.title = it.title

            if (it.kind == 0 || it.kind == 1 || it.kind == 2 || it.kind == 5 || it.kind == 6 || it.kind == 7) {
                bean.`val` = it.valuesStr
                //如果是电话隐私模式,并且是手机号,则取真实号码保存
                if (!Config.show_number && it.inputIsMobileValue(currentCustomer)) {
                    bean.`val` = currentCustomer?.mobile ?: ""
                }
            } else if (it.kind == 4) {
                // Kind 4 takes the texts from valueSpinnerOption, with a null item sent as an
                // empty string.
                if (!it.valueSpinnerOption.isNullOrEmpty()) {
                    val valList = arrayListOf<String>()
                    it.valueSpinnerOption?.forEach {
                        valList.add(it.item ?: "")
                    }
                    bean.`val` = valList
                } else {
                    bean.`val` = it.value
                }
            } else if (it.kind == 3) {
                // Kind 3 reads choices from dictBean items flagged isChoices, which
                // multiChoicesResult and setMultiDict maintain. The joined string in valuesStr is
                // not what gets sent.
                val options = it.dictBean?.items?.filter { it.isChoices }
                if (!options.isNullOrEmpty()) {
                    val valList = arrayListOf<String>()

                    options.forEach {
                        valList.add(it.item ?: "")
                    }
                    bean.`val` = valList
                } else {
                    bean.`val` = it.value
                }
            } else if (it.kind == 8) {
                if (it.attachAdapter == null) {
                    bean.`val` = it.value
                } else {
                    // Each attachment is sent as uid, display name and url, so both preloaded and
                    // newly uploaded files are included.
                    if (!it.attachAdapter!!.data.isNullOrEmpty()) {
                        val valList = arrayListOf<NetAttachmentBean>()
                        it.attachAdapter?.data?.forEach {
                            valList.add(NetAttachmentBean(uid = it.uid, name = it.displayName, url = it.url))
                        }
                        bean.`val` = valList
                    } else {
                        bean.`val` = it.value
                    }
                }
            }

            // Kind 9 fields are never added as the bean built above; their rows come only from
            // addMultiLevelSubmitData.
            if (bean.kind == 9) {
                it.addMultiLevelSubmitData(rows)
            } else {
                rows.add(bean)
            }
        }

        formBean.rows = rows
        return formBean
    }

    override fun initData() {
        workOrderId?.apply {
            mApprovalPresenter.getWorkOrderDetail(this, currentCustomer)
        }
    }

    /**
     * Replaced wholesale by refreshUI. Validation, form building and getDictSuccess all read it,
     * so dictionaries that arrive while it is still empty attach to no field.
     */
    private var data: List<WorkOrderFieldBean> = listOf()

    override fun onCreateBinding(inflater: LayoutInflater): ActivityApprovalWorkOrderBinding =
        ActivityApprovalWorkOrderBinding.inflate(inflater)

    /**
     * Registers the approval, download and upload presenters with PowerPresenter so each can call
     * back into this activity through its view interface.
     */
    override fun createPresenter(): PowerPresenter {
        return PowerPresenter(this).apply {

            mApprovalPresenter = ApprovalWorkOrderPresenter()
            mDownloadPresenter = BaseDownloadPresenter()
            mUploadPresenter = BaseUploadPresenter()

            requestPresenter(mApprovalPresenter, mDownloadPresenter, mUploadPresenter)
        }
    }

    /**
     * The text view and field of the last opened picker. Date, time and multi-choice results are
     * written to whichever field was tapped last.
     */
    private var currentChoiceTv: TextView? = null

    /**
     * The attachment list last touched by an upload or delete. uploadResult and deleteFileSuccess
     * change this adapter, so it must be set before those requests start.
     */
    internal var currentAttachmentAdapter: WorkOrderAttachmentAdapter? = null

    private var currentFieldBean: WorkOrderFieldBean? = null

    private var dicts: List<DictBean>? = null

    /**
     * For each field of kind 2, 3 or 4, takes the first dictionary whose id equals the field's
     * dict_id and passes its copyData result to the matching setter. Fields with no match, or of
     * other kinds, keep no dictBean.
     */
    override fun getDictSuccess(l: List<DictBean>) {
        dicts = l

        data.forEach { item ->

            val options = l.filter { it.id == item.dict_id }
            when (item.kind) {
                2 -> {
                    if (options.isNotEmpty()) {
                        setSingleDict(options[0].copyData(), item)
                    }
                }
                3 -> {
                    if (options.isNotEmpty()) {
                        setMultiDict(options[0].copyData(), item)
                    }
                }
                4 -> {
                    if (options.isNotEmpty()) {
                        setSpinnerDict(options[0].copyData(), item)
                    }
                }
            }
        }
    }

    /**
     * Marks dictionary items that match the field's saved value before attaching the dictionary. A
     * String value marks the first top-level item with equal text. A list whose first element is a
     * String marks every item, nested ones included, whose text is in the list. Example: ["A","B"]
     * marks A and B wherever they sit.
     */
    private fun setSpinnerDict(dict: DictBean, targetBean: WorkOrderFieldBean) {

        if (!targetBean.valuesStr.isNullOrEmpty() && !dict.items.isNullOrEmpty() && targetBean.value != null) {

            if (targetBean.value is String) {
                dict.items?.firstOrNull {item ->
                    item.item == targetBean.valuesStr
                }?.apply {
                    this.isChoices = true
                }
            }
            if (targetBean.value is List<*>) {
                val vals = targetBean.value as List<*>
                if (vals.isNotEmpty() && vals[0] is String) {
                    setDictChoice(dict, vals as List<String>)
                }
            }
        }
        targetBean.dictBean = dict

    }

    /**
     * Uses the same marking rules as setSpinnerDict, applied to multi-choice fields.
     */
    private fun setMultiDict(dict: DictBean, targetBean: WorkOrderFieldBean) {

        if (!targetBean.valuesStr.isNullOrEmpty() && !dict.items.isNullOrEmpty() && targetBean.value != null) {

            if (targetBean.value is String) {
                dict.items?.firstOrNull {item ->
                    item.item == targetBean.valuesStr
                }?.apply {
                    this.isChoices = true
                }
            }
            if (targetBean.value is List<*>) {
                val vals = targetBean.value as List<*>
                if (vals.isNotEmpty() && vals[0] is String) {
                    setDictChoice(dict, vals as List<String>)
                }
            }
        }
        targetBean.dictBean = dict
    }

    /**
     * 接口返回的字典选中转成前端字典选中
     */
    private fun setDictChoice(dict: DictBean, value: List<String>) {
        dict.items?.forEach { item ->
            setDictItemChoice(item, value)
        }
    }

    /**
     * Walks childs recursively, so a matching text is marked at any depth. Sibling items with
     * equal text are all marked.
     */
    private fun setDictItemChoice(item: DictItemBean, value: List<String>) {
        if (value.contains(item.item)) {
            item.isChoices = true
        }

        item.childs?.forEach { child ->
            setDictItemChoice(child, value)
        }
    }

    /**
     * Single choice marks only the first top-level item equal to valuesStr; nested items are not
     * searched. Unlike the other setters, it does not check value and does not read lists.
     */
    private fun setSingleDict(dict: DictBean, targetBean: WorkOrderFieldBean) {

        if (!targetBean.valuesStr.isNullOrEmpty() && !dict.items.isNullOrEmpty()) {
            dict.items?.firstOrNull {item ->
                item.item == targetBean.valuesStr
            }?.apply {
                this.isChoices = true
            }
        }

        targetBean.dictBean = dict.copy()
    }

    override fun getWorkFlowSuccess(b: WorkFlowBean) {
        organizeWorkFlowData(b)
    }

    /**
     * Storing the order before anything else matters: organizeWorkFlowData reads its layouts and
     * json_form when not from a branch, and btnRightClick rejects submits while it is null.
     */
    override fun getWorkDetailSuccess(b: WorkOrderBean) {
        currentWorkOrder = b
        refreshNextApproval()
    }

    /**
     * Returns without changing the UI when the layout has no rows or the workflow has no fields.
     * Otherwise, each layout field is matched by id against the workflow fields, and the first
     * match is copied so edits do not touch the response objects. Fields absent from the workflow
     * are dropped.
     */
    private fun organizeWorkFlowData(fieldsRes: WorkFlowBean) {
        val layoutRes = if (isFromBranch)
            currentBranch?.layouts
        else
            currentWorkOrder?.layouts


        val valueRes = if (isFromBranch)
            currentBranch?.json_form
        else
            currentWorkOrder?.json_form

        if (layoutRes == null || layoutRes.rows.isNullOrEmpty()) {

            return
        }

        val fieldResData = fieldsRes.fields?.rows
        if (fieldResData.isNullOrEmpty()) {

            return
        }

        val dictIds = arrayListOf<String>()
        val resultField = arrayListOf<WorkOrderFieldBean>()

        layoutRes.rows?.forEach {
            it.fields?.forEach { field ->
                val targetFields = fieldResData.filter { it.id == field.id }
                if (targetFields.isNotEmpty()) { //匹配
                    val bean = targetFields[0].copy()
                    if (bean.kind == 9) {
                        // A linkage field with a default gets it parsed as its level list, and the
                        // whole list becomes the first level of its result, titled after the
                        // field.
                        val linkAgeModel = if (bean.default == null) null else bean.default?.toMultiLevelList()
                        if (!linkAgeModel.isNullOrEmpty()) {
                            bean.multiLevel = linkAgeModel
                            bean.multiLevelResult = arrayListOf(MultiLevelBean(linkAgeModel, title = bean.title))
                        }
                        bean.setMultiLevelFieldValue(valueRes)
                        resultField.add(bean)
                    } else {
                        // Each dictionary id is collected once, so the later request asks for no
                        // duplicates.
                        if (!bean.dict_id.isNullOrEmpty() && !dictIds.contains(bean.dict_id)) {
                            dictIds.add(bean.dict_id!!)
                        }
                        setFieldValue(bean, field, valueRes)
                        resultField.add(bean)
                    }
                }
            }

            // This sits inside the per-row loop. Each pass requests the dictionary ids gathered so
            // far and rebuilds the list with every field collected up to that row, so the last
            // pass shows all fields.
            if (dictIds.isNotEmpty()) {
                mApprovalPresenter.getWorkOrderDictList(dictIds)
            }

            refreshUI(resultField)

        }

    }

    /**
     * Fills a field from the saved form row with the same id first. If there is none and valuesStr
     * is null, it fills from the customer through relate_to. If the result is still blank, it
     * falls back to the field default. With numbers hidden, saved text and a relate_to of "mobile"
     * are passed through toPrivatePhone.
     */
    private fun setFieldValue(field: WorkOrderFieldBean, valueField: WorkOrderOptionItemBean, jsonFrom: WorkOrderOptionBean?) {
        val value = jsonFrom?.rows?.filter { it.id == field.id }?.firstOrNull()
        if (value != null) {
            if (Config.show_number) {
                field.valuesStr = value.valueStr
            } else {
                field.valuesStr = value.valueStr?.toPrivatePhone(currentCustomer)
            }
            field.value = value.`val`
        } else {

            if (!field.relate_to.isNullOrEmpty() && field.valuesStr == null) {
                field.valuesStr = currentCustomer?.getWorkOrderRelateToValueStr(field.relate_to)
                field.value = currentCustomer?.getWorkOrderRelateToValue(field.relate_to)

                if (!Config.show_number && field.relate_to == "mobile") {
                    field.valuesStr = field.valuesStr?.toPrivatePhone(currentCustomer)
                }
            }

            if (field.valuesStr.isNullOrBlank()) {
                field.valuesStr = field.valueStrByDefault
                field.value = field.default
            }
        }
    }


    /**
     * 根据需要显示的字段展示界面
     */
    private fun refreshUI(l: List<WorkOrderFieldBean>) {

        //初始化，为了上传附件时，好设置它
        l.forEach { f ->
            if (f.kind == 8) {
                val preAddBeans = arrayListOf<AttachmentBean>()
                (f.value as? List<*>)?.toNetAttachmentBean()?.forEach {
                    preAddBeans.add(it.toLocalAttachmentBean())
                }

                f.attachAdapter = WorkOrderAttachmentAdapter(f, preAddBeans) { fb, b, pos, isDel ->
                    if (isDel) {
                        currentAttachmentAdapter = fb.attachAdapter
                        // Deletes only when the position still falls within the adapter's list.
                        if (fb.attachAdapter?.data?.size ?: 0 > pos) {
                            delAttachment(b, pos)
                        }
                    } else {
                        openAttachment(b)
                    }
                }
            }
        }

        data = l

        val adapter = CreateWorkOrderAdapter(this, data)

        // Remembers the tapped view and field before opening any picker, because results come back
        // later through callbacks that write to currentChoiceTv and currentFieldBean.
        adapter.choiceClick = { field, _, v ->
            currentChoiceTv = v
            currentFieldBean = field
            when (field.kind) {
                2 -> { //单选
                    ChooseWorkOrderOptionDialog(this, field.dictBean?.items?:arrayListOf(), field.valuesStr ?: "")
                        .setSureClick(DictOptionSelected(field, v))
                        .show()
                }
                3 -> { //多选
                    val intent = Intent()
                    // The multi-choice page receives the current items with their isChoices flags,
                    // so earlier choices show as selected.
                    intent.putParcelableArrayListExtra("options", field.dictBean?.items ?: arrayListOf())
                    intent.setClass(this, CreateWorkOrderMultiChoiceStyleActivity::class.java)
                    // PageReqCode.multiChoicesReqCode is handled by multiChoicesResult.
                    startActivityForResult(intent, PageReqCode.multiChoicesReqCode)

                }
                4 -> { //下拉选择
                    ChoiceLevelDictDialog(this, field.dictBean?.items)
                        .setSureClick(DictChoiceConfirmed(field, v))
                        .show()
                }
                5 -> { //日期
                    initDateDialog()
                    pvDate.show()
                }
                6 -> { //时间
                    initDateTimeDialog()
                    pvTime.show()
                }
            }

        }

        // Remembers the field's adapter first, so the later upload result is added to the right
        // list. The picker opens only after both storage permissions are granted.
        adapter.uploadAttachmentClick = { fieldBean ->
            currentAttachmentAdapter = fieldBean.attachAdapter
            PermissionUtil.with(this).apply {
                setRxPermissions(RxPermissions(this@ApprovalWorkOrderActivity))
                request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                //选择要上传的附件, PageReqCode.choiceAttachmentReqCode is handled by
                // choiceAttachmentResult.
                callBack(onSuccess = OpenAttachmentPage(this@ApprovalWorkOrderActivity))
            }.build()
        }

        binding.recyclerWorkOrderInfo.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerWorkOrderInfo.adapter = adapter

    }

    /**
     * Local files open directly from their uri. A remote file opens from cache when already
     * downloaded; otherwise it is downloaded with a loading indicator and opened in onSuccess. A
     * remote entry with an empty url does nothing.
     */
    private fun openAttachment(b: AttachmentBean) {
        if (b.isLocal) {
            OpenFileUtils.getInstance().openUri(this, b.mimeType, b.uri)
        } else {
            PermissionUtil.with(this).apply {
                setRxPermissions(RxPermissions(this@ApprovalWorkOrderActivity))
                request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                callBack {
                    this@ApprovalWorkOrderActivity.initCacheFile()
                    if (!b.url.isNullOrEmpty()) {
                        if (mDownloadPresenter.hasExistFile(b.url ?: "")) {

                            val filePath = mDownloadPresenter.getFilePathByUrl(b.url ?: "")
                            OpenFileUtils.getInstance().openFile(this@ApprovalWorkOrderActivity, filePath)
                        } else {
                            // The file url is encoded with Uri.encode, so its own query characters
                            // survive as a single parameter.
                            mDownloadPresenter.download(
                                "https://files.example/callcenter/download/file?url=${Uri.encode(b.url ?: "")}",
                                fileName = mDownloadPresenter.getFileName(b.url ?: ""),
                                showLoading = true
                            )
                        }
                    }
                }
            }.build()
        }
    }


    /**
     * DelAttachmentAction deletes a local file on the server, or records a remote url and removes
     * the row from the adapter remembered when the delete was tapped.
     */
    private fun delAttachment(b: AttachmentBean, pos: Int) {
        // Nothing is deleted unless the user confirms; the action receives the attachment, this
        // activity and the row position.
        ConfirmDialog(this, "确认删除该文件？")
            .setSureListener(DelAttachmentAction(b, this, pos))
            .show()

    }

    /**
     * Results are handled only when the page returns RESULT_OK, so a cancelled picker leaves
     * fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PageReqCode.choiceAttachmentReqCode -> {
                    choiceAttachmentResult(data)
                }
                PageReqCode.multiChoicesReqCode -> {
                    if (data != null) {
                        multiChoicesResult(data)
                    }
                }
                // PageReqCode.choiceApprovalPersonReqCode carries the picked handler under
                // "choiceAgent".
                PageReqCode.choiceApprovalPersonReqCode -> { //选择下一节点处理人
                    if (data != null) {
                        // Replaces any previous choice. A result without "choiceAgent" sets the
                        // person to null, and setNextApprovalPerson then leaves the old text
                        // shown.
                        val choiceAgent = data.getParcelableExtra<AgentBean>("choiceAgent")
                        nextApprovalPerson = choiceAgent
                        setNextApprovalPerson()
                    }
                }
            }
        }
    }

    /**
     * Stores the returned items on the last tapped field and joins the chosen texts with "/".
     * Example: A and C chosen gives "A/C" as both the shown text and the value. Submit still
     * rebuilds the list from the item flags.
     */
    private fun multiChoicesResult(data: Intent) {
        val options = data.getParcelableArrayListExtra<DictItemBean>("options")
        currentFieldBean?.dictBean?.items = options
        val choiceV = options?.filter { it.isChoices }
        val destStr = StringBuilder()

        choiceV?.forEachIndexed { index, optionBean ->
            if (index > 0) {
                destStr.append("/")
            }
            destStr.append(optionBean.item)
        }
        val s = destStr.toString()
        currentChoiceTv?.text = s
        currentFieldBean?.valuesStr = s
        currentFieldBean?.value = s
    }

    /**
     * A null uri does nothing. Oversized files are rejected only when they have a mime type that
     * does not start with "image", so oversized images and files of unknown type are still
     * uploaded.
     */
    private fun choiceAttachmentResult(data: Intent?) {
        val uri = data?.data
        if (uri != null) {
            val bean = this.getAttachmentBeanByUri(uri, data?.type ?: "")
            if (bean.overSize() && bean.mimeType != null && !bean.mimeType!!.startsWith(
                    "image")) {
                showToast(R.string.attachment_oversize_tips)
            } else {
                mUploadPresenter.uploadFile(bean)
            }
        }
    }

    /**
     * Date and time pickers set only valuesStr, which is what getFormBean sends for kinds 5 and 6;
     * value keeps its earlier content.
     */
    override fun dateChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr
    }

    override fun dateTimeChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr
    }

    /**
     * RESULT_OK lets the opening page know the order was processed.
     */
    override fun approvalWorkOrderSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Called when a download finishes; the saved file is opened straight away.
     */
    override fun onSuccess(path: String) {
        XLog.d("下载成功：$path")
        OpenFileUtils.getInstance().openFile(this, path)
    }

    override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
        XLog.d("$fileSizeDownloaded" + "onProgress:" + fileSize)
    }

    override fun onError() {
        XLog.e("下载失败")
    }

    /**
     * Appends the uploaded attachment to the list remembered at tap time and redraws it. The url
     * argument is not used; the bean carries what submit sends.
     */
    override fun uploadResult(url: String?, b: AttachmentBean?) {
        if (b != null) {
            currentAttachmentAdapter?.data?.add(b)
            currentAttachmentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes by position from the remembered adapter, so that adapter must still hold the list
     * the delete was started from.
     */
    override fun deleteFileSuccess(filePath: String, b: AttachmentBean?, position: Int) {
        currentAttachmentAdapter?.data?.removeAt(position)
        currentAttachmentAdapter?.notifyDataSetChanged()
    }

}
