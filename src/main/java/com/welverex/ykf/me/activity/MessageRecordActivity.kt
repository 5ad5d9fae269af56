/*
 * Shows the message centre as three tabs over a ViewPager, with one MessageFragment per message
 * type. setListener wires the TabLayout and the ViewPager to follow each other, then calls addTab,
 * which builds the pages and the custom tab views. The selected tab's title is drawn bold at 17sp
 * and the others normal at 16sp, so the style follows selection from either side.
 */
package com.welverex.ykf.me.activity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityMessageRecordBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.constant.MessagePageType
import com.welverex.ykf.me.fragment.MessageFragment
import com.welverex.ykf.me.ivew.IMessageRecordView
import com.welverex.ykf.me.presenter.MessageRecordPresenter

/**
 * @desc 消息中心
 */
class MessageRecordActivity :
    BaseWelverexActivity<ActivityMessageRecordBinding, IMessageRecordView, MessageRecordPresenter>(),
    IMessageRecordView {
    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
    }

    /**
     * The order must match the fragments in addTab: 工单 is
     * MessageFragment(MessagePageType.WORK_ORDER_MESSAGE), 客户 is
     * MessageFragment(MessagePageType.CUSTOMER_MESSAGE), 公告 is
     * MessageFragment(MessagePageType.NOTICE_MESSAGE).
     */
    private val mTitleList = arrayListOf("工单", "客户", "公告")

    /**
     * Listeners are registered before addTab runs because TabLayout selects the first tab it is
     * given, and that selection must reach onTabSelected to style tab 0.
     */
    override fun setListener() {
        binding.tabMessage.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                val tvTabTitle = view?.findViewById<TextView>(R.id.tv_tab_title)
                tvTabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                tvTabTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // false jumps to the page without the scroll animation.
                binding.vpMessage.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                val tvTabTitle = view?.findViewById<TextView>(R.id.tv_tab_title)
                tvTabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvTabTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // 设置 ViewPager 页面改变监听
        binding.vpMessage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping moves the indicator here and then selects the matching tab. That
                // restyles it and re-enters onTabSelected, which points the pager at the page it
                // already shows.
                binding.tabMessage.setScrollPosition(position, 0f, true)
                val tabAt = binding.tabMessage.getTabAt(position)
                tabAt?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        addTab()
    }


    private fun addTab() {
        val messageFragments = arrayListOf<Fragment>()
        messageFragments.add(MessageFragment(MessagePageType.WORK_ORDER_MESSAGE))
        messageFragments.add(MessageFragment(MessagePageType.CUSTOMER_MESSAGE))
        messageFragments.add(MessageFragment(MessagePageType.NOTICE_MESSAGE))

        val fragmentAdapter = FragmentAdapter(supportFragmentManager, messageFragments, mTitleList)
        binding.vpMessage.adapter = fragmentAdapter
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 stay
        // loaded, so switching tabs does not rebuild a fragment.
        binding.vpMessage.offscreenPageLimit = 2
        for (i in mTitleList.indices) {
            val newTab = binding.tabMessage.newTab()
            // The custom view must be set before addTab so the listeners can find tv_tab_title
            // when the tab is first selected.
            newTab.customView = getTabView(mTitleList[i])
            binding.tabMessage.addTab(newTab)
        }
        // Tab 0 is already selected by the first addTab, so this select() lands in the empty
        // onTabReselected.
        val tabAt = binding.tabMessage.getTabAt(0)
        tabAt?.select()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityMessageRecordBinding {
        return ActivityMessageRecordBinding.inflate(inflater)
    }

    override fun createPresenter(): MessageRecordPresenter {
        return MessageRecordPresenter()
    }

    private fun getTabView(name: String): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tab_sub_title_layout, binding.tabMessage, false)
        val tvTabTitle = view.findViewById<TextView>(R.id.tv_tab_title)
        tvTabTitle.text = name
        return view
    }


    override fun getTitleName(): String {
        return "消息中心"
    }

}
