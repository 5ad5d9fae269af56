/*
 * Shows call records on three swipeable pages: incoming, outgoing and all calls, each a
 * CallLogFragment, with a custom title tab above each page. A tab listener and a page listener
 * keep the TabLayout and the ViewPager pointing at the same index, and the listener also resizes
 * the tab titles. On data load it asks CallHomePresenter for the call status list. The success
 * callback replaces the shared Config.callStatusList with the result. For admin users the flView
 * area is hidden.
 */
package com.welverex.ykf.call.fragment

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.call.bean.CallRecordStatusBean
import com.welverex.ykf.call.ivew.ICallHomeView
import com.welverex.ykf.call.presenter.CallHomePresenter
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.isAdminUer
import com.welverex.ykf.databinding.FragmentCallHomeBinding

class CallHomeFragment :
    BaseWelverexFragment<FragmentCallHomeBinding, ICallHomeView, CallHomePresenter>(), ICallHomeView {
    // 标记通话状态列表是否已请求成功
    private var hasRequestCallStatusSuccess = false
    /**
     * Index i here pairs with index i of fragmentList, because both the adapter and the tab loop
     * in addTab are built from this list.
     */
    private val mTitleList = arrayListOf("呼入通话", "呼出通话", "全部通话")

    /**
     * Lazy, so the three pages are built once per instance, on the first addTab call; each string
     * is the page type that CallLogFragment sends to its presenter.
     */
    private val fragmentList: List<CallLogFragment> by lazy {
        arrayListOf(CallLogFragment("call in"), CallLogFragment("call out"), CallLogFragment("all"))
    }

    override fun initView() {
        // 如果是管理员则隐藏 flView
        if (LoginPreferences.getPreferences().isAdminUer()) {
            binding.flView.visibility = View.GONE
        }
    }

    override fun setListener() {
        // Selected titles grow to 24sp and unselected ones shrink back to 18sp, so exactly one
        // title is enlarged at a time.
        binding.tabCallHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                //放大选中TAB字体大小
                view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)

                // Passing false switches pages without the smooth scroll animation.
                binding.vpCallHome.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                //减小非选中TAB字体大小
                view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            }

            override fun onTabReselected(p0: TabLayout.Tab) {}
        })

        // The tabs are added by hand in addTab rather than bound to the pager, so this listener is
        // what moves the tab when the user swipes.
        binding.vpCallHome.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(p0: Int) {
                binding.tabCallHome.setScrollPosition(p0, 0F, true)
                // Selecting the tab runs onTabSelected above, which enlarges this title and asks
                // the pager for the page it is already showing.
                binding.tabCallHome.getTabAt(p0)?.select()
            }

            override fun onPageScrollStateChanged(p0: Int) {}
        })
    }

    override fun initData() {
        getCallStatusList()
        addTab()
    }

    /**
     * 获取通话状态列表
     */
    private fun getCallStatusList() {
        mPresenter.requestCallStatus()
    }

    override fun getCallStatusListSuccess(l: MutableList<CallRecordStatusBean>) {
        hasRequestCallStatusSuccess = true
        // Clearing first makes the shared list hold only the latest response instead of growing
        // with each request.
        Config.callStatusList.clear()
        Config.callStatusList.addAll(l)
    }

    private fun addTab() {

        // 添加数据
        val adapter = FragmentAdapter(childFragmentManager, fragmentList, mTitleList)
        // With three pages, a limit of 2 keeps every page alive once it is created, so switching
        // tabs does not rebuild their views.
        binding.vpCallHome.offscreenPageLimit = 2
        binding.vpCallHome.adapter = adapter
        for (i in mTitleList.indices) {

            val tab = binding.tabCallHome.newTab()
            tab.customView = getTabView(mTitleList[i])
            binding.tabCallHome.addTab(tab)
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCallHomeBinding = FragmentCallHomeBinding.inflate(inflater, container, false)

    override fun createPresenter() = CallHomePresenter()

    private fun getTabView(name: String): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.tab_home_title_layout, binding.tabCallHome, false)
        // The cast throws if R.id.tv_tab_title is not a TextView in the inflated layout.
        val tvTabTitle = view.findViewById<View>(R.id.tv_tab_title) as TextView
        tvTabTitle.text = name
        return view
    }
}
