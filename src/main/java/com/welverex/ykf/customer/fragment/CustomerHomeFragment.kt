/*
 * Shows a two-page customer screen: a tab strip above a view pager holding a customer list and a
 * contact-plan list, plus an add-customer button. initData builds the pager adapter from the child
 * fragments and mTitleList, then adds one custom tab view per title. Selecting a tab switches the
 * pager, enlarges its title and decides from Config.authorityList whether the add button shows.
 * mTitleList sets tab order, pager titles and the button check, so it must stay in step with the
 * fragment list in addTab.
 */
package com.welverex.ykf.customer.fragment

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter
import cn.talrator.merchant.library.mvp.view.fagments.BaseMVPFragment
import com.google.android.material.tabs.TabLayout
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import com.welverex.ykf.customer.ivew.ICustomerHomeView
import com.welverex.ykf.customer.presenter.CustomerHomePresenter
import com.welverex.ykf.databinding.FragmentCustomerHomeBinding
import org.simple.eventbus.Subscriber

class CustomerHomeFragment:BaseWelverexFragment<FragmentCustomerHomeBinding,ICustomerHomeView,CustomerHomePresenter>(),ICustomerHomeView{

    /**
     * Entries are matched by string value below, so renaming "客户" changes which page shows the add
     * button and which page switchMyCustomerPage selects.
     */
    private val mTitleList= arrayListOf("客户","联系计划")
    override fun initView() {
    }

    override fun setListener() {
        binding.tvAddCustomer.throttleClick {
            val intent=Intent()
            intent.putExtra("isCreate",true)

            intent.setClass(requireContext(),CreateCustomerActivity::class.java)
            startActivity(intent)
        }
        binding.tabCustomerHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
             val tabTiv=   tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                // The selected title grows to 24sp and onTabUnselected sets it back to 18sp, so
                // only one title is large at a time.
                tabTiv?.setTextSize(TypedValue.COMPLEX_UNIT_SP,24f)
                // Passing false switches pages without the scroll animation.
                binding.vpCustomerHome.setCurrentItem(tab.position,false)
                // For example, position 1 gives "联系计划", which hides the add button.
                setAddIconVisibility(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var tabTiv=   tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                tabTiv?.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
    /**
     * Delivered by the event bus under this tag; the string argument is not read.
     */
    @Subscriber(tag = "switchMyCustomer")
    public fun switchMyCustomerPage(tag: String){
        val indexOf = mTitleList.indexOf("客户")
        // Guards against a missing title (-1) and against tabs not yet added by addTab.
        if (indexOf>-1&&indexOf<binding.tabCustomerHome.tabCount){
            val tab = binding.tabCustomerHome.getTabAt(indexOf)
            tab?.select()
            // The pager is also set directly because selecting an already-selected tab only
            // reaches onTabReselected, which does nothing.
            binding.vpCustomerHome.setCurrentItem(indexOf, false)
        }

    }
    // 设置+Icon  只有客户模块时有，且需要权限
    private fun setAddIconVisibility(position:Int){
        // A position past the title list leaves the button's visibility unchanged.
        if(mTitleList.size>position) {
            var title = mTitleList[position]
            if (title=="客户") {
                if(Config.authorityList.contains("customer:my:add")){
                    binding.tvAddCustomer.visibility=View.VISIBLE
                }else{
                    binding.tvAddCustomer.visibility=View.GONE
                }
            }else{
                binding.tvAddCustomer.visibility=View.GONE
            }
        }
    }

    override fun initData() {
        addTab()
    }

    private fun addTab(){
      val list= arrayListOf<BaseMVPFragment<*,*,*>>(
          CustomerFragment(),
          ContactPlanFragment()
      )

        val adapter = FragmentAdapter(childFragmentManager, list,mTitleList)
        // With two pages, a limit of 2 keeps both fragments alive while switching.
        binding.vpCustomerHome.offscreenPageLimit=2
        binding.vpCustomerHome.adapter=adapter

        for (index in mTitleList.indices) {
            val tab = binding.tabCustomerHome.newTab()
            tab.setCustomView(getTabView(mTitleList[index]))
            binding.tabCustomerHome.addTab(tab)
        }
    }
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?)= FragmentCustomerHomeBinding.inflate(inflater,container,false)

    override fun createPresenter()= CustomerHomePresenter()
    /**
     * 生成Tab标签视图
     */
    private fun getTabView(name: String?): View {
        // The tab strip is passed only for layout parameters; setCustomView attaches the view.
        val v = LayoutInflater.from(context).inflate(R.layout.tab_home_wrap_title_layout, binding.tabCustomerHome,false)
        val mTabItemTv = v.findViewById<TextView>(R.id.tv_tab_title)
        mTabItemTv.text = name
        return v
    }

    override fun useEventBus() = true
}
