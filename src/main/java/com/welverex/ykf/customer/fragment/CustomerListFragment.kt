/*
 * Shows a paged list of customers for one entry point, chosen by the pageType argument, and
 * reloads it from page 1 whenever the sort, the filter or a refresh event changes. Every request
 * goes through one shared PageReqBean, searchBean. onCreate builds it with this page's status, and
 * onActivityResult replaces it with a bean built from the stored filter condition. getListData
 * then writes the page number and sort order into it before handing it to the presenter. Because
 * the sort order lives in recentlyAtOrder and is applied at request time, it survives any rebuild
 * of searchBean by the filter. searchBean must not be read before onCreate has run.
 */
package com.welverex.ykf.customer.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.dp2px
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.fragment.BaseListWelverexFragment
import com.welverex.ykf.common.adapter.decoration.SingleTopDividerItemDecoration
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.setRightTintColor
import com.welverex.ykf.common.view.popup.MyEasyPopup
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.activity.FilterCustomerActivity
import com.welverex.ykf.customer.activity.SearchCustomerActivity
import com.welverex.ykf.customer.adapter.CustomerListAdapter
import com.welverex.ykf.customer.bean.CustomReqFieldBean
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.CustomerListReqBean
import com.welverex.ykf.customer.ivew.ICustomerListView
import com.welverex.ykf.customer.presenter.CustomerListPresenter
import com.welverex.ykf.customer.tools.CustomerSearchConditionTools
import com.welverex.ykf.databinding.FragmentCustomerListBinding
import org.simple.eventbus.Subscriber

/**
 * 客户列表
 * pageType 客户管理页面，不同的入口传入不同的值。 all：全部客户，mime：我的客户
 */
class CustomerListFragment(pageType: String) : BaseListWelverexFragment<CustomerBean, FragmentCustomerListBinding, ICustomerListView, CustomerListPresenter>(), ICustomerListView {
    /**
     * Fragment recreation goes through this no-arg constructor and then hands back the saved
     * arguments, so a recreated instance keeps its pageType.
     */
    constructor() : this("all")

    /**
     * The page type is stored in the arguments rather than in a field, so it is restored along
     * with them when the fragment is recreated.
     */
    init {
        arguments = Bundle().apply { putString("pageType", pageType) }
    }

    /**
     * Read from the arguments on every access, falling back to "all" when the key is absent.
     */
    val pageType: String get() = requireArguments().getString("pageType", "all")

    /**
     * Sort order sent with each request: "asc", "desc", or null for unsorted. Only the sort popup
     * changes it.
     */
    private var recentlyAtOrder: String? = null
    /**
     * "all" sends no status at all (null). Any other page type, such as "mime", sends status 1.
     */
    val status: Int? get() = if (pageType == "all") null else 1 //客户状态

    //搜索条件
    private var originalSearchBean: CustomerListReqBean? = null

    /**
     * Set in onCreate, once the arguments give the page type: page 1, 10 per page, with the page's
     * status. The filter result resets to an equivalent value when conditions are cleared.
     */
    private lateinit var searchBean: PageReqBean

    /**
     * 排序Pop
     */
    private val rankCirclePop: MyEasyPopup by lazy {
        // Built on first access, which is the findViewById call in setListener, so an activity
        // must already be attached by then.
        MyEasyPopup.create()
            .setContentView(requireActivity(), R.layout.layout_customer_rank_popup, requireContext().dp2px(120))
            .setOnDismissListener {
            }
            .isShowShade(false)
            .setFocusAndOutsideEnable(true)
            .apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at page 1 with size 10. getListData overwrites the page and the sort order before
        // every request.
        searchBean = PageReqBean(1, 10, status)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // Only the "mime" page swaps the search hint and shows the sort button. Other page types
        // keep the layout's defaults.
        if (pageType == "mime") {
            binding.etFilter.hint = "搜索客户名称或号码"
            binding.tvRank.visibility = View.VISIBLE
        }
        mStateLayout.setBackgroundColor(requireContext().getColorX(R.color.color_F9FAFD))
        binding.recyclerView.addItemDecoration(
            SingleTopDividerItemDecoration(
                requireContext(),
                8,
                R.color.color_F9FAFD
            )
        )
    }

    override fun setListener() {
        // Each choice sets the button text, the icon tint and recentlyAtOrder together. Choosing
        // "not sorted" also restores the default grey tint.
        rankCirclePop.findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener { _, checkId ->//排序
            when (checkId) {
                R.id.rb_asc -> {
                    setIconSelectedColor(binding.tvRank)
                    binding.tvRank.text = "正序"
                    recentlyAtOrder = "asc"
                    XLog.d("正序")
                }
                R.id.rb_desc -> {
                    XLog.d("倒序")
                    setIconSelectedColor(binding.tvRank)
                    binding.tvRank.text = "倒序"
                    recentlyAtOrder = "desc"
                }
                R.id.rb_no_rank -> {
                    XLog.d("不排序")
                    setIconDefaultColor(binding.tvRank)
                    binding.tvRank.text = "排序"
                    recentlyAtOrder = null
                }
            }
            // The list reloads for every checked change. An id outside the three cases leaves the
            // previous order in place but still reloads.
            initData()

            rankCirclePop.dismiss()
        }

        binding.tvRank.throttleClick {//打开排序的pop
            // The negative 35dp x offset shifts the popup left of the sort button's start edge.
            rankCirclePop.showAsDropDown(binding.tvRank, requireContext().dp2px(-35), 0)
        }

        binding.etFilter.throttleClick {//搜索入口
            // Passes whatever hint is currently showing, so on the mime page this is the text set
            // in initView.
            val searchHint = binding.etFilter.hint
            val it = Intent()
            it.putExtra("pageType", pageType)
            it.putExtra("searchHint", searchHint)
            it.setClass(requireContext(), SearchCustomerActivity::class.java)
            startActivity(it)
        }

        binding.tvFilter.throttleClick {//筛选条件
            val it = Intent()
            it.putExtra("pageType", pageType)
            it.setClass(requireContext(), FilterCustomerActivity::class.java)
            // The request code PageReqCode.filterCustomerReqCode must match the check in
            // onActivityResult, or the filter result is ignored.
            startActivityForResult(it, PageReqCode.filterCustomerReqCode)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerListBinding {
        return FragmentCustomerListBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): CustomerListPresenter = CustomerListPresenter()

    /**
     * 主要用来参数适配器
     */
    override val getAdapter: BaseAdapter<CustomerBean, out RecyclerView.ViewHolder>
        get() = CustomerListAdapter(requireContext(), pageType) { b ->
            val it = Intent()
            // Only the customer id is passed to the detail screen, under "customerId". Each read
            // of getAdapter builds a new adapter with this handler.
            it.putExtra("customerId", b.id)
            it.setClass(requireContext(), CustomerDetailActivity::class.java)
            startActivity(it)
        }

    /**
     * 返回真正的[RecyclerView]变量。
     */
    override val getRecyclerView: RecyclerView
        get() = binding.recyclerView


    /**
     * 返回真正的[SmartRefreshLayout]变量。
     */
    override val getRefreshLayout: SmartRefreshLayout
        get() = binding.refreshLayout


    /**
     * Mutates the shared searchBean in place instead of copying it. The sort order is reapplied
     * here on every call, so a bean freshly rebuilt by the filter still carries the current sort.
     */
    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        searchBean.page = page
        searchBean.recently_at_order = recentlyAtOrder
        mPresenter?.getCustomerList(searchBean)
    }

    override fun initData() {
        // Shows the loading state and always restarts at page 1. The sort popup, the filter result
        // and the refresh event all reload through here.
        mStateLayout.setLoadingState()
        getListData(1)
    }

    private fun setIconDefaultColor(tv: TextView) {
        tv.setRightTintColor(R.color.color_989BA6)
    }

    private fun setIconSelectedColor(tv: TextView) {
        tv.setRightTintColor(R.color.color_3F93E6)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Any event tagged "refreshCustomerData" reloads the list from page 1. The customer passed in
     * is not used.
     */
    @Subscriber(tag = "refreshCustomerData")
    fun refreshData(customerInfo: CustomerBean) {
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a filter result returned with RESULT_OK changes anything. A cancelled filter screen
        // leaves the current request and the filter icon tint as they were.
        if (requestCode == PageReqCode.filterCustomerReqCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The condition is read from a shared store keyed by pageType, not from the result
                // intent. A null condition means all conditions were cleared.
                originalSearchBean = CustomerSearchConditionTools.getInstance().getCustomerSearchCondition(pageType)
                if (originalSearchBean == null) {
                    setIconDefaultColor(binding.tvFilter)
                    // Resets to page 1, size 10 and status only. The sort order is not lost,
                    // because getListData adds it back.
                    searchBean = PageReqBean(1, 10, status)
                    initData()
                    return
                }

                // For example, a condition with only city set gives a request with page 1, size
                // 10, that city and this page's status. getListData adds the sort order later.
                originalSearchBean?.let {
                    XLog.d("设置筛选按钮颜色")
                    setIconSelectedColor(binding.tvFilter)
                    searchBean = initSearchBeanData(it)
                }

                initData()
            }
        }
    }

    /**
     * Copies each filter field into a fresh request at page 1, size 10. Status comes from this
     * page, not from the condition, so the "all" page still sends null.
     */
    private fun initSearchBeanData(oBean: CustomerListReqBean): PageReqBean {
        return PageReqBean(
            page = 1,
            size = 10,
            address = oBean.address,
            city = oBean.city,
            customFields = getCustomerField(oBean.customFields),
            district = oBean.district,
            is_plan = oBean.is_plan,
            level_id = oBean.level_id,
            mail = oBean.mail,
            mobile = oBean.mobile,
            nickname = oBean.nickname,
            province = oBean.province,
            sea_id = oBean.sea_id,
            source_id = oBean.source_id,
            summary = oBean.summary,
            tracker_id = oBean.tracker_id,
            truename = oBean.truename,
            website = oBean.website,
            wechat = oBean.wechat,
            start = oBean.start,
            end = oBean.end,
            updateEnd = oBean.updateEnd,
            updateStart = oBean.updateStart,
            //这个是最近联络时间
            connDateTimeEnd = oBean.connDateTimeEnd,
            connDateTimeStart = oBean.connDateTimeStart,
            status = status,
            agent_id = oBean.agent_id,
        )
    }

    /**
     * Returns null rather than an empty list when there are no custom fields. For example, null or
     * an empty list gives null, while a one-item list gives a new one-item list with the same id
     * and value.
     */
    private fun getCustomerField(customFields: List<CustomReqFieldBean>?): List<CustomReqFieldBean>? {
        var fieldArray: MutableList<CustomReqFieldBean>? = null
        if (!customFields.isNullOrEmpty()) {
            fieldArray = arrayListOf()
            for (bean in customFields) {
                fieldArray.add(
                    CustomReqFieldBean(
                        bean.id, bean.value
                    )
                )
            }
        }
        return fieldArray
    }
}
