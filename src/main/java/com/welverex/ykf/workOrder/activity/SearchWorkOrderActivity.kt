/*
 * Shows work order search results as a paged list and routes a tap on a result to a claim request,
 * the create page or one of two detail pages. The base search class calls getListData, which
 * passes the current condition string and pageType to the presenter. The presenter's outcomes
 * arrive through claimOrderSuccess and getWorkOrderDetailSuccess. pageType, read as an Int, picks
 * the target page, and each navigation passes it on in the Intent. A refreshWorkOrderList event,
 * the same tag claimOrderSuccess posts, reloads page 1.
 */
package com.welverex.ykf.workOrder.activity

import android.content.Intent
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseSearchActivity
import com.welverex.ykf.workOrder.adapter.WorkOrderListAdapter
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.ivew.ISearchWorkOrderView
import com.welverex.ykf.workOrder.presenter.SearchWorkOrderPresenter
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 工单搜索结果页面
 */
class SearchWorkOrderActivity : BaseSearchActivity<WorkOrderBean, ISearchWorkOrderView, SearchWorkOrderPresenter>(), ISearchWorkOrderView {

    override fun createPresenter(): SearchWorkOrderPresenter = SearchWorkOrderPresenter()

    override fun initView() {
        super.initView()

        // The state layout and the refresh layout, when the latter exists, get the same gradient
        // background.
        mStateLayout.setBackgroundResource(R.drawable.shape_f8f9ff_to_fafafa)
        getRefreshLayout?.setBackgroundResource(R.drawable.shape_f8f9ff_to_fafafa)
    }

    /**
     * This is a getter, so each read builds a new adapter. In the click callback, a null or empty
     * id goes to the all-detail page. Otherwise navigate true asks the presenter to claim the
     * order, and navigate false picks the page by pageType: 0 goes to create, 2 to detail, 4 to
     * all-detail and any other value to detail.
     */
    override val getAdapter: BaseAdapter<WorkOrderBean, *> get() =
        WorkOrderListAdapter(this, pageType.toInt()) { workOrder, navigate -> //点击item
            if (workOrder.id.isNullOrEmpty()) {
                toAllDetailPage(workOrder)
            } else {
                if (navigate) { //需要领取
                    // The id was checked as non-empty just above, so the !! cannot fail here.
                    mPresenter.claimOrder(workOrder.id!!)
                } else {
                    when (pageType.toInt()) {
                        0 -> { //跳转到创建页
                            toCreatePage(workOrder)
                        }
                        2 -> { //跳转到详情页
                            toDetailPage(workOrder)
                        }
                        4 -> { //跳转到全部详情页
                            toAllDetailPage(workOrder)
                        }
                        else -> toDetailPage(workOrder)
                    }
                }
            }
        }

    /**
     * The base call runs first. When the condition string is empty, no search request is made, so
     * an empty query loads nothing from this method.
     */
    override fun getListData(page: Int, isRefresh: Boolean, showLoadingDialog: Boolean) {
        super.getListData(page, isRefresh, showLoadingDialog)

        val condition = getConditionStr()
        if (condition.isNotEmpty()) {
            mPresenter.searchWithCondition(page, condition, pageType)
        }
    }

    //跳转到创建页面
    private fun toCreatePage(workOrderBean: WorkOrderBean) {
        // Opens the create page in edit mode (isCreate false) with the order's id, workflow id and
        // customer id.
        val bundle = Intent().apply {
            putExtra("isCreate", false)
            putExtra("pageType", pageType.toInt())
            putExtra("workOrderId", workOrderBean.id) //主键ID
            putExtra("workflow_id", workOrderBean.workflow_id) //工作流ID
            putExtra("customerId", workOrderBean.customer_id) //客户id
            setClass(this@SearchWorkOrderActivity, CreateWorkOrderActivity::class.java)
        }
        startActivity(bundle)
    }

    //跳转到全部详情页面
    private fun toAllDetailPage(workOrderBean: WorkOrderBean) {
        XLog.d("toAllDetailPage>>" + Gson().toJson(workOrderBean))
        // Chooses the id sent as workOrderId. A finished order, or an unfinished one with no
        // tasks, uses process_instance_id. Otherwise it uses the task assigned to agentId, or else
        // the first task; for example, tasks [A assigned to x, B assigned to agentId] give B's id.
        // A null is_finish counts as unfinished, and any null id becomes an empty string.
        val taskId: String = when (workOrderBean.is_finish) {
            true -> workOrderBean.process_instance_id ?: ""
            else -> {
                val taskList = workOrderBean.taskList
                if (taskList.isNullOrEmpty()) {
                    workOrderBean.process_instance_id ?: ""
                } else {
                    //优先使用分配给当前坐席的任务id，没有则使用第一个任务的id
                    val findTask = taskList.firstOrNull { it.assignee == agentId }
                    (if (findTask != null) findTask.id else taskList[0].id) ?: ""
                }
            }
        }

        val bundle = Intent().apply {
            putExtra("workOrderId", taskId) //主键ID
            putExtra("pageType", pageType.toInt()) //页面类型
            setClass(this@SearchWorkOrderActivity, WorkOrderDetailActivity::class.java)
        }
        startActivity(bundle)
    }

    //跳转到工单详情页面
    private fun toDetailPage(workOrderBean: WorkOrderBean) {
        val bundle = Intent().apply {
            putExtra("workOrderId", workOrderBean.id) //主键ID
            putExtra("pageType", pageType.toInt()) //页面类型
            setClass(this@SearchWorkOrderActivity, WorkOrderDetailActivity::class.java)
        }
        startActivity(bundle)
    }

    /**
     * Posts two tagged events: pageType to refreshWorkOrderList subscribers, refreshData below
     * among them, and an empty string to switchWorkOrderToBacklog.
     */
    override fun claimOrderSuccess() { //领取工单成功
        showToast("工单领取成功")
        //通知待办列表刷新，并跳转待办列表
        EventBus.getDefault().post(pageType.toInt(), "refreshWorkOrderList")
        EventBus.getDefault().post("", "switchWorkOrderToBacklog")
    }

    override fun getWorkOrderDetailSuccess(workOrderBean: WorkOrderBean) { //获取到工单详情成功，跳转相关页面
        XLog.d("获取详情成功，跳转相关页面")
        // A null is_first opens the detail page.
        if (workOrderBean.is_first == true) { //跳转创建页面
            toCreatePage(workOrderBean)
        } else { //跳转详情页面
            toDetailPage(workOrderBean)
        }
    }

    /**
     * 刷新数据
     */
    @Subscriber(tag = "refreshWorkOrderList")
    fun refreshData(fromPageType: Int) {
        XLog.d("$fromPageType>>搜索页面接收到刷新工单列表的通知：$pageType")
        getListData(1)
    }

    override fun useEventBus(): Boolean = true
}
