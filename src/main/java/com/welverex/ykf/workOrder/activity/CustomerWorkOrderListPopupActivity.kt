/*
 * Shows one customer's work orders as a paged list that can be filtered by workflow type and by
 * status, each picked from a drop-down popup. The customer id comes from the launching intent.
 * Each filter choice is stored in currentType or currentStatus, and the list then reloads from
 * page 1 through getListData, which sends both filters to the presenter. Tapping an order opens
 * either the edit page or the detail page, depending on whether it is suspended and who it is
 * assigned to. The right title action creates a new order for the same customer, and a
 * "refreshWorkOrderList" event reloads the list.
 */
package com.welverex.ykf.workOrder.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import cn.talrator.merchant.library.LoginPreferences
import com.welverex.ykf.base.activity.business.BaseTwoOptionWithPopupActivity
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.view.popup.MyEasyPopup
import com.welverex.ykf.workOrder.adapter.CustomerWorkOrderListAdapter
import com.welverex.ykf.workOrder.adapter.CustomerWorkOrderStatusAdapter
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderStatusBean
import com.welverex.ykf.workOrder.bean.WorkTaskBean
import com.welverex.ykf.workOrder.ivew.ICustomerWorkOrderListView
import com.welverex.ykf.workOrder.presenter.CustomerWorkOrderListPresenter
import com.welverex.ykf.workOrder.view.ChoiceOrderStatusPopupWindow
import com.welverex.ykf.workOrder.view.ChoiceOrderTypePopupWindow
import org.simple.eventbus.Subscriber

class CustomerWorkOrderListPopupActivity :
    BaseTwoOptionWithPopupActivity<WorkOrderBean, ICustomerWorkOrderListView, CustomerWorkOrderListPresenter>(),
    ICustomerWorkOrderListView {

    /**
     * Read once from the intent. When it is null, getListData sends no request, so the list is
     * never loaded.
     */
    private val customerId by lazy { intent.getStringExtra("customerId") }
    /**
     * The logged-in agent's id, compared against each order's and task's assignee to decide which
     * page and task to open.
     */
    private val agentId by lazy {
        val preferences = LoginPreferences.getPreferences()
        preferences.getAgentId()
    }

    /**
     * Null means no status filter, so a null status is sent in the page request.
     */
    var currentStatus: WorkOrderStatusBean? = null
    private var currentType: WorkFlowBean? = null


    /**
     * The width is read from viewTopBg on first access, so the popup must not be built before the
     * layout has been measured.
     */
    private val statusCirclePop: MyEasyPopup by lazy {
        MyEasyPopup.create()
            .setContentView(this, binding.viewTopBg.width)
            .setOnDismissListener { }
            .setFocusAndOutsideEnable(true)
            .apply()
    }

    /**
     * The first entry is built without a status number, unlike the other two.
     */
    private val statusList = listOf(
        WorkOrderStatusBean("全部类型"),
        WorkOrderStatusBean("进行中", 0),
        WorkOrderStatusBean("已完成", 1)
    )
    /**
     * Picking a status stores it and reloads the list from page 1.
     */
    private val statusAdapter by lazy {
        CustomerWorkOrderStatusAdapter(this) {
            currentStatus = it
            initData()
        }
    }

    private var typePopup: ChoiceOrderTypePopupWindow? = null
    private var statusPopup: ChoiceOrderStatusPopupWindow? = null

    override fun getTitleName(): String {
        return "客户工单"
    }

    override fun getTvRightVisibility(): Int {
        // The "新建" action is shown only when the user's authority list contains "work:add".
        return if (Config.authorityList.contains("work:add")) View.VISIBLE else View.GONE
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getTvRightText(): String {
        return "新建"
    }

    override val getRightCbStr: String
        get() = "全部状态"


    /**
     * The getter builds a new adapter each time it is read.
     */
    override val getAdapter: BaseAdapter<WorkOrderBean, out RecyclerView.ViewHolder>
        get() = CustomerWorkOrderListAdapter(this) {
            // A suspended order assigned to the current agent opens in the edit page
            if (it.is_suspended == true && it.assignee == agentId) {
                toCreatePage(it)
            } else {
                toDetailPage(it)
            }
        }


    /**
     * Chooses the id to open. With no tasks it uses process_instance_id. With tasks [A assigned to
     * someone else, B assigned to this agent] it uses B.id. If no task matches, it uses the first
     * task's id. A null id becomes "".
     */
    private fun toDetailPage(b: WorkOrderBean) {
        XLog.d("customer toDetailPage>>" + Gson().toJson(b))
        val taskList = b.taskList
        var workOrderId = ""
        if (taskList.isNullOrEmpty()) {
            workOrderId = b.process_instance_id ?: ""
        } else {
            val bean: WorkTaskBean? = b.taskList!!.firstOrNull {
                // 显示当前登录账号的任务节点
                it.assignee == agentId
            }
            workOrderId = (if (bean != null) bean.id else b.taskList!![0].id) ?: ""
        }
        val intent = Intent()
        intent.putExtra("workOrderId", workOrderId)
        intent.putExtra("pageType", WorkOrderPageType.OTHER)
        intent.setClass(this, WorkOrderDetailActivity::class.java)
        startActivity(intent)
    }

    /**
     * Reopens a suspended order in the create screen with isCreate false, passing the order,
     * workflow and customer ids so that screen can load it.
     */
    private fun toCreatePage(b: WorkOrderBean) {
        val intent = Intent()
        intent.putExtra("isCreate", false)
        intent.putExtra("pageType", WorkOrderPageType.SUSPENDED)
        intent.putExtra("workOrderId", b.id)
        intent.putExtra("workflow_id", b.workflow_id)//工作流id
        intent.putExtra("customerId", b.customer_id)//客户ID
        intent.setClass(this, CreateWorkOrderActivity::class.java)
        startActivity(intent)
    }

    /**
     * Always starts at page 1, so any filter change or refresh restarts paging.
     */
    override fun initData() {
        getListData(1)
    }

    override fun tvRightClick() {
        val intent = Intent()
        intent.putExtra("customerId", customerId)
        intent.putExtra("isCreate", true)
        intent.setClass(this, CreateWorkOrderActivity::class.java)
        startActivity(intent)
    }

    override fun createPresenter(): CustomerWorkOrderListPresenter {
        return CustomerWorkOrderListPresenter()
    }

    /**
     * The base class is called first, then a request is sent that carries both current filters.
     */
    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        if (customerId != null) {
            mPresenter?.getWorkOrderList(
                PageReqBean(
                    page = page,
                    customer_id = customerId,
                    status = currentStatus?.status,
                    workflow_id = currentType?.id
                )
            )
        }
    }

    override fun showLeftPopup() {
        // Each popup is created on first use and reused afterwards. Its dismiss listener unchecks
        // the matching checkbox and restores the normal style.
        if (typePopup == null) {
            typePopup = ChoiceOrderTypePopupWindow(this, binding.root) {
                currentType = it
                setLeftCbTextStr(it.name.orEmpty())
                initData()
            }.also { pop ->
                pop.setOnDismissListener {
                    binding.cbType.isChecked = false
                    setCbNormalStyle()
                }
                pop.showOnAnchor(binding.viewTopBg)
            }
        } else {
            typePopup!!.showOnAnchor(binding.viewTopBg)
        }
    }

    /**
     * Same pattern as the type popup, paired with the cbDate checkbox.
     */
    override fun showRightPopup() {
        if (statusPopup == null) {
            statusPopup = ChoiceOrderStatusPopupWindow(this, binding.root) {
                currentStatus = it
                setRightCbTextStr(it.name.orEmpty())
                initData()
            }.also { pop ->
                pop.setOnDismissListener {
                    binding.cbDate.isChecked = false
                    setCbNormalStyle()
                }
                pop.showOnAnchor(binding.viewTopBg)
            }
        } else {
            statusPopup!!.showOnAnchor(binding.viewTopBg)
        }
    }

    /**
     * Any post on this tag reloads the list from page 1.
     */
    @Subscriber(tag = "refreshWorkOrderList")
    fun refreshData(fromPageType: Int) {
        initData()
    }
}
