/*
 * Lists the contact plans of one customer, whose id and name come from the launching intent. The
 * base list activity drives paging and refresh through getListData, which here asks the presenter
 * for the requested page. The row click and the right title button both open
 * CreateContactPlanActivity: pageType 2 with planId for an existing plan, and pageType 0 with the
 * customer id and name for a new one. Posting the "refreshContactPlan" tag on the event bus
 * reloads from page 1.
 */
package com.welverex.ykf.customer.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.customer.adapter.CustomerContactPlanAdapter
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.ivew.ICustomerContactPlanView
import com.welverex.ykf.customer.presenter.CustomerContactPlanPresenter
import com.welverex.ykf.databinding.ActivityCustomerContactPlanBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

import org.simple.eventbus.Subscriber

/*
*联系计划列表页面
 */
class CustomerContactPlanActivity :
    BaseListWelverexActivity<PlanBean, ActivityCustomerContactPlanBinding, ICustomerContactPlanView, CustomerContactPlanPresenter>(),
    ICustomerContactPlanView {
    /**
     * Read lazily, so the intent is only touched on first use; the value is null when the extra is
     * missing.
     */
    private val customerId:String? by lazy {
        intent.getStringExtra("customerId")
    }
    private val trueName:String? by lazy {
        intent.getStringExtra("trueName")
    }
    override fun createPresenter(): CustomerContactPlanPresenter {
        return CustomerContactPlanPresenter()
    }

    /**
     * This is a getter, so each read builds a new adapter; its click callback opens the tapped
     * plan with pageType 2.
     */
    override val getAdapter: BaseAdapter<PlanBean, out RecyclerView.ViewHolder> get() {
        return CustomerContactPlanAdapter(this){
            val intent= Intent()
            intent.putExtra("pageType",2)
            intent.putExtra("planId",it.id)
            intent.setClass(this@CustomerContactPlanActivity,CreateContactPlanActivity::class.java)
            startActivity(intent)
        }
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCustomerContactPlanBinding {
        return  ActivityCustomerContactPlanBinding.inflate(inflater)
    }

    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    override fun initView() {

    }
    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }
    override fun getTitleName(): String {
        return "联系计划"
    }
    override fun setListener() {

    }

    override fun initData() {
        getListData(1)
    }
    /**
     * With no customerId the base bookkeeping still runs, but no request is sent.
     */
    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        customerId?.let {
            mPresenter?.getContactPlan(page,it)
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }
    /**
     * The tag payload is ignored; any post with this tag fetches page 1 again.
     */
    @Subscriber(tag = "refreshContactPlan")
    fun refreshData(tag: String) {
        initData()
    }
    override fun getTvRightText(): String {
        return "新建"
    }

    override fun tvRightClick() {
        val intent= Intent()
        intent.putExtra("pageType",0)
        intent.putExtra("customerId",customerId)
        intent.putExtra("trueName",trueName)
        intent.setClass(this,CreateContactPlanActivity::class.java)
        startActivity(intent)    }

    override fun getTvRightVisibility(): Int {
        return View.VISIBLE
    }
}
