/*
 * Shows one tab of work orders as a paged, pull-to-refresh list. Loading goes through the
 * presenter, and item taps lead to the create, detail or claim flows. Every list request carries
 * the page type from the arguments and the filter returned by the filter page, and that filter
 * also sets the colour of the filter label. A successful claim posts a reload event, which this
 * fragment also subscribes to, and a switch-to-backlog event. Each successful load stamps the
 * adapter with the current time before the base class takes the rows.
 */
package com.welverex.ykf.workOrder.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import cn.talrator.merchant.library.LoginPreferences
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseListWelverexFragment
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.databinding.FragmentWorkOrderListBinding
import com.welverex.ykf.workOrder.activity.CreateWorkOrderActivity
import com.welverex.ykf.workOrder.activity.SearchWorkOrderActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import com.welverex.ykf.workOrder.activity.WorkOrderFilterActivity
import com.welverex.ykf.workOrder.adapter.WorkOrderListAdapter
import com.welverex.ykf.workOrder.bean.WorkFilterBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderListView
import com.welverex.ykf.workOrder.presenter.WorkOrderListPresenter
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.util.Date

/**
 * The page type rides in the arguments, which the framework hands back to a page that it re-creates
 * through the no-argument constructor.
 */
class WorkOrderListFragment(pageType: Int = WorkOrderPageType.ALL) :
    BaseListWelverexFragment<WorkOrderBean, FragmentWorkOrderListBinding, IWorkOrderListView,
            WorkOrderListPresenter>(), IWorkOrderListView {

    init {
        // The key "pageType" must match the one read by the pageType property below.
        arguments = Bundle().apply { putInt("pageType", pageType) }
    }

    /**
     * Read from the Bundle on every access rather than cached, and a missing key would yield 0.
     */
    val pageType: Int get() = requireArguments().getInt("pageType")

    /**
     * Null means no filter has been chosen yet. It is sent to the presenter with every request and
     * to the filter page to prefill it.
     */
    private var filterInfo: WorkFilterBean? = null

    /**
     * Read from preferences on first use in toAllDetailPage, then kept for this fragment's
     * lifetime.
     */
    private val agentId by lazy {
        LoginPreferences.getPreferences().getAgentId()
    }

    override fun initView() {
        mStateLayout.setBackgroundResource(R.drawable.shape_f8f9ff_to_fafafa)
    }

    override fun initData() {
        // Also used by refreshData, so any reload restarts from page 1.
        getListData(1)
    }

    override fun setListener() {
        binding.tvFilter.throttleClick {
            val intent = Intent().apply {
                putExtra("pageType", pageType)
                // The cast selects the Parcelable overload of putExtra, and a null filter passes
                // through as no filter.
                putExtra("workFilterInfo", filterInfo as Parcelable?)
                setClass(requireContext(), WorkOrderFilterActivity::class.java)
            }
            // The chosen filter comes back through onActivityResult under this same request code.
            startActivityForResult(intent, PageReqCode.workOrderFilterReqCode)
        }

        binding.etFilter.throttleClick {
            val hint =binding.etFilter.getHint()
            val searchWorkOrderIntent = Intent().apply {
                // Sent as a String here, while the other pages receive pageType as an Int.
                putExtra("pageType", pageType.toString())
                putExtra("searchHint", hint)
                setClass(requireContext(), SearchWorkOrderActivity::class.java)
            }
            startActivity(searchWorkOrderIntent)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater,container: ViewGroup?): FragmentWorkOrderListBinding {
        return FragmentWorkOrderListBinding.inflate(inflater,container,false)
    }

    override fun createPresenter(): WorkOrderListPresenter {
        return WorkOrderListPresenter()
    }

    override val getAdapter: BaseAdapter<WorkOrderBean, out RecyclerView.ViewHolder> get() {
        // A new adapter is built on each read. The callback gets the tapped bean and whether the
        // claim action was used.
        return WorkOrderListAdapter(requireContext(), pageType) { b: WorkOrderBean, isClaim: Boolean ->
            if (b.id.isNullOrEmpty()) {
                toAllDetailPage(b)
            } else {
                if (isClaim) {
                    // The result of the claim arrives in claimOrderSuccess.
                    mPresenter.claimOrder(b.id)
                } else {
                    // pageType WorkOrderPageType.SUSPENDED reopens the create page for editing,
                    // WorkOrderPageType.ALL uses the task-based detail id, and every other value
                    // uses the plain order id.
                    when (pageType) {
                        WorkOrderPageType.SUSPENDED -> {
                            toCreatePage(b)
                        }
                        WorkOrderPageType.BACKLOG -> {
                            toDetailPage(b)
                        }
                        WorkOrderPageType.ALL -> {
                            toAllDetailPage(b)
                        }
                        else -> {
                            toDetailPage(b)
                        }
                    }
                }
            }
        }
    }

    private fun toCreatePage(b: WorkOrderBean) {
        val createWorkOrderIntent = Intent().apply {
            // False marks an edit of an existing order rather than a new one.
            putExtra("isCreate", false)
            putExtra("pageType", pageType)
            putExtra("workOrderId", b.id)
            putExtra("workflow_id", b.workflow_id)
            putExtra("customerId", b.customer_id)
            setClass(requireContext(), CreateWorkOrderActivity::class.java)
        }
        startActivity(createWorkOrderIntent)
    }

    private fun toAllDetailPage(b: WorkOrderBean) {
        XLog.d("toAllDetailPage>>" + Gson().toJson(b))
        // Example: an unfinished order with tasks t1 assigned to "a" and t2 assigned to "b" gives
        // "t2" when agentId is "b" and "t1" when it is "c". A finished order, or one with no
        // tasks, uses process_instance_id instead. A null is_finish counts as unfinished, and any
        // null id becomes "".
        var detailId: String = if (b.is_finish == true) {
            b.process_instance_id ?: ""
        } else {
            if (b.taskList.isNullOrEmpty()) {
                b.process_instance_id ?: ""
            } else {
                if (b.taskList!!.any { it.assignee == agentId }) {
                    b.taskList!!.find { it.assignee == agentId }?.id ?: ""
                } else {
                    b.taskList!!.firstOrNull()?.id ?: ""
                }
            }
        }

        val detailIntent = Intent().apply {
            // Under this key the value is a task or process id, not the order id.
            putExtra("workOrderId", detailId)
            putExtra("pageType", pageType)
            setClass(requireContext(), WorkOrderDetailActivity::class.java)
        }
        startActivity(detailIntent)
    }

    private fun toDetailPage(b: WorkOrderBean) {
        val detailIntent = Intent().apply {
            putExtra("workOrderId", b.id)
            putExtra("pageType", pageType)
            setClass(requireContext(), WorkOrderDetailActivity::class.java)
        }
        startActivity(detailIntent)
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        // The page number and current filter go to the presenter, and results return through
        // getListSuccess.
        mPresenter.getWorkOrderList(page, pageType, filterInfo)
    }

    override fun getListSuccess(list: ArrayList<WorkOrderBean>) {
        (mAdapter as WorkOrderListAdapter).currentDate = Date()
        super.getListSuccess(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PageReqCode.workOrderFilterReqCode must match the request code used when the filter page
        // is opened.
        if (requestCode == PageReqCode.workOrderFilterReqCode && resultCode == Activity.RESULT_OK) {
            // A missing extra leaves filterInfo null, which counts as no filter.
            filterInfo = data?.getParcelableExtra("workFilterInfo")
            // The filter changes the result set, so loading restarts at page 1.
            getListData(1)
            changeFilterColor()
        }
    }

    /**
     * 根据筛选结果改变筛选的颜色
     */
    private fun changeFilterColor() {
        filterInfo?.let {
            // Only when all thirteen fields are null is the filter treated as inactive. Any
            // non-null value, even a blank one, counts as active.
            if (it.creator == null &&
                it.customerName == null &&
                it.phoneNo == null &&
                it.workOrderType == null &&
                it.workOrderStep == null &&
                it.workOrderNo == null &&
                it.createStartDateStr == null &&
                it.createEndDateStr == null &&
                it.attendAgent == null &&
                it.isOverTimerOrder == null &&
                it.workOrderStatus == null &&
                it.endStartDateStr == null &&
                it.endEndDateStr == null) {
                setNoFilterColor()
                // Because let is inline, this return leaves changeFilterColor itself and skips
                // setFilterColor.
                return
            }

            setFilterColor()
        } ?: run {
            // Reached only when filterInfo is null, since the let block ends in a Unit call and
            // never yields null.
            setNoFilterColor()
        }
    }

    /**
     * 设置未筛选时的样式
     */
    private fun setNoFilterColor() {
        setFilterTint(R.color.color_989BA6)
    }

    /**
     * 设置筛选过后的样式
     */
    private fun setFilterColor() {
        setFilterTint(R.color.color_3F93E6)
    }

    private fun setFilterTint(@ColorRes id: Int) {
        binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), id))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and above can tint compound drawables directly.
            binding.tvFilter.compoundDrawableTintList = ContextCompat.getColorStateList(requireContext(), id)
        } else {
            // Index 2 of compoundDrawables is the right-hand drawable (left, top, right, bottom),
            // and it is put back in that slot below.
            val dTop = binding.tvFilter.compoundDrawables[2]
            val colors = ContextCompat.getColorStateList(requireContext(), id)
            val tintDrawable = colors?.let {
                // setCompoundDrawables uses the drawable's own bounds, so the new copy needs the
                // old bounds or it would draw at zero size.
                tintListDrawable(dTop, it).apply { bounds = dTop.bounds }
            }
            // The other three sides are set to null here.
            binding.tvFilter.setCompoundDrawables(null, null, tintDrawable, null)
        }
    }

    private fun tintListDrawable(d: Drawable, colors: ColorStateList): Drawable {
        val wrappedDrawable: Drawable = getCanTintDrawable(d)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }

    /**
     * Returns a Drawable which can be tinted, copied from its constant state when there is one.
     */
    private fun getCanTintDrawable(d: Drawable): Drawable {
        val wrappedDrawable: Drawable = if (d.constantState != null) {
            // A fresh instance from the constant state keeps the tint from reaching other
            // drawables that share that state.
            d.constantState!!.newDrawable()
        } else {
            d
        }
        // wrap lets DrawableCompat tint on older APIs, and mutate gives the result its own state.
        return DrawableCompat.wrap(wrappedDrawable).mutate()
    }

    override fun claimOrderSuccess() {
        showToast("工单领取成功")
        // Every subscriber to this tag reloads, including refreshData in this fragment.
        EventBus.getDefault().post(pageType, "refreshWorkOrderList")
        // The payload is empty. Only the tag carries meaning, and other code handles it.
        EventBus.getDefault().post("", "switchWorkOrderToBacklog")
    }

    override fun getWorkOrderDetailSuccess(b: WorkOrderBean) {
        XLog.d("获取详情成功，跳转相关页面")
        // An order flagged is_first opens the create page for editing, and any other order opens
        // the plain detail page.
        if (b.is_first == true) {
            toCreatePage(b)
        } else {
            toDetailPage(b)
        }
    }

    @Subscriber(tag = "refreshWorkOrderList")
    fun refreshData(fromPageType: Int) {
        // fromPageType is ignored, so every subscribed list reloads. It reloads only once the base
        // flag isFirstShow is false.
        if (!isFirstShow) {
            initData()
        }
    }

    override fun useEventBus(): Boolean {
        // Opts this fragment in to the base class's EventBus handling, which the refreshData
        // subscription depends on.
        return true
    }

}
