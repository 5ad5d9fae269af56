/*
 * Shows the contact plan list in the shared list fragment base, with refresh only and load more
 * kept off. The base drives loading through getListData, which this class extends to ask
 * ContactPlanPresenter for the plans, and getPageInfo switches load more off again after the base
 * handles page info. Taps in ContactPlanAdapter come back through one callback that opens either
 * the customer's detail screen or the plan editor. A "refreshContactPlan" event bus message
 * reloads the list.
 */
package com.welverex.ykf.customer.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseListWelverexFragment
import com.welverex.ykf.common.adapter.decoration.SingleTopDividerItemDecoration
import com.welverex.ykf.customer.activity.CreateContactPlanActivity
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.adapter.ContactPlanAdapter
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.ivew.IContactPlanView
import com.welverex.ykf.customer.presenter.ContactPlanPresenter
import com.welverex.ykf.databinding.FragmentContactPlanBinding
import org.simple.eventbus.Subscriber

class ContactPlanFragment :
    BaseListWelverexFragment<PlanBean, FragmentContactPlanBinding, IContactPlanView, ContactPlanPresenter>(),
    IContactPlanView {
    override fun initView() {
        binding.recyclerView.addItemDecoration(
            SingleTopDividerItemDecoration(requireContext(), 8, R.color.color_F9FAFD)
        )
        // Only pull-to-refresh is offered here; getPageInfo repeats this so that nothing set by
        // the base turns loading more back on.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
    }

    override fun initData() {
        getListData(1)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContactPlanBinding {
        return FragmentContactPlanBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): ContactPlanPresenter {
        return ContactPlanPresenter()
    }

    /**
     * A new adapter is built on each read of this getter; its callback receives the tapped plan
     * and a flag that chooses customer detail (true) or plan editing (false).
     */
    override val getAdapter: BaseAdapter<PlanBean, out RecyclerView.ViewHolder> get() {
        return ContactPlanAdapter(requireContext()) { it, isCustomerDetail ->
            if (isCustomerDetail) {
                // 跳转到客户详情
                Intent().apply {
                    putExtra("customerId", it.customer_id)
                    setClass(requireContext(), CustomerDetailActivity::class.java)
                    startActivity(this)
                }
            } else {
                // 修改联系计划
                Intent().apply {
                    putExtra("pageType", 2)
                    putExtra("planId", it.id)
                    setClass(requireContext(), CreateContactPlanActivity::class.java)
                    startActivity(this)
                }
            }
        }
    }

    override fun setListener() {
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Reloads only when isFirstShow is false; otherwise the event is ignored.
     */
    @Subscriber(tag = "refreshContactPlan")
    fun refreshData(tag: String) {
        if (!isFirstShow) {
            // initData asks for page 1, so a reload always restarts the list from the top.
            initData()
        }
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        // The base call runs first, then the presenter fetches; getContactPlan takes no page, so
        // every page value triggers the same request.
        super.getListData(page, isRefresh, isShow)
        mPresenter.getContactPlan()
    }

    override fun getPageInfo(pageInfo: PageInfo?) {
        super.getPageInfo(pageInfo)
        // This runs after the base handling, so load more stays disabled whatever the page info
        // holds.
        binding.refreshLayout.setEnableLoadMore(false)
    }
}
