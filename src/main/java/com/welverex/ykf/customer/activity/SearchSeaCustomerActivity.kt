/*
 * A customer search inside one sea. Results can be opened in detail or claimed. A claim collects
 * either one tapped customer or every checked row. isOverCount checks that count against the sea's
 * limit_qty minus get_total from the currentSeaCount extra. Only then is a ReceiveCustomerReqBean
 * sent to the presenter. On success it posts a refresh event, returns RESULT_OK and closes. An
 * event tagged "refreshSeaCustomer" reloads page 1.
 */
package com.welverex.ykf.customer.activity

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.talrator.kotlin.extensions.dp2px
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseSearchActivity
import com.welverex.ykf.customer.adapter.SeaCustomerListAdapter
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.ReceiveCustomerReqBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.ISearchSeaCustomerView
import com.welverex.ykf.customer.presenter.SearchSeaCustomerPresenter
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SearchSeaCustomerActivity : BaseSearchActivity<CustomerBean, ISearchSeaCustomerView, SearchSeaCustomerPresenter>(),
    ISearchSeaCustomerView {

    /**
     * All three extras are read lazily on first use. seaId and currentSeaCount are null when
     * absent, and isAdmin defaults to false.
     */
    private val seaId: String? by lazy { intent.getStringExtra("seaId") }
    private val currentSeaCount: SeaBean? by lazy { intent.getParcelableExtra("currentSeaCount") }
    private val isAdmin by lazy { intent.getBooleanExtra("isAdmin", false) }

    override fun createPresenter(): SearchSeaCustomerPresenter {
        return SearchSeaCustomerPresenter()
    }

    /**
     * The state layout is set to success at once, so no loading or empty view shows before the
     * first search.
     */
    override fun initView() {
        binding.root.setBackgroundColor(getColorX(R.color.color_F9FAFD))
        binding.etCondition.hint = "请输入客户名称或电话号码"
        mStateLayout.setBackgroundColor(getColorX(R.color.color_F9FAFD))
        mStateLayout.setSuccessState()
        (binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = dp2px(12)
    }

    override val getAdapter: BaseAdapter<CustomerBean, out RecyclerView.ViewHolder> get() {
        // The adapter's boolean picks the action: false opens details with the sea and admin
        // flags, true claims that single customer.
        return SeaCustomerListAdapter(this) { customerBean, isReceive ->
            if (!isReceive) {
                val intent = Intent()
                intent.putExtra("customerId", customerBean.id)
                intent.putExtra("isFromSea", true)
                intent.putExtra("isAdmin", isAdmin)
                intent.setClass(this, CustomerDetailActivity::class.java)
                startActivity(intent)
            } else {
                // 领取单个客户
                receiveCustomer(customerBean)
            }
        }
    }

    /**
     * When customerBean is null, every checked row in the adapter is claimed. A null adapter or
     * data source gives a null list, and nothing is sent.
     */
    private fun receiveCustomer(customerBean: CustomerBean? = null) {
        val list =
            if (customerBean == null) mAdapter?.dataSource?.filter { it.isChecked }
            else listOf(customerBean)
        if (list == null || isOverCount(list)) {
            return
        }
        mPresenter.customerAssignSelf(getReceiveCustomerBean(list))
    }

    private fun getReceiveCustomerBean(mutableList: List<CustomerBean>): ReceiveCustomerReqBean {
        return ReceiveCustomerReqBean(seaId).apply {
            for (customerBean in mutableList) {
                // A customer with a null id is added as an empty string, so the list keeps one
                // entry per customer.
                customers.add(customerBean.id ?: "")
            }
        }
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        val conditionStr = getConditionStr()
        // an empty condition triggers no search
        if (conditionStr.isNotEmpty()) {
            // Without a seaId, no search is made even when the condition is non-empty.
            seaId?.let {
                mPresenter.searchWithCondition(page, conditionStr, it)
            }
        }
    }

    /**
     * This opens the same detail screen as the adapter's non-claim path.
     */
    val onItemClick: (CustomerBean) -> Unit = {
        val intent = Intent()
        intent.putExtra("customerId", it.id)
        intent.putExtra("isFromSea", true)
        intent.putExtra("isAdmin", isAdmin)
        intent.setClass(this, CustomerDetailActivity::class.java)
        startActivity(intent)
    }

    /**
     * The room left is limit_qty minus get_total, with each null counted as 0. For example, limit
     * 10 and total 8 leave 2, so claiming 3 is over. With no currentSeaCount, any non-empty list
     * is over, and an empty list never is.
     */
    private fun isOverCount(list: List<CustomerBean>): Boolean {
        XLog.d("currentSeaCount:$currentSeaCount")
        val isOverCount = (currentSeaCount?.limit_qty ?: 0) - (currentSeaCount?.get_total
            ?: 0) < list.size
        if (isOverCount) {
            // The progress view is closed here because the claim stops before reaching the
            // presenter.
            closeProgress()
            showToast("已超过最大捞取数，无法捞取")
        }
        return isOverCount
    }

    /**
     * The presenter calls this after a claim succeeds.
     */
    override fun receiveCustomerSuccess() {
        // 领取成功
        showToast("领取客户成功")

        // Listeners tagged "refreshCustomerData" receive a bean with isChecked set.
        EventBus.getDefault().post(CustomerBean(isChecked = true), "refreshCustomerData")

        // The result is set before finish so the caller gets RESULT_OK when this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The tag argument is ignored, and any post with this tag reloads from page 1.
     */
    @Subscriber(tag = "refreshSeaCustomer")
    fun refreshData(tag: String) {
        getListData(1)
    }

}
