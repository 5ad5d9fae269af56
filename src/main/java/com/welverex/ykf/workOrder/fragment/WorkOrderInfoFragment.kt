/*
 * Shows one work order's details: header fields, priority and overdue markers, a list of the
 * order's form records, and a bottom action bar whose buttons depend on the page type and the
 * order's version. The host activity pushes each loaded order in through setWorkOrderDetailInfo,
 * which stores it in currentWorkOrder, currentAgent and currentCustomer. The button handlers read
 * that stored state, so they act on the last order pushed in. Approving either submits directly,
 * asks for a branch in a dialog, or opens ApprovalWorkOrderActivity for a result. Changing the
 * handler goes through toChangeApprovalPerson and returns through onActivityResult. Presenter
 * results for claiming, approving, changing the handler, customer lookup, agent roles and
 * attachment downloads come back through the view-interface callbacks.
 */
package com.welverex.ykf.workOrder.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import com.elvishew.xlog.XLog
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.base.view.ChooseAgentByRolesDialog
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.extensions.toChangeApprovalPerson
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.FragmentWorkOrderInfoBinding
import com.welverex.ykf.workOrder.activity.ApprovalWorkOrderActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import com.welverex.ykf.workOrder.adapter.WorkOrderRecordAdapter
import com.welverex.ykf.workOrder.bean.BranchBean
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderFormBean
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean
import com.welverex.ykf.workOrder.bean.WorkOrderOptionItemBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderInfoView
import com.welverex.ykf.workOrder.presenter.WorkOrderInfoPresenter
import com.welverex.ykf.workOrder.view.ApprovalOptionDialog
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.Serializable

/**
 * 工单详情 内容 fragment
 */
class WorkOrderInfoFragment(
    val pageType: Int = WorkOrderPageType.OTHER,
    val workOrderId: String? = null,
    val workflowId: String? = null
) : BaseWelverexFragment<FragmentWorkOrderInfoBinding, MvpView, PowerPresenter>(),
    IWorkOrderInfoView, IDownloadView {

    /**
     * Used by both the attachment-click lambda and the IDownloadView callbacks below. It is
     * assigned only in createPresenter, so that must run before any attachment is tapped.
     */
    lateinit var mDownloadPresenter: BaseDownloadPresenter

    /**
     * Registered with the same PowerPresenter as the download presenter. Every claim, approve,
     * handler-change and customer lookup in this fragment goes through it.
     */
    private lateinit var mWorkOrderInfoPresenter: WorkOrderInfoPresenter

    private lateinit var adapter: WorkOrderRecordAdapter

    private lateinit var stateLayout: StateLayout

    /**
     * Null until the first setWorkOrderDetailInfo call. The approve, change-handler and
     * button-layout logic all read next, current, layouts and version from it.
     */
    private var currentWorkOrder: WorkOrderBean? = null

    private var changeCurrentApprovalDialog: ChooseAgentByRolesDialog? = null

    /**
     * Rebuilt from the assignee fields on each refresh and replaced by the agent picked in the
     * handler-change flow. It is compared by id so that picking the same agent sends nothing.
     */
    private var currentAgent: AgentBean? = null

    /**
     * Filled either by the host activity or by getCustomerDetail. It is forwarded to the approval
     * page and to the record adapter.
     */
    private var currentCustomer: CustomerDetailBean? = null

    /**
     * Read from login preferences on first use, which happens in getAgentRolesSuccess when
     * matching the logged-in agent against role members.
     */
    private val agentId: String by lazy {
        LoginPreferences.getPreferences().getAgentId()
    }

    //审核选项列表弹框
    private var approvalOptionDialog: ApprovalOptionDialog? = null

    /**
     * Only the first refresh lays out the buttons by pageType. Every later setWorkOrderDetailInfo
     * call uses setApprovalBtn whatever the page type.
     */
    private var isFirstInit = true


    /**
     * Delivered through EventBus because useEventBus returns true. It changes only the displayed
     * name, not currentCustomer.
     */
    @Subscriber(tag = "refreshCustomerName")
    fun refreshData(customerName: String) {
        binding.tvPersonName.text = customerName
    }

    override fun initView() {
        // The action bar and overdue marker stay hidden until setWorkOrderDetailInfo decides
        // whether to show them.
        binding.shadowLayout.visibility = View.GONE
        binding.imageOvertime.visibility = View.GONE

        binding.tvApprovalProgressLabel.visibility = View.GONE
        binding.tvApprovalProgress.visibility = View.GONE

        binding.tvApprovalProgress.text = ""
        binding.tvApprovalDate.text = ""

        binding.tvCreateDate.text = ""
        binding.tvCreateAgentNum.text = ""
        binding.tvCreateAgentName.text = ""

        // On tap, storage permissions are requested first. Once they are granted, a file already
        // cached for the attachment's url is opened. Otherwise it is downloaded and then opened
        // from onSuccess.
        val onAttachmentClick: (NetAttachmentBean) -> Unit =
            { b: NetAttachmentBean ->
                val builder = PermissionUtil.with(activity)
                builder.setRxPermissions(RxPermissions(this))
                builder.request(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                builder.callBack {

                    // The cache directory is prepared before hasExistFile and getFilePathByUrl
                    // look for the file.
                    requireContext().initCacheFile()
                    // An attachment without a url does nothing, even after permission is granted.
                    if (b.url.isNullOrEmpty()) {
                        return@callBack
                    } else {
                        if (mDownloadPresenter.hasExistFile(b.url)) {
                            val filePathByUrl =
                                mDownloadPresenter.getFilePathByUrl(b.url)
                            OpenFileUtils.getInstance()
                                .openFile(requireContext(), filePathByUrl)
                        } else {
                            // Uri.encode escapes the attachment url so its own ?, & and / stay
                            // inside the single url query parameter.
                            val url =
                                "https://files.example/callcenter/download/file?url=" +
                                    Uri.encode(b.url)
                            // The file name is taken from the attachment's own url, not from the
                            // download URL built above.
                            mDownloadPresenter.download(
                                url,
                                fileName = mDownloadPresenter.getFileName(b.url),
                                showLoading = true
                            )
                        }
                    }

                }
                builder.build()
            }

        // Starts empty. setWorkOrderHistoryInfo replaces the data each time an order is pushed in.
        adapter = WorkOrderRecordAdapter(
            requireContext(),
            emptyList(),
            onAttachmentClick
        )

        // Attached to the recycler by config. It shows loading until the history arrives and then
        // switches to an empty or success state.
        stateLayout = StateLayout(requireContext())

        stateLayout.setBackgroundColor(requireContext().getColorX(R.color.transparent))

        binding.recyclerWorkOrderInfo.config(stateLayout, adapter, WrapContentLinearLayoutManager(context))
        binding.recyclerWorkOrderInfo.setHasFixedSize(true)

        stateLayout.setLoadingState()
    }

    /**
     * 设置底部按钮显示
     */
    private fun setBottomBtnView() {
        // Runs only on the first refresh. An UNCLAIMED page gets the claim button, a BACKLOG page
        // gets the approval layout chosen by version, and any other page keeps the bar hidden.
        when (pageType) {
            //未领取 只有一个领取按钮
            WorkOrderPageType.UNCLAIMED -> {
                setUnclaimedBtn()

            }
            WorkOrderPageType.BACKLOG -> {
                setApprovalBtn()
            }
            else -> {
                binding.shadowLayout.visibility = View.GONE
            }
        }
    }

    override fun setListener() {
        // tvLeft and tvRight are visible only in the non-version-2 layout of setApprovalBtn.
        binding.tvLeft.throttleClick {
            approvalWorkOrder()
        }

        binding.tvRight.throttleClick {
            changeCurrentApproval()
        }

        //单个按钮 领取 或 审核工单
        binding.tvSingle.throttleClick {
            // Dispatches on the button's current label, so the labels set in setUnclaimedBtn and
            // setApprovalBtn must match these strings exactly. Without a workOrderId a tap does
            // nothing.
            workOrderId?.apply {
                when (binding.tvSingle.text.toString().trim()) {
                    "领取" -> mWorkOrderInfoPresenter.claimWorkOrder(this)
                    "审核工单" -> approvalWorkOrder()
                }
            }
        }

    }

    /**
     * 审核工单
     */
    private fun approvalWorkOrder() {
        val nextBean = currentWorkOrder?.next
//        查看是否配置分支线
        val brach = nextBean?.branch
        // Without branches, the order is submitted directly only when the next step has no id and
        // the order has no layouts, or has layouts with an empty rows list. For example, next.id
        // null with rows empty gives submitWorkOrder(null). A non-null next.id, or layouts with
        // null rows, opens the approval page instead.
        if (brach.isNullOrEmpty()) {
//           没有分支线
            val id = nextBean?.id
            if (id == null) {
                if (currentWorkOrder?.layouts == null) {
                    submitWorkOrder(null)
                    return
                }
                if (currentWorkOrder?.layouts?.rows?.isEmpty() == true) {
                    submitWorkOrder(null)
                    return
                }
            }

//            跳转审批工单界面
            toApprovalPage(false)
        } else {
            // The dialog is built once, from the first order's branch list, and reused. Later
            // refreshes do not rebuild it with new branches.
            if (approvalOptionDialog == null) {
                approvalOptionDialog = ApprovalOptionDialog(requireContext(), brach).setOnItemCLick {

                    // An ending branch with no form rows is submitted at once, carrying its name.
                    // Any other branch opens the approval page with that branch.
                    if (it.is_end == true) {
                        if (it.layouts == null) {
                            submitWorkOrder(it)
                            return@setOnItemCLick
                        }
                        if (it.layouts?.rows?.isEmpty() == true) {
                            submitWorkOrder(it)
                            return@setOnItemCLick
                        }
                    }
                    toApprovalPage(true, it)

                }
            }
            approvalOptionDialog?.show()
        }
    }

    /**
     * 审核工单  (各种 审核操作)
     */
    private fun submitWorkOrder(it: BranchBean?) {
        // A direct submission with an empty form. approve holds the chosen branch name, or null
        // when there are no branches.
        val submitWorkOrderBean = SubmitWorkOrderBean()
        //工单审核结果, 有分支线的会携带所选分支的名称

        submitWorkOrderBean.approve = it?.name
        submitWorkOrderBean.id = currentWorkOrder?.id
        submitWorkOrderBean.workflow_id = currentWorkOrder?.workflow_id
        submitWorkOrderBean.priority = currentWorkOrder?.priority
        submitWorkOrderBean.form = WorkOrderFormBean(emptyList())
        mWorkOrderInfoPresenter.approvalWorkOrder(submitWorkOrderBean, currentWorkOrder?.version)
    }

    /**
     * 审核 跳转审核页面
     */
    private fun toApprovalPage(isFromBranch: Boolean = false, branchBean: BranchBean? = null) {

        // ApprovalWorkOrderActivity reads these extras. currentBranch is added only for the branch
        // path.
        val intent = Intent()

        intent.putExtra("isFromBranch", isFromBranch)
        if (isFromBranch) {
            // These casts require BranchBean and CustomerDetailBean to be Serializable when
            // non-null.
            intent.putExtra("currentBranch", branchBean as Serializable?)
        }
        intent.putExtra("currentCustomer", currentCustomer as Serializable?)
        intent.putExtra("workOrderId", workOrderId)

        intent.setClass(requireContext(), ApprovalWorkOrderActivity::class.java)
        // PageReqCode.approvalWorkOrderReqCode is the code onActivityResult treats as a finished
        // approval.
        startActivityForResult(intent, PageReqCode.approvalWorkOrderReqCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Cancelled pages leave state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // PageReqCode.choiceApprovalPersonReqCode results carry the chosen agent under
                // "choiceAgent".
                PageReqCode.choiceApprovalPersonReqCode -> {
                    data?.let {
                        val choiceAgent = it.getParcelableExtra<AgentBean>("choiceAgent")
                        // Equal ids mean no change, including when both are null, so no request is
                        // sent.
                        if (currentAgent?.id == choiceAgent?.id) {
                            return
                        }
                        currentAgent = choiceAgent
                        exChangeCurrentAgent()
                    }
                }
                // The approval page finished its own submission, so the same success handling runs
                // here: toast, list refresh and closing the activity.
                PageReqCode.approvalWorkOrderReqCode -> {
                    approvalWorkOrderSuccess()
                }
            }
        }
    }

    /**
     * 变更处理人 提交数据
     */
    private fun exChangeCurrentAgent() {
        // The change is sent only when a workOrderId exists.
        workOrderId?.apply {
            mWorkOrderInfoPresenter.changeCurrentApprovalPerson(this, currentAgent?.id)
        }
    }

    private fun changeCurrentApproval() {
        // Passes the current step's role and the current handler to toChangeApprovalPerson. Before
        // an order is loaded, a tap does nothing.
        currentWorkOrder?.let {
            toChangeApprovalPerson(
                it.current?.role,
                false,
                null,
                currentAgent
            )
        }
    }

    /**
     * 点击单个按钮 领取 或 变更处理人
     */
    private fun singleBtnClick(id: String) {
        // Page type WorkOrderPageType.UNCLAIMED always claims. Page type WorkOrderPageType.BACKLOG
        // acts only when the label reads "变更处理人".
        when (pageType) {
            WorkOrderPageType.UNCLAIMED -> {
                mWorkOrderInfoPresenter.claimWorkOrder(id)
            }
            WorkOrderPageType.BACKLOG -> {
                if (binding.tvSingle.text.toString().trim() == "变更处理人") {
                    changeCurrentApproval()
                }
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWorkOrderInfoBinding {
        return FragmentWorkOrderInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Both lateinit presenters are assigned here before registration. Using either one before
     * createPresenter throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): PowerPresenter {
        val powerPresenter = PowerPresenter(this)
        mDownloadPresenter = BaseDownloadPresenter()
        mWorkOrderInfoPresenter = WorkOrderInfoPresenter()
        powerPresenter.requestPresenter(mDownloadPresenter, mWorkOrderInfoPresenter)
        return powerPresenter
    }

    override fun onSuccess(path: String) {
        XLog.d("下载成功：$path")
        // Opens the downloaded file as soon as the download completes.
        OpenFileUtils.getInstance().openFile(requireContext(), path)
    }

    override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
        XLog.d("${fileSizeDownloaded}onProgress:$fileSize")
    }

    override fun onError() {
        XLog.e("下载失败")
    }

    override fun initData() {}



    override fun getCustomerDetail(b: CustomerDetailBean) {
        // The result of the lookup started in setWorkOrderDetailInfo. The record adapter picks it
        // up only on its next history refresh.
        currentCustomer = b
    }


    /**
     * 刷新工单明细
     */
    fun setWorkOrderDetailInfo(b: WorkOrderBean, customerInfo: CustomerDetailBean?) {

        // Overwritten even with null, and null triggers the customer lookup further down.
        currentCustomer = customerInfo

        currentWorkOrder = b
//      工单明细record 展示
        setWorkOrderHistoryInfo(b.task_history)

        if (isFirstInit) {
            setBottomBtnView()
            isFirstInit = false
        } else {
            setApprovalBtn()
        }
//      工单优先级图标
        if (b.is_finish == true) {
            binding.imagePriority.visibility = View.GONE
        } else {

            // Priority 1 shows the importance icon and 0 the emergency icon. Any other value, or a
            // finished order, hides it.
            when (b.priority) {
                1 -> {
                    binding.imagePriority.visibility = View.VISIBLE
                    binding.imagePriority.setImageResource(R.drawable.work_order_priority_importance)
                }
                0 -> {
                    binding.imagePriority.visibility = View.VISIBLE
                    binding.imagePriority.setImageResource(R.drawable.work_order_priority_emergency)
                }
                else -> {
                    binding.imagePriority.visibility = View.GONE
                }
            }
        }
//      工单类型
        binding.tvOrderType.text = "工单类型：${b.flow_name}"

//      工单状态 是否已逾期/已完成
        if (b.is_finish == true) {
            binding.tvStatus.text = "已完成"
            binding.tvStatus.setTextColor(requireContext().getColorX(R.color.color_72C648))
        } else {
            // The order counts as overdue if either remaining time is negative, with null treated
            // as 0. The marker is only ever turned on here; initView is the only place that hides
            // it.
            if ((b.expire_time_total ?: 0L) < 0L) {
                binding.imageOvertime.visibility = View.VISIBLE
            } else if ((b.expire_time ?: 0L) < 0L) {
                binding.imageOvertime.visibility = View.VISIBLE
            }
        }

        // The lookup runs only when no customer was supplied and the order has a customer_id. Its
        // result arrives in getCustomerDetail.
        if (currentCustomer == null) {
            b.customer_id?.apply {
                mWorkOrderInfoPresenter.getCustomerInfo(this)
            }
        }
        binding.tvPersonName.text = b.customer_name

        binding.tvOrderNo.text = b.transaction_id

        if (b.is_completed == true) {
            binding.tvApprovalProgress.text = "已完成"
        } else {
            // The progress text is "name-" followed by the assignee name. For example, name
            // "Review" with assignee_name "A" gives "Review-A". A blank assignee or the literal
            // ${assignee} placeholder shows only "Review-".
            val prefix = if (b.name.isNullOrEmpty()) "" else "${b.name}-"
            if (b.assignee.isNullOrBlank() || b.assignee == "\${assignee}") {
                binding.tvApprovalProgress.text = prefix
            } else {
                binding.tvApprovalProgress.text = prefix + b.assignee_name
            }
        }

        // A blank assignee leaves no current handler. Otherwise the handler is rebuilt from the
        // assignee fields so the change-handler picker can show it.
        currentAgent = if (b.assignee.isNullOrBlank()) null else
            AgentBean(
                agent_name = b.assignee_name, agent_num = b.assignee_num,
                id = b.assignee
            )
        // A null time leaves the label without text.
        binding.tvApprovalDate.text = b.parent_end_time?.run {
            getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss")
        }

        binding.tvCreateAgentName.text = b.create_agent_data?.name ?: ""
        binding.tvCreateAgentNum.text = b.agentNum

        binding.tvCreateDate.text = b.start_time?.run {
            getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss")
        }
    }

    /**
     * 设置  已经办的 底部 按钮
     */
    private fun setApprovalBtn() {
        binding.shadowLayout.visibility = View.VISIBLE
        // Version 2 shows a single "审核工单" button, which is dispatched by its label. Other versions
        // show approve on the left and change-handler on the right.
        if (currentWorkOrder?.version == 2) {
            binding.tvSingle.visibility = View.VISIBLE
            binding.tvSingle.text = "审核工单"
            binding.tvLeft.visibility = View.GONE
            binding.tvRight.visibility = View.GONE
        } else {
            binding.tvSingle.visibility = View.GONE

            binding.tvLeft.visibility = View.VISIBLE
            binding.tvLeft.text = "审核工单"
            binding.tvRight.visibility = View.VISIBLE
            binding.tvRight.text = "变更处理人"
        }

    }

    /**
     * The current step's role string is split on commas, and the members of every matching role
     * are collected. The claim button is shown only when the logged-in agent is among them. For
     * example, with "r1,r2", members of r1 and r2 are pooled, and roles not found add nobody. The
     * bar is never hidden here.
     */
    override fun getAgentRolesSuccess(l: List<AgentRolesBean>) {
        currentWorkOrder?.current?.role
            ?.split(",")
            ?.let {
                (mutableListOf<AgentBean>()).apply {
                    it.forEach { role ->
                        val bean =
                            l.find { bean -> bean.id == role }
                        addAll(bean?.childs ?: emptyList())
                    }
                }.let { roleAgents ->
                    val agentBean = roleAgents.find { bean -> bean.id == agentId }
                    //当前坐席属于工单角色时才显示领取按钮
                    if (agentBean != null) {
                        setUnclaimedBtn()
                    }
                }

            }

    }

    /**
     * 设置  未领取的 底部 按钮
     */
    private fun setUnclaimedBtn() {
        binding.shadowLayout.visibility = View.VISIBLE
        binding.tvSingle.visibility = View.VISIBLE
        binding.tvSingle.text = "领取"

        binding.tvLeft.visibility = View.GONE
        binding.tvRight.visibility = View.GONE
    }


    /**
     * 设置  已完成的 底部 按钮
     */
    private fun setFinishBtn() {
        binding.tvSingle.visibility = View.GONE
        binding.tvLeft.visibility = View.GONE
        binding.tvRight.visibility = View.GONE
    }

    /**
     * 设置  已暂停的 底部 按钮
     */
    private fun setSuspendedBtn() {
        binding.tvSingle.visibility = View.GONE
        binding.tvLeft.visibility = View.GONE
        binding.tvRight.visibility = View.GONE
    }

    /**
     * 设置工单 同意/回退 列表 record
     */
    private fun setWorkOrderHistoryInfo(taskHistory: WorkOrderHistoryBean?) {
        if (null == taskHistory) {
            stateLayout.setEmptyState()
        } else {
            // A null form or null rows gives an empty list, which leads to the empty state.
            val rows = taskHistory.form?.rows ?: emptyList()

            val list = rows.fold(ArrayList<WorkOrderOptionItemBean>()) { sum, item ->
                if (item.kind == 9) {
                    // 多级选项：id 不含 "_" 的为一级, 其余归入前一个一级选项
                    val id = item.id
                    // For example, ids "a", "a_1", "a_2", "b" give "a" with multiLevelResult [a,
                    // a_1, a_2] and "b" with [b]. A kind 9 row whose id is empty or contains "_"
                    // is a child.
                    if (!id.isNullOrEmpty() && !id.contains("_")) {
                        val sonEntity =
                            arrayListOf<WorkOrderOptionItemBean>()
                        sonEntity.add(item)
                        item.multiLevelResult = sonEntity
                        sum.add(item)
                    } else {
                        // A child is appended to the previous top-level entry. It is dropped when
                        // there is no such entry, or when that entry has no multiLevelResult, as
                        // non-kind-9 rows do.
                        val lastIndex = sum.size
                        if (lastIndex > 0) {
                            val gstList = sum[lastIndex - 1].multiLevelResult
                            gstList?.add(item)
                        }

                    }
                } else {
                    sum.add(item)
                }
                sum
            }
            // customerInfo is assigned before the data so that rows bind with the current
            // customer.
            adapter.customerInfo = currentCustomer
            adapter.data = list
            adapter.notifyDataSetChanged()
            if (list.isNullOrEmpty()) {
                stateLayout.setEmptyState()
            } else {
                stateLayout.setSuccessState()
            }
        }
    }

    /**
     * 获取工单记录失败
     */
    fun setWorkOrderHistoryFail(isNetError: Boolean) {
        if (isNetError) {
            stateLayout.setEmptyState()
        } else {
            stateLayout.setEmptyState()
        }
    }

    /**
     * 领取工单成功
     */
    override fun claimWorkOrderSuccess() {
        // Refreshes the list for this page type, asks for a switch to the backlog tab and reloads
        // the host. The cast requires the host to be a WorkOrderDetailActivity.
        showToast("工单领取成功")
        EventBus.getDefault().post(pageType, "refreshWorkOrderList")
        EventBus.getDefault().post("", "switchWorkOrderToBacklog")
        (activity as WorkOrderDetailActivity).initData()
    }

    /**
     * 变更工单处理人成功
     */
    override fun changeCurrentApprovalPersonSuccess() {
        showToast("变更处理人成功")
        // The list for this page type refreshes before the detail screen closes.
        EventBus.getDefault().post(pageType, "refreshWorkOrderList")
        activity?.finish()
    }

    /**
     * 处理工单成功
     */
    override fun approvalWorkOrderSuccess() {
        showToast("处理工单成功")
        // Shared by direct submissions and results returned from the approval page.
        EventBus.getDefault().post(pageType, "refreshWorkOrderList")
        activity?.finish()
    }

    override fun getCustomerDetailFail(code: Int, msg: String, isNetError: Boolean) {
    }

    override fun useEventBus(): Boolean = true
}
