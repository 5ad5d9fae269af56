/*
 * Lets the user pick one existing customer to merge a call's phone number into. The number from
 * the intent fills a disabled search field and drives every paged search. The adapter callback
 * records the tapped row and toggles the right-hand merge button. Pressing merge sends the call id
 * and the chosen customer's id to the presenter; on success the activity posts two tagged events
 * and finishes.
 */
package com.welverex.ykf.customer.activity

import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.talrator.merchant.library.mvp.model.bean.PageInfo

import com.elvishew.xlog.XLog
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseSearchActivity
import com.welverex.ykf.customer.adapter.ChoiceExistCustomerListAdapter
import com.welverex.ykf.customer.bean.BindCustomerByCallReqBean
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.IMergeIntoExistCustomerView
import com.welverex.ykf.customer.presenter.MergeIntoExistCustomerPresenter
import com.welverex.ykf.databinding.ActivityBaseSearchBinding

import org.simple.eventbus.EventBus

class MergeIntoExistCustomerActivity : BaseSearchActivity<CustomerBean, IMergeIntoExistCustomerView, MergeIntoExistCustomerPresenter>(),
    IMergeIntoExistCustomerView {

    /**
     * Falls back to an empty string so the field text and searches never get null; callId stays
     * nullable and goes into the request as it is.
     */
    private val number by lazy {
        intent.getStringExtra("number") ?: ""
    }

    private val callId by lazy {
        intent.getStringExtra("callId")
    }


    private var currentCustomer: CustomerBean? = null
    /**
     * Stores the tapped customer even when isSelect is false, so the button state, not
     * currentCustomer, decides whether a merge can start.
     */
    val onItemClick: (data: CustomerBean, isSelect: Boolean) -> Unit = { it, isSelect ->
        currentCustomer = it
        setBtnRightEnable(isSelect)
    }

    override fun initView() {
        binding.root.setBackgroundColor(this.getColorX(R.color.color_F8F9FE))
        binding.etCondition.hint = "请输入客户名称或电话号码"
        mStateLayout.setBackgroundColor(this.getColorX(R.color.color_F8F9FE))
        binding.etCondition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // With editing off and the clear icon hidden, the search term is always the intent number.
        binding.etCondition.isEnabled = false
        binding.etCondition.setText(number)
        XLog.d("隐藏清空按钮")
        binding.imageClear.visibility = View.INVISIBLE
        setBtnRightEnable(false)

    }

    override fun createPresenter(): MergeIntoExistCustomerPresenter {
        return MergeIntoExistCustomerPresenter()
    }

    override val getAdapter: BaseAdapter<CustomerBean, out RecyclerView.ViewHolder> get() {
        return ChoiceExistCustomerListAdapter(this, onItemClick)
    }

    override fun getBtnRightText() = "合并"
    override fun getTitleName() = "选择合并客户"
    override fun getBtnRightVisibility() = View.VISIBLE

    override val hasInputClear get() = false

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        getConditionStr()
        // Searches with number rather than any typed condition.
        mPresenter.searchWithCondition(page, number)
    }

    override fun getPageInfo(pageInfo: PageInfo?) {
        super.getPageInfo(pageInfo)
        binding.refreshLayout.setEnableRefresh(false)
        // A first page resets the adapter selection to -1 and disables the button, so a pick from
        // an earlier result set cannot be merged.
        if (pageInfo?.current == 1) {
            (mAdapter as ChoiceExistCustomerListAdapter).selectPos = -1
            mAdapter?.notifyDataSetChanged()
            setBtnRightEnable(false)
        }
    }

    override fun initData() {
        getListData(1)

    }

    override fun clearClick() {
        binding.etCondition.setText("")
        initData()
    }

    override fun btnRightClick() {
        // Does nothing until a row has been tapped.
        currentCustomer?.let {
            mPresenter.bindCustomer(
                BindCustomerByCallReqBean(
                    callId,
                    it.id
                ), it
            )
        }


    }

    /**
     * Subscribers must match both the tag and the payload type, CustomerBean or String, to receive
     * these events.
     */
    override fun bindCustomerSuccess(customer_id: String, customerInfo: CustomerBean) {
        showToast("添加客户成功")
        //发送事件更新通话记录或者通话信息
        EventBus.getDefault().post(customerInfo, "refreshCustomerData")
        EventBus.getDefault().post(customer_id, "refreshCallLog")
        finish()
    }


}
