/*
 * Builds the customer screen's tabs and pages from the permissions in Config.authorityList, then
 * keeps the TabLayout and ViewPager in step. initData calls addTab, which fills mTitleList and a
 * fragment list in the same order, so each title's index is also its page index. Two listeners
 * mirror each other: choosing a tab moves the pager and restyles the titles, and swiping the pager
 * selects the tab. The "switchMyCustomer" event looks up 我的客户 in mTitleList, so it only acts after
 * addTab has run.
 */
package com.welverex.ykf.customer.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.customer.ivew.ICustomerView
import com.welverex.ykf.customer.presenter.CustomerPresenter
import com.welverex.ykf.databinding.FragmentCustomerBinding
import org.simple.eventbus.Subscriber

// 客户
class CustomerFragment : BaseWelverexFragment<FragmentCustomerBinding, ICustomerView, CustomerPresenter>(), ICustomerView {
    private val mTitleList: ArrayList<String> = arrayListOf()

    @Subscriber(tag = "switchMyCustomer")
    fun switchMyCustomerPage(tag: String) {
        // indexOf gives -1 when the user lacks customer:my or the tabs are not built yet, and the
        // tabCount check keeps getTabAt in range.
        val index = mTitleList.indexOf("我的客户")
        if (index > -1 && index < binding.tabCustomer.tabCount) {
            val tab = binding.tabCustomer.getTabAt(index)
            tab?.select()
            binding.vpCustomer.setCurrentItem(index, false)
        }
    }

    override fun setListener() {
        // Tab 点击事件
        binding.tabCustomer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab holds the custom view from getTabView, so the title TextView is found
                // there; a selected title becomes 17sp bold and an unselected one 16sp normal.
                val titleView: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                titleView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // false jumps to the page without animation; when onPageSelected caused this
                // selection, it requests the page already shown.
                binding.vpCustomer.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val titleView: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                titleView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // ViewPager 滑动
        binding.vpCustomer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The indicator is moved first, then selecting the tab fires onTabSelected to
                // restyle its title.
                binding.tabCustomer.setScrollPosition(position, 0f, true);
                val tab = binding.tabCustomer.getTabAt(position)
                tab?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initView() {
    }

    override fun initData() {
        addTab()
    }

    private fun addTab() {
        // 标题包含的class
        val mFragmentList: ArrayList<Fragment> = arrayListOf()
        // The order of these checks fixes the tab order; for example, with only customer:sea and
        // customer:all granted, 公海客户 is index 0 and 全部客户 is index 1. With none granted, both lists
        // stay empty and no tabs are added.
        if (Config.authorityList.contains("customer:my")) {
            // 标题
            mTitleList.add("我的客户")
            mFragmentList.add(CustomerListFragment("mime"))
        }
        if (Config.authorityList.contains("customer:sea")) {
            // 标题
            mTitleList.add("公海客户")
            mFragmentList.add(SeaCustomerListFragment())
        }
        if (Config.authorityList.contains("customer:all")) {
            mTitleList.add("全部客户")
            mFragmentList.add(CustomerListFragment("all"))
        }

        val fragmentAdapter = FragmentAdapter(childFragmentManager, mFragmentList, mTitleList)
        // 设置预加载
        binding.vpCustomer.offscreenPageLimit = 3
        binding.vpCustomer.adapter = fragmentAdapter
        // 设置自定义view 主要是改名称
        for (index in 0 until mTitleList.size) {
            val tab = binding.tabCustomer.newTab()
            tab.customView = getTabView(mTitleList[index])
            binding.tabCustomer.addTab(tab)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerBinding {
        return FragmentCustomerBinding.inflate( inflater,container,false)
    }

    override fun createPresenter(): CustomerPresenter {
        return CustomerPresenter()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun getTabView(tabTitle: String): View {
        // The view is inflated against tabCustomer for its layout params but not attached, since
        // addTab places it inside the tab.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.tab_sub_title_layout,
            binding.tabCustomer,
            false
        )
        val titleView: TextView = view.findViewById(R.id.tv_tab_title)
        titleView.text = tabTitle
        return view
    }
}
