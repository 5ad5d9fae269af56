/*
 * Shows four work-order list pages in a ViewPager, with a TabLayout of custom title views above
 * it. addTab builds the pages and the tabs in the same index order, so position i in mTitleList,
 * in the fragment list and in the tab strip all mean one list type. The two listeners in
 * setListener keep the tabs and the pager in step in both directions and restyle the titles as the
 * selection changes. An event-bus message can jump straight to the "我的待办" page.
 */
package com.welverex.ykf.workOrder.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter

import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.databinding.FragmentWorkOrderHomeBinding
import com.welverex.ykf.workOrder.ivew.IWorkOrderHomeView
import com.welverex.ykf.workOrder.presenter.WorkOrderHomePresenter

import org.simple.eventbus.Subscriber

class WorkOrderFragment :
    BaseWelverexFragment<FragmentWorkOrderHomeBinding, IWorkOrderHomeView, WorkOrderHomePresenter>(),
    IWorkOrderHomeView {

    /**
     * This order must match the fragment list in addTab. refreshData finds "我的待办" by its exact
     * text, so renaming it here breaks that lookup.
     */
    private val mTitleList = arrayListOf(
        "我的暂存",
        "待领取",
        "我的待办",
        "全部",
    )


    override fun initView() {
    }

    override fun initData() {
        addTab()
    }

    override fun setListener() {
        binding.tabWorkOrder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view comes from getTabView, so the title is found by its id. The safe
                // calls skip any tab without that view.
                val tvPart = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                tvPart?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                tvPart?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Passing false jumps to the page without the smooth-scroll animation.
                binding.vpWorkOrder.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvPart = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                // Unselected titles go back to 16sp normal, so only the current tab shows 17sp
                // bold.
                tvPart?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvPart?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.vpWorkOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Moves the indicator to the page that was swiped to. select() then fires
                // onTabSelected, which sets the same pager item again and restyles the titles.
                binding.tabWorkOrder.setScrollPosition(position, 0f, true)
                binding.tabWorkOrder.getTabAt(position)?.select()
            }
        })
    }


    private fun addTab() {
        //创建适配器
        val mFragmentList = arrayListOf(
            WorkOrderListFragment(WorkOrderPageType.SUSPENDED),
            WorkOrderListFragment(WorkOrderPageType.UNCLAIMED),
            WorkOrderListFragment(WorkOrderPageType.BACKLOG),
            WorkOrderListFragment(WorkOrderPageType.ALL)
        )
        val fragmentAdapter = FragmentAdapter(
            childFragmentManager,
            mFragmentList,
            mTitleList
        )
        // With four pages, a limit of 5 keeps every list fragment alive while switching between
        // them.
        binding.vpWorkOrder.offscreenPageLimit = 5
        binding.vpWorkOrder.adapter = fragmentAdapter
        for (i in mTitleList.indices) {
            val tab = binding.tabWorkOrder.newTab()
            tab.customView = getTabView(mTitleList[i])
            binding.tabWorkOrder.addTab(tab)
        }

    }

    private fun getTabView(name: String): View {
        // The view is inflated against the TabLayout to get its layout params but is not attached,
        // because addTab attaches it as the tab's custom view.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.tab_sub_title_layout,
            binding.tabWorkOrder, false
        )
        val title: TextView = view.findViewById(R.id.tv_tab_title)
        title.text = name
        return view
    }


    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentWorkOrderHomeBinding {
        return FragmentWorkOrderHomeBinding.inflate(inflater, container, false)
    }


    override fun createPresenter(): WorkOrderHomePresenter {
        return WorkOrderHomePresenter()
    }

    /**
     * 切换到“我的待办”列表
     */
    @Subscriber(tag = "switchWorkOrderToBacklog")
    fun refreshData(str: String) {
        XLog.d("切换列表")
        // With the current title list this resolves to index 2, the BACKLOG page.
        val indexOf = mTitleList.indexOf("我的待办")
        binding.tabWorkOrder.setScrollPosition(indexOf, 0f, true)
        binding.tabWorkOrder.getTabAt(indexOf)?.select()
        binding.vpWorkOrder.setCurrentItem(indexOf, false)
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
