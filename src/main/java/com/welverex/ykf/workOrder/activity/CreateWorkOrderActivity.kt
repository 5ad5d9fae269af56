/*
 * Shows a form for creating a new work order, or editing an existing one, and sends it to the
 * server. The presenters load the customer, the work order with its dynamic fields, and the
 * dictionaries; each load calls back into the view methods here, which fill the shared fields list
 * and the adapter. Picker dialogs and result pages write the chosen values back into the field
 * bean that was last tapped. On save, required fields are checked in a fixed order, the fields are
 * flattened into a form bean, and the bean goes to one of three presenter calls. Attachments are
 * uploaded at once, while deletions of saved files are collected as comma-separated urls and sent
 * later.
 */
package com.welverex.ykf.workOrder.activity

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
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
import com.welverex.ykf.base.view.ChooseAgentByRolesDialog
import com.welverex.ykf.common.adapter.field.WorkOrderAttachmentAdapter
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.common.dialog.ChooseWorkOrderOptionDialog
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.copyData
import com.welverex.ykf.common.extensions.getAttachmentBeanByUri
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.extensions.toChangeApprovalPerson
import com.welverex.ykf.common.extensions.toNetAttachmentBean
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.ActivityCreateWorkOrderBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.adapter.CreateWorkOrderAdapter
import com.welverex.ykf.workOrder.bean.DictBean
import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.PriorityBean
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean
import com.welverex.ykf.workOrder.bean.WorkOrderFormBean
import com.welverex.ykf.workOrder.bean.WorkOrderFormItemBean
import com.welverex.ykf.workOrder.bean.addMultiLevelSubmitData
import com.welverex.ykf.workOrder.bean.inputIsMobileValue
import com.welverex.ykf.workOrder.ivew.ICreateWorkOrderView
import com.welverex.ykf.workOrder.presenter.CreateWorkOrderPresenter
import com.welverex.ykf.workOrder.view.ChoiceWorkOrderPriorityDialog
import com.welverex.ykf.workOrder.view.ChoiceWorkOrderTypeDialog
import org.simple.eventbus.EventBus
import java.util.Date

/**
 * Hosts three presenters behind one PowerPresenter, and also acts as the view for create, upload
 * and download callbacks.
 */
class CreateWorkOrderActivity : BaseWelverexActivity<ActivityCreateWorkOrderBinding, MvpView, PowerPresenter>(),
    ICreateWorkOrderView, IUploadView, IDownloadView {

    /**
     * Starts with an empty list; refreshUI later assigns the same list that is held in data.
     */
    private val adapter: CreateWorkOrderAdapter by lazy {
        CreateWorkOrderAdapter(this, emptyList())
    }

    /**
     * A missing extra means create mode, which changes the title, the save path, back handling and
     * which ids initData needs.
     */
    private val isCreate: Boolean by lazy {
        intent.getBooleanExtra("isCreate", true)
    }

    /**
     * Defaults to -1 when absent, which matches neither BACKLOG nor SUSPENDED, so no
     * pageType-specific branch runs.
     */
    private val pageType: Int by lazy {
        intent.getIntExtra("pageType", -1)
    }

    private val workOrderId: String? by lazy {
        intent.getStringExtra("workOrderId")
    }

    private val workflow_id: String? by lazy {
        intent.getStringExtra("workflow_id")
    }

    private val customerId: String? by lazy {
        intent.getStringExtra("customerId")
    }

    /**
     * Next handler, sent as assignee; set from the approver page result or by refreshNextApproval,
     * and null when the work order names none.
     */
    var currentAgent: AgentBean? = null

    /**
     * The display name paired with the type code sent to the server; the default entry has type 2.
     */
    private val priorityList: MutableList<PriorityBean> = mutableListOf(
        PriorityBean("普通", 2),
        PriorityBean("重要", 1),
        PriorityBean("紧急", 0)
    )

    /**
     * getFirstNodeSuccess replaces this with getPriorityBean(workOrder.priority) when editing.
     */
    var currentPriority: PriorityBean = priorityList[0]

    /**
     * Read as the chosen type's id in saveCreateOrder and its name in getFirstNodeSuccess; a
     * create save is refused while it is null.
     */
    var currentWorkflow: WorkFlowBean? = null
    /**
     * Supplies the customer id for create, and the mobile number that getFormBean may put in place
     * of a masked input.
     */
    var currentCustomer: CustomerDetailBean? = null
    /**
     * Holds id, workflow_id, priority, version, next node and process instance; every save is
     * refused until a first-node load sets it.
     */
    private var currentWorkOrder: WorkOrderBean? = null

    /**
     * Target of uploadResult and deleteFileSuccess; it is the attachment list last tapped for
     * upload or delete, so results always land in that one list.
     */
    var currentAttachmentAdapter: WorkOrderAttachmentAdapter? = null

    /**
     * Lateinit fields are assigned only in createPresenter, so nothing may touch them before the
     * presenter is created.
     */
    lateinit var mUploadPresenter: BaseUploadPresenter
    private lateinit var mDownloadPresenter: BaseDownloadPresenter
    lateinit var mCreateOrderPresenter: CreateWorkOrderPresenter

    /**
     * Comma-separated urls of saved attachments waiting for server deletion, e.g. "u1,u2"; cleared
     * when a batch delete reports success with no bean.
     */
    val delAttachmentSb = StringBuilder()
    /**
     * The current form's fields, used by validation, getFormBean, scrolling and dictionary
     * matching.
     */
    private var data: List<WorkOrderFieldBean> = emptyList()

    private val gson = Gson()

    override fun getTitleName(): String {
        return if (isCreate) "新建工单" else "编辑工单"
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    /**
     * Hides the shadow layout and enables the save button. In create mode it also shows the
     * default priority name before any load.
     */
    override fun initView() {
        binding.shadowLayout.visibility = View.GONE

        setBtnRightEnable(true)

        // The order type is fixed when editing. pageType BACKLOG also locks the priority.
        if (isCreate) {
            binding.tvPriority.text = currentPriority.name
        } else {
            binding.viewOrderType.isEnabled = false
            if (pageType == WorkOrderPageType.BACKLOG) {
                binding.viewPriority.isEnabled = false
            }
        }

        initAdapter()
    }

    override fun backClick() {
        showBackTipsDialog()
    }

    override fun onBackPressed() {
        showBackTipsDialog()
    }

    /**
     * On a touch down outside the focused EditText's on-screen rectangle, clears its focus; the
     * event is always passed on to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Every back path asks for confirmation first. When creating with pending deletions, the page
     * closes in delFileSuccess after the presenter deletes them, not here.
     */
    private fun showBackTipsDialog() {
        ConfirmDialog(this, resources.getString(R.string.back_page_tips_str)).setSureListener {
            if (isCreate && delAttachmentSb.isNotEmpty()) {
                mCreateOrderPresenter.delAttachment(delAttachmentSb.toString(), true)
            } else {
                finish()
            }
        }.show()
    }

    private fun initAdapter() {
        // Remembers the tapped field and its TextView so dateChoicer, dateTimeChoicer and
        // multiChoicesResult know where to write; the kind selects the picker, and other kinds do
        // nothing.
        adapter.choiceClick = { fieldBean, _, view ->
            currentChoiceTv = view
            currentFieldBean = fieldBean
            when (fieldBean.kind) {
                // A single choice from the field's dict items, preselected by the current
                // valuesStr; a missing dict gives an empty list.
                2 -> {
                    ChooseWorkOrderOptionDialog(
                        this,
                        fieldBean.dictBean?.items ?: arrayListOf(),
                        fieldBean.valuesStr ?: ""
                    )
                        .setSureClick(FieldOptionSelected(fieldBean, view)).show()
                }
                3 -> {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("options",
                        fieldBean.dictBean?.items ?: ArrayList()
                    )
                    intent.setClass(this, CreateWorkOrderMultiChoiceStyleActivity::class.java)
                    // The result comes back under request code PageReqCode.multiChoicesReqCode.
                    // multiChoicesResult then replaces this field's dict items with the returned
                    // list.
                    startActivityForResult(intent, PageReqCode.multiChoicesReqCode)
                }
                // A tree dialog over the dict items, which may be null.
                4 -> {
                    ChoiceLevelDictDialog(this, fieldBean.dictBean?.items)
                        .setSureClick(FieldSpinnerOptionsChosen(fieldBean, view)).show()
                }
                // Kinds 5 and 6 build their picker before showing it; the picked string arrives in
                // dateChoicer or dateTimeChoicer.
                5 -> {
                    initDateDialog()
                    pvDate.show()
                }
                6 -> {
                    initDateTimeDialog()
                    pvTime.show()
                }
            }
        }

        // Remembers which field's attachment list the upload belongs to before asking for storage
        // permissions.
        adapter.uploadAttachmentClick = {
            currentAttachmentAdapter = it.attachAdapter
            val builder = PermissionUtil.with(this)
            builder.setRxPermissions(RxPermissions(this))
            builder.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // pick a file; the result arrives in onActivityResult with request code
            // PageReqCode.choiceAttachmentReqCode
            builder.callBack(onSuccess = AttachmentPickAction(this))
            builder.build()
        }

        // The wrap-content manager lets the list size to all its rows, because
        // scrollToBasicDataByBean scrolls the outer scrollView, not the list.
        binding.recyclerWorkOrderInfo.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerWorkOrderInfo.adapter = adapter
    }

    /**
     * Choosing another type loads its first node for the current customer. getFirstNodeSuccess
     * then replaces the fields and queues the old attachments for deletion.
     */
    private val choiceWorkflowDialog: ChoiceWorkOrderTypeDialog by lazy {
        ChoiceWorkOrderTypeDialog(this).setSureClick(WorkflowSelected(this))
    }

    /**
     * Built on first use with an empty second argument.
     */
    private val choiceApprovalDialog: ChooseAgentByRolesDialog by lazy {
        ChooseAgentByRolesDialog(this, "").setSureClick(ApprovalAgentSelected(this))
    }

    /**
     * id and workflow_id come from the loaded work order, never from the picker, and assignee is
     * null when no agent is chosen.
     */
    private fun getSaveBean(): SubmitWorkOrderBean {
        val saveBean = SubmitWorkOrderBean()
        saveBean.id = currentWorkOrder?.id
        saveBean.workflow_id = currentWorkOrder?.workflow_id
        // A new order, or pageType SUSPENDED, submits the priority picked in the dialog. Any other
        // edit keeps the work order's stored priority, whatever the picker shows.
        saveBean.priority = if (isCreate || pageType == WorkOrderPageType.SUSPENDED) {
            currentPriority.type
        } else {
            currentWorkOrder?.priority
        }
        saveBean.assignee = currentAgent?.id
        saveBean.form = getFormBean()
        return saveBean
    }

    /**
     * Each field becomes one row carrying id, kind and title. Only the kinds listed below set val,
     * so any other kind is sent with val unset, and kind 9 hands its data to
     * addMultiLevelSubmitData instead of adding the row.
     */
    private fun getFormBean(): WorkOrderFormBean {
        val formBean = WorkOrderFormBean()
        val rows = ArrayList<WorkOrderFormItemBean>()
        data.forEach {
            val row = WorkOrderFormItemBean()
            row.id = it.id
            row.kind = it.kind
            row.title = it.title
            when(it.kind) {
                0, 1, 2, 5, 6, 7 -> {
                    row.`val` = it.valuesStr
                    // When numbers are hidden and the field is the customer's mobile input, the
                    // real mobile replaces the typed value, or an empty string if no customer is
                    // loaded.
                    if (Config.show_number.not() && it.inputIsMobileValue(currentCustomer)) {
                        row.`val` = currentCustomer?.mobile ?: ""
                    }
                }
                // Sends the chosen item texts as a list, e.g. items A(chosen), B, C(chosen) give
                // ["A","C"]; with no dict or no choice it falls back to the raw value.
                3 -> {
                    val choices = it.dictBean?.items?.filter { bean ->
                        bean.isChoices
                    }
                    if (choices.isNullOrEmpty()) {
                        row.`val` = it.value
                    } else {
                        val vals = ArrayList<String>()
                        choices.forEach { bean ->
                            vals.add(bean.item ?: "")
                        }
                        row.`val` = vals
                    }
                }
                // Sends the spinner selections as a list of item texts, or the raw value if there
                // are none.
                4 -> {
                    if (it.valueSpinnerOption.isNullOrEmpty()) {
                        row.`val` = it.value
                    } else {
                        val vals = ArrayList<String>()
                        it.valueSpinnerOption?.forEach { bean ->
                            vals.add(bean.item ?: "")
                        }
                        row.`val` = vals
                    }
                }
                // Sends each attachment as uid, display name and url; an empty or missing list
                // falls back to the raw value.
                8 -> {
                    if (it.attachAdapter?.data.isNullOrEmpty()) {
                        row.`val` = it.value
                    } else {
                        val vals = ArrayList<NetAttachmentBean>()
                        it.attachAdapter?.data.orEmpty().forEach { bean ->
                            vals.add(NetAttachmentBean(bean.uid, bean.displayName, bean.url))
                        }
                        row.`val` = vals
                    }
                }
            }
            if (row.kind == 9) {
                it.addMultiLevelSubmitData(rows)
            } else {
                rows.add(row)
            }
        }
        formBean.rows = rows
        return formBean
    }

    /**
     * Checks run in this order and stop at the first failure: type chosen, work order loaded,
     * approver when the approver row is shown, required plain fields, required attachments,
     * required multi-level fields.
     */
    private fun saveCreateOrder() {
        if (currentWorkflow == null) {
            showToast("请先选择工单类型")
            return
        }

        if (currentWorkOrder == null) {
            showToast("未请求到工单数据，请稍后重试")
            return
        }

        if (binding.groupApprovalPerson.isVisible && currentAgent == null) {
            showToast("请先选择下一步处理人")
            return
        }

        // A plain required field counts as empty when valuesStr is null or "", whatever value
        // holds. Attachments and multi-level fields are checked below instead.
        val requiredBeans = data.filter {
            it.required == true && it.valuesStr.isNullOrEmpty() && it.kind != 8 && it.kind != 9
        }

        if (requiredBeans.isNotEmpty()) {
            val currentBean = requiredBeans[0]
            showToast(currentBean.title + "不能为空")
            scrollToBasicDataByBean(currentBean)
            return
        }

        val emptyAttachList = data.filter {
            it.required == true && it.kind == 8 && it.attachAdapter?.data.isNullOrEmpty()
        }

        if (emptyAttachList.isNotEmpty()) {
            val currentBean = emptyAttachList[0]
            showToast(currentBean.title + "不能为空")
            scrollToBasicDataByBean(currentBean)
            return
        }

        val emptyMultiLevelList = data.filter {
            // A multi-level field counts as filled only when the last level of its result has a
            // non-null valueStr.
            it.required == true && it.kind == 9 && it.multiLevelResult?.lastOrNull()?.valueStr == null
        }
        if (emptyMultiLevelList.isNotEmpty()) {
            val currentBean = emptyMultiLevelList[0]
            showToast(currentBean.title + "不能为空")
            scrollToBasicDataByBean(currentBean)
            return
        }

        val saveBean = getSaveBean()
        XLog.d("保存的数据：" + gson.toJson(saveBean))
        // Returns without a message if the workflow or customer id is null, since each Elvis is
        // evaluated while the arguments are built.
        mCreateOrderPresenter.createWorkOrder(
            saveBean,
            currentWorkflow?.id ?: return,
            currentCustomer?.id ?: return,
            currentWorkOrder?.version,
            binding.groupApprovalPerson.isVisible
        )
    }

    /**
     * Runs the same field checks as saveCreateOrder but skips the type and approver checks.
     * Pending attachment deletions are sent along with the save.
     */
    private fun saveModifyOrder() {
        if (currentWorkOrder == null) {
            showToast("未请求到工单数据，请稍后重试")
            return
        }

        val requiredBeans = data.filter {
            it.required == true && it.valuesStr.isNullOrEmpty() && it.kind != 8 && it.kind != 9
        }

        if (requiredBeans.isNotEmpty()) {
            val currentBean = requiredBeans[0]
            showToast(currentBean.title + "不能为空")
            scrollToBasicDataByBean(currentBean)
            return
        }

        val emptyAttachList = data.filter {
            it.required == true && it.kind == 8 && it.attachAdapter?.data.isNullOrEmpty()
        }

        if (emptyAttachList.isNotEmpty()) {
            val currentBean = emptyAttachList[0]
            showToast(currentBean.title + "不能为空")
            XLog.d("滑动到附件类型的具体位置")
            scrollToBasicDataByBean(currentBean)
            return
        }

        val emptyMultiLevelList = data.filter {
            it.required == true && it.kind == 9 && it.multiLevelResult?.lastOrNull()?.valueStr == null
        }
        if (emptyMultiLevelList.isNotEmpty()) {
            val currentBean = emptyMultiLevelList[0]
            showToast(currentBean.title + "不能为空")
            scrollToBasicDataByBean(currentBean)
            return
        }

        val formBean = getSaveBean()
        // pageType SUSPENDED activates through process_instance_id and returns silently if that is
        // null. Every other edit goes through approvalWorkOrder.
        if (pageType == WorkOrderPageType.SUSPENDED) {
            mCreateOrderPresenter.activateWorkOrder(
                formBean,
                currentWorkOrder?.process_instance_id ?: return,
                delAttachmentSb.toString(),
                currentWorkOrder?.version,
                binding.groupApprovalPerson.isVisible
            )
        } else {
            mCreateOrderPresenter.approvalWorkOrder(
                formBean,
                false,
                delAttachmentSb.toString(),
                currentWorkOrder?.version,
                binding.groupApprovalPerson.isVisible
            )
        }
    }

    /**
     * Scrolls only to a row that is already laid out; findViewByPosition returns null otherwise
     * and nothing moves. Example: list top 200 and row top 500 give scrollTo(0, 640), leaving a 60
     * pixel margin above the row.
     */
    private fun scrollToBasicDataByBean(fieldBean: WorkOrderFieldBean) {
        val pos = data.indexOfFirst { workOrderFieldBean: WorkOrderFieldBean ->
            workOrderFieldBean.id == fieldBean.id
        }
        XLog.d("scrollToBasicDataByBean pos:" + pos)
        if (pos > -1 && pos < adapter.itemCount) {
            val view = binding.recyclerWorkOrderInfo.layoutManager?.findViewByPosition(pos)
            XLog.d("滑动到基础数据类型具体位置：pos:$pos")
            if (view != null) {
                XLog.d("basic view top:" + (binding.recyclerWorkOrderInfo.top + view.top))
                binding.scrollView.scrollTo(0, binding.recyclerWorkOrderInfo.top + view.top - 60)
            }
        }
    }

    /**
     * The right title button is the save action for both modes.
     */
    override fun btnRightClick() {
        if (isCreate) {
            //保存新建工单
            saveCreateOrder()
        } else {
            //保存编辑后的工单
            saveModifyOrder()
        }
    }

    /**
     * The initial type is taken once, when the dialog is first built; the click handler below
     * resets it on every show.
     */
    private val choicePriorityDialog: ChoiceWorkOrderPriorityDialog by lazy {
        ChoiceWorkOrderPriorityDialog(this, priorityList, currentPriority.type).setSureClick(PrioritySelected(this))
    }

    override fun setListener() {
        binding.viewOrderType.throttleClick {
            choiceWorkflowDialog.show()
        }

        binding.viewPriority.throttleClick {
            choicePriorityDialog.show()
            // Syncs the dialog to the current priority, which may have changed after an edit-mode
            // load.
            choicePriorityDialog.setCurrentType(currentPriority.type)
        }

        binding.viewApprovalPerson.throttleClick {
            // Blocked only in create mode before a first node is loaded; edit mode always opens
            // the approver page, with next.role possibly null.
            if (currentWorkOrder == null && isCreate) {
                showToast("请选择工单类型后再选择处理人")
                return@throttleClick
            }
            this@CreateWorkOrderActivity.toChangeApprovalPerson(
                currentWorkOrder?.next?.role,
                currentAgent = currentAgent
            )
        }
    }

    /**
     * Create mode loads only the customer, and edit mode loads work order data; if a needed id
     * extra is missing, nothing is requested and every save is refused.
     */
    override fun initData() {
        if (isCreate) {
            val id = customerId
            if (id != null) {
                mCreateOrderPresenter.requestCustomerDetail(id)
            }
        } else {
            val workOrderId = workOrderId
            val workflow_id = workflow_id
            val customerId = customerId
            if (workOrderId != null && workflow_id != null && customerId != null) {
                mCreateOrderPresenter.requestBasicData(
                    workOrderId,
                    workflow_id,
                    customerId
                )
            }
        }
    }

    /**
     * Rebuilds every attachment field's adapter from its raw value, which is read only when it is
     * a List, then swaps the whole list into the adapter.
     */
    private fun refreshUI(fields: List<WorkOrderFieldBean>) {
        fields.forEach { field ->
            if (field.kind == 8) {
                val localList = ArrayList<AttachmentBean>()
                (field.value as? List<*>)?.toNetAttachmentBean()?.forEach {
                    localList.add(it.toLocalAttachmentBean())
                }
                field.attachAdapter = WorkOrderAttachmentAdapter(
                    field,
                    localList
                ) { bean: WorkOrderFieldBean, attachmentBean: AttachmentBean, pos: Int, deletePress: Boolean ->
                    if (deletePress) {
                        currentAttachmentAdapter = bean.attachAdapter
                        val attachAdapter = bean.attachAdapter
                        // Deletes only when the tapped position still exists in the list, so a
                        // stale position is ignored.
                        if (attachAdapter != null && (attachAdapter.data?.size ?: 0) > pos) {
                            delAttachment(attachmentBean, pos)
                        }
                    } else {
                        openAttachment(attachmentBean)
                    }
                }
            }
        }
        adapter.data = fields
        adapter.notifyDataSetChanged()
    }

    /**
     * A local file opens from its uri. A remote one is opened from the cache when already
     * downloaded, otherwise it is downloaded and opened in onSuccess.
     */
    private fun openAttachment(attachment: AttachmentBean) {
        if (attachment.isLocal) {
            OpenFileUtils.getInstance().openUri(this, attachment.mimeType, attachment.uri)
        } else {
            val builder = PermissionUtil.with(this)
            builder.setRxPermissions(RxPermissions(this))
            builder.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            builder.callBack {
                this.initCacheFile()
                // An attachment with an empty or null url does nothing after permission is
                // granted.
                if (attachment.url.orEmpty().isNotEmpty()) {
                    if (mDownloadPresenter.hasExistFile(
                            attachment.url.orEmpty()
                        )
                    ) {
                        val path = mDownloadPresenter.getFilePathByUrl(
                            attachment.url.orEmpty()
                        )
                        OpenFileUtils.getInstance().openFile(this, path)
                    } else {
                        // The attachment url is percent-encoded and passed as a query parameter to
                        // a fixed download endpoint; the file name is taken from the original url.
                        mDownloadPresenter.download(
                            "https://files.example/callcenter/download/file?url="+ Uri.encode(attachment.url.orEmpty()),
                            fileName = mDownloadPresenter.getFileName(attachment.url.orEmpty()),
                            showLoading = true
                        )
                    }
                }
            }
            builder.build()
        }
    }

    /**
     * Confirmation comes first; the pos passed on here is the index later removed in
     * deleteFileSuccess.
     */
    private fun delAttachment(attachment: AttachmentBean, pos: Int) {
        // A file uploaded on this page is deleted on the server straight away. A file already saved
        // waits: its url joins the comma-separated delAttachmentSb, which is sent with
        // activateWorkOrder or approvalWorkOrder, and only the local row is removed now.
        ConfirmDialog(this, "确认删除该文件？").setSureListener(DeleteAttachmentAction(attachment, this, pos)).show()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCreateWorkOrderBinding {
        return ActivityCreateWorkOrderBinding.inflate(inflater)
    }

    /**
     * Creates the three presenters and registers them on one PowerPresenter; this is where the
     * lateinit presenter fields get their values.
     */
    override fun createPresenter(): PowerPresenter {
        val powerPresenter = PowerPresenter(this)
        mCreateOrderPresenter = CreateWorkOrderPresenter()
        mUploadPresenter = BaseUploadPresenter()
        mDownloadPresenter = BaseDownloadPresenter()
        powerPresenter.requestPresenter(mCreateOrderPresenter, mUploadPresenter, mDownloadPresenter)
        return powerPresenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: PageReqCode.choiceAttachmentReqCode is the file picker,
        // PageReqCode.multiChoicesReqCode the multi-choice page, and
        // PageReqCode.choiceApprovalPersonReqCode returns an AgentBean under "choiceAgent".
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PageReqCode.choiceAttachmentReqCode -> choiceAttachmentResult(data)
                PageReqCode.multiChoicesReqCode -> if (data != null) {
                    multiChoicesResult(data)
                }
                PageReqCode.choiceApprovalPersonReqCode -> {
                    if(data != null) {
                        currentAgent = data.getParcelableExtra<AgentBean>("choiceAgent")
                        binding.tvApprovalPerson.text = currentAgent?.agentShow()
                    }
                }
            }
        }
    }

    /**
     * Replaces the tapped field's items with the returned list and joins the chosen texts with
     * "/". Example: chosen A and C give valuesStr "A/C", value ["A","C"], and the same text on
     * screen. A null list leaves valuesStr "" and value empty.
     */
    private fun multiChoicesResult(data: Intent) {
        val newDictItems = data.getParcelableArrayListExtra<DictItemBean>("options")
        currentFieldBean?.dictBean?.items = newDictItems
        val choices = newDictItems?.filter {
            it.isChoices
        }
        val vals = ArrayList<String>()
        var isFirst = true
        val sb = StringBuilder()
        choices?.forEach {
            if (isFirst.not()) {
                sb.append("/")
            }
            isFirst = false
            sb.append(it.item)
            vals.add(it.item ?: "")
        }
        currentFieldBean?.valuesStr = sb.toString()
        currentFieldBean?.value = vals
        currentChoiceTv?.text = sb.toString()
    }

    /**
     * A null data uri, as from a picker with no selection, uploads nothing.
     */
    private fun choiceAttachmentResult(data: Intent?) {
        val fileUri = data?.data
        if (fileUri != null) {
            val attachmentBean = getAttachmentBeanByUri(
                fileUri,
                data?.type ?: ""
            )
            // An oversize file is refused only when its mime type is known and is not an image;
            // oversize images and files of unknown type are still uploaded.
            if (attachmentBean.overSize()) {
                if (attachmentBean.mimeType!= null && attachmentBean.mimeType?.startsWith("image")?.not() == true) {
                    showToast(R.string.attachment_oversize_tips)
                    return
                }
            }
            mUploadPresenter.uploadFile(attachmentBean)
        }
    }

    /**
     * Set by choiceClick and read by the date callbacks and multiChoicesResult; it stays on the
     * last tapped field.
     */
    private var currentFieldBean: WorkOrderFieldBean? = null

    private var currentChoiceTv: TextView? = null

    /**
     * Only the display string is stored; it becomes the field's valuesStr, which getFormBean sends
     * for kind 5.
     */
    override fun dateChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr
    }

    /**
     * Same as dateChoicer, for kind 6 fields.
     */
    override fun dateTimeChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr
    }

    /**
     * A null customer clears the name and later makes saveCreateOrder return silently.
     */
    override fun getCustomerSuccess(customer: CustomerDetailBean?) {
        currentCustomer = customer
        binding.tvCustomerName.text = currentCustomer?.truename ?: ""
    }

    /**
     * Handles both the edit-mode first load and a type switch in create mode. Fields still in the
     * adapter are the previous form's, so their uploaded files are collected and deleted before
     * the new fields replace them.
     */
    override fun getFirstNodeSuccess(workOrder: WorkOrderBean?, fields: List<WorkOrderFieldBean>) {
        currentWorkOrder = workOrder
        // In edit mode priority and type name come from the work order; in create mode the name
        // comes from the picked workflow and the priority stays as chosen.
        if (isCreate.not()) {
            currentPriority = getPriorityBean(workOrder?.priority)
            binding.tvPriority.text = currentPriority.name
            binding.tvOrderType.text = workOrder?.flow_name.orEmpty()
        } else {
            binding.tvOrderType.text = currentWorkflow?.name.orEmpty()
        }

        // attachments already uploaded for the previous form are deleted on the server
        val attachList = adapter.data.filter {
            it.kind == 8
        }
        attachList.forEach {
            it.attachAdapter?.data?.forEach { bean ->
                if (bean?.url.orEmpty().isNullOrEmpty().not()) {
                    if (delAttachmentSb.isNotEmpty()) {
                        delAttachmentSb.append(",")
                    }
                    delAttachmentSb.append(bean?.url)
                }
            }
        }

        // This call passes a null bean, so deleteFileSuccess clears the pending list once the
        // server confirms.
        if (delAttachmentSb.isNotEmpty()) {
            mUploadPresenter.deleteFile(delAttachmentSb.toString(), null)
        }
        data = fields

        refreshUI(fields)
        // A null work order leaves the approver row as it was.
        refreshNextApproval(workOrder ?: return)
    }

    /**
     * Builds an agent from the next node's assignee, or returns null when the assignee is blank or
     * the literal "${assignee}" placeholder.
     */
    private fun getCurrentAgentByWorkOrder(): AgentBean? {
        if (currentWorkOrder == null) {
            return null
        }
        if (currentWorkOrder?.next?.assignee.isNullOrBlank().not()) {
            if (currentWorkOrder?.next?.assignee != "\${assignee}") {
                return AgentBean(
                    currentWorkOrder?.next?.assigneeName,
                    currentWorkOrder?.next?.assigneeNum,
                    id = currentWorkOrder?.next?.assignee
                )
            }
        }
        return null
    }

    /**
     * Any value besides 0 and 1, null included, maps to type 2, e.g. null gives the entry with
     * type 2.
     */
    private fun getPriorityBean(priority: Int?): PriorityBean {
        return when(priority) {
            0 -> {
                PriorityBean("紧急", 0)
            }
            1 -> {
                PriorityBean("重要", 1)
            }
            else -> {
                PriorityBean("普通", 2)
            }
        }
    }

    /**
     * For version 2 the approver row shows only when a next node exists with nextAssigneeType 5;
     * in other cases it shows whenever next has an id. Its visibility decides whether saving needs
     * an agent and is passed to the presenter.
     */
    private fun refreshNextApproval(b: WorkOrderBean) {
        if (currentWorkOrder?.version == 2) {
            if (currentWorkOrder?.next == null) {
                binding.groupApprovalPerson.isVisible = false
                return
            }
            if (currentWorkOrder?.next?.nextAssigneeType != 5) {
                binding.groupApprovalPerson.isVisible = false
                return
            }
        }

        binding.groupApprovalPerson.isVisible = currentWorkOrder?.next?.id != null

        // An empty assignee or the unfilled placeholder leaves no preset handler, so the user must
        // pick one when the row is shown.
        if (b.next?.assignee.isNullOrEmpty() || b.next?.assignee == "\${assignee}") {
            currentAgent = null
            binding.tvApprovalPerson.text = ""
        } else {
            currentAgent = getCurrentAgentByWorkOrder()
            binding.tvApprovalPerson.text = currentAgent?.agentShow()
        }
    }

    /**
     * A finished download opens at once from the local path.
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
     * Appends the uploaded file to the list last chosen for upload; a null bean changes nothing.
     */
    override fun uploadResult(url: String?, b: AttachmentBean?) {
        if (b != null) {
            currentAttachmentAdapter?.data?.add(b)
            currentAttachmentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * With a bean, this confirms a single delete and removes the row at position from the current
     * attachment list. Without one, it confirms the batch delete from getFirstNodeSuccess and
     * empties the pending urls.
     */
    override fun deleteFileSuccess(filePath: String, b: AttachmentBean?, position: Int) {
        if (b != null) {
            currentAttachmentAdapter?.data?.removeAt(position)
            currentAttachmentAdapter?.notifyDataSetChanged()
        } else {
            delAttachmentSb.clear()
        }
    }

    private var dicts: List<DictBean>? = null

    /**
     * Matches each field to the dictionary whose id equals its dict_id and marks its saved
     * selections. Only kinds 2, 3 and 4 are handled, and the first match wins.
     */
    override fun getDictSuccess(dictList: List<DictBean>) {
        dicts = dictList
        data.forEach { field ->
            val currentBeans = dictList.filter {
                it.id == field.dict_id
            }
            if (currentBeans.isNotEmpty()) {
                when (field.kind) {
                    2 -> {
                        setSingleDict(currentBeans[0].copyData(), field)
                    }
                    3 -> {
                        setMultiDict(currentBeans[0].copyData(), field)
                    }
                    4 -> {
                        setSpinnerDict(currentBeans[0].copyData(), field)
                    }
                }
            }
        }
    }

    /**
     * Marks only the first item whose text equals valuesStr, so duplicate item texts leave later
     * ones unmarked.
     */
    private fun setSingleDict(dictBean: DictBean, field: WorkOrderFieldBean) {
        if (field.valuesStr.isNullOrEmpty().not() && dictBean.items.isNullOrEmpty().not()) {
            dictBean.items?.firstOrNull { item: DictItemBean ->
                item.item == field.valuesStr
            }?.isChoices = true
        }
        field.dictBean = dictBean
    }

    /**
     * A String value marks one matching item. A list whose first element is a String marks every
     * item, at any depth, whose text is in the list.
     */
    private fun setMultiDict(dictBean: DictBean, field: WorkOrderFieldBean) {
        if (field.valuesStr.isNullOrEmpty().not() && dictBean.items.isNullOrEmpty().not() && field.value != null) {
            if (field.value is String) {
                dictBean.items?.firstOrNull { item: DictItemBean ->
                    item.item == field.valuesStr
                }?.isChoices = true
            }
            val value = field.value
            if (value is List<*> && value.isNotEmpty() && value[0] is String) {
                //回显字典数据
                setDictChoice(dictBean, value as List<String>)
            }
        }
        field.dictBean = dictBean
    }

    /**
     * Uses the same marking rules as setMultiDict, for spinner (kind 4) fields.
     */
    private fun setSpinnerDict(dictBean: DictBean, field: WorkOrderFieldBean) {
        if (field.valuesStr.isNullOrEmpty().not() && dictBean.items.isNullOrEmpty().not() && field.value != null) {
            if (field.value is String) {
                dictBean.items?.firstOrNull { item: DictItemBean ->
                    item.item == field.valuesStr
                }?.isChoices = true
            }
            val value = field.value
            if (value is List<*> && value.isNotEmpty() && value[0] is String) {
                //回显字典数据
                setDictChoice(dictBean, value as List<String>)
            }
        }
        field.dictBean = dictBean
    }

    private fun setDictChoice(dictBean: DictBean, value: List<String>) {
        dictBean.items?.forEach {
            setDictItemChoice(it, value)
        }
    }

    /**
     * Walks the children too, so ["C"] marks child C of B without marking B.
     */
    private fun setDictItemChoice(fieldBean: DictItemBean, value: List<String>) {
        if (value.contains(fieldBean.item)) {
            fieldBean.isChoices = true
        }
        fieldBean.childs?.forEach {
            setDictItemChoice(it, value)
        }
    }

    /**
     * Posts pageType under the "refreshWorkOrderList" tag so subscribers can reload, then closes
     * the page.
     */
    override fun approvalWorkOrderSuccess() {
        EventBus.getDefault().post(pageType, "refreshWorkOrderList")
        finish()
    }

    /**
     * Called after the pending deletions sent from the back dialog are done; closing the page
     * completes that back action.
     */
    override fun delFileSuccess() {
        finish()
    }

    override fun getBtnRightText(): String {
        return "保存"
    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }
}
