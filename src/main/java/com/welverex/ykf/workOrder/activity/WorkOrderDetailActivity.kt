/*
 * Shows one work order on two tabs, info and history, each a fragment filled by presenter
 * callbacks. workOrderId, workflowId and pageType come from the launching Intent. initData
 * requests the detail only when workOrderId is present, passing type 2 for contact-history pages
 * and 1 otherwise. setListener links tab and ViewPager selection both ways and then builds the
 * tabs. The success and failure callbacks push data or an error state into the matching fragment.
 * After a detail with a customer id arrives, the title's right icon can open that customer,
 * subject to the customer authority check.
 */
package com.welverex.ykf.workOrder.activity

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.config.AuthorityPathConstant
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.ActivityWorkOrderDetailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean
import com.welverex.ykf.workOrder.fragment.WorkOrderHistoryFragment
import com.welverex.ykf.workOrder.fragment.WorkOrderInfoFragment
import com.welverex.ykf.workOrder.ivew.IWorkOrderDetailView
import com.welverex.ykf.workOrder.presenter.WorkOrderDetailPresenter

/**
 * 工单详情
 */
class WorkOrderDetailActivity : BaseWelverexActivity<ActivityWorkOrderDetailBinding, IWorkOrderDetailView, WorkOrderDetailPresenter>(), IWorkOrderDetailView {

    /**
     * Read from the Intent on first use; null when the caller did not put the extra.
     */
    private val workOrderId by lazy { intent.getStringExtra("workOrderId") }
    private val workflowId by lazy { intent.getStringExtra("workflowId") }
    /**
     * The value is -1 when the extra is absent, and getOrderType treats it like any value other
     * than WorkOrderPageType.CONTACT_HISTORY.
     */
    private val pageType by lazy { intent.getIntExtra("pageType", -1) }

    /**
     * Null until getWorkDetailSuccess stores the loaded order's customer id; imageRightClick sends
     * this value on.
     */
    private var customerId: String? = null //客户id
    private val mTitleList = arrayListOf("工单信息", "工单历史") //标题数据
    /**
     * Each fragment is created once on first use, so the instances placed in the pager by addTab
     * are the same ones the presenter callbacks fill.
     */
    private val basicInfoFragment by lazy { WorkOrderInfoFragment(pageType, workOrderId, workflowId) } //工单信息页面
    private val historyFragment by lazy { WorkOrderHistoryFragment(pageType) } //工单历史页面

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun initView() {
        XLog.d("工单详情中获取到的主键id：$workOrderId")
    }

    /**
     * Opens the customer detail page with the customerId stored by getWorkDetailSuccess.
     */
    override fun imageRightClick() {
        //跳转至客户详情页
        val bundle = Intent().apply {
            putExtra("customerId", customerId)
            setClass(this@WorkOrderDetailActivity, CustomerDetailActivity::class.java)
        }
        startActivity(bundle)
    }

    override fun setListener() {
        binding.tabOrderDetail.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab's title becomes 17sp bold, and an unselected one returns to 16sp
            // normal. The pager switches without smooth scrolling.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tvTabTitle = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                tvTabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                tvTabTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vpOrderDetail.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvTabTitle = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                tvTabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                tvTabTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        binding.vpOrderDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab strip in step when the user swipes. Selecting the matching tab
            // triggers the same restyling as a tap.
            override fun onPageSelected(position: Int) {
                binding.tabOrderDetail.setScrollPosition(position, 0f, true)
                val tab = binding.tabOrderDetail.getTabAt(position)
                tab?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Called after both listeners are attached. The first tab added becomes selected, which
        // fires onTabSelected, so the first title starts out bold.
        addTab()
    }

    override fun initData() {
        workOrderId?.let { mPresenter.getWorkOrderDetail(it, getOrderType()) }
    }

    /**
     * 获取工单类型
     */
    private fun getOrderType() = if (pageType == WorkOrderPageType.CONTACT_HISTORY) 2 else 1

    override fun createPresenter(): WorkOrderDetailPresenter = WorkOrderDetailPresenter()

    override fun getImageRightResId(): Int = R.drawable.more_icon_customer_detail

    override fun getTitleName(): String = "工单详情"

    override fun onCreateBinding(inflater: LayoutInflater): ActivityWorkOrderDetailBinding = ActivityWorkOrderDetailBinding.inflate(inflater)

    private fun addTab() {
        ///创建盛放两个fragment的数组
        val fragmentList = arrayListOf(basicInfoFragment, historyFragment)

        ///创建自己的FragmentAdapter对象
        val mFragmentAdapter = FragmentAdapter(supportFragmentManager, fragmentList, mTitleList)
        // With only two pages, this limit keeps both fragments alive while the other one is on
        // screen.
        binding.vpOrderDetail.offscreenPageLimit = 2 //保留当前页面左、右各2个的页面，超过的销毁，达到回收内存节省开销的目的
        binding.vpOrderDetail.adapter = mFragmentAdapter
        // Tabs are built in mTitleList order, which matches fragmentList, so tab i maps to page i.
        for (i in mTitleList.indices) {
            val tab = binding.tabOrderDetail.newTab()
            tab.customView = getTabView(mTitleList[i])
            binding.tabOrderDetail.addTab(tab)
        }
    }

    private fun getTabView(str: String): View {
        // Inflated against the tab layout for layout params but not attached, because the tab
        // itself becomes its parent.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_sub_title_layout, binding.tabOrderDetail, false)
        val tvWorkOrderProcess: TextView = view.findViewById(R.id.tv_tab_title)
        tvWorkOrderProcess.text = str
        return view
    }

    override fun getWorkOrderHistorySuccess(workOrderList: List<WorkOrderHistoryBean>, customerInfo: CustomerDetailBean?) { //获取工单历史成功
        //设置数据
        historyFragment.setWorkOrderHistoryInfo(workOrderList, customerInfo)
    }

    override fun getWorkOrderHistoryFail(isNetError: Boolean) {
        //获取工单历史失败
        historyFragment.setWorkOrderHistoryFail(isNetError)
    }

    override fun getWorkDetailFail(isNetError: Boolean) { //获取工单详情失败
        // Shows the detail failure in the info tab, passing isNetError through.
        basicInfoFragment.setWorkOrderHistoryFail(isNetError)
    }

    override fun getWorkDetailSuccess(workOrderBean: WorkOrderBean, customerInfo: CustomerDetailBean?) { //获取工单详情成功
        customerId = workOrderBean.customer_id
        // When the customer id is null, the icon's visibility is left as it was. Otherwise the
        // icon shows only if hasCustomerAuthority() returns true.
        if (customerId != null) { //有客户id，才显示右侧图标
            if (AuthorityPathConstant.hasCustomerAuthority()) {
                setImageRightVisibility(View.VISIBLE)
            } else {
                setImageRightVisibility(View.GONE)
            }
        }

        //设置信息
        basicInfoFragment.setWorkOrderDetailInfo(workOrderBean, customerInfo)
    }
}
