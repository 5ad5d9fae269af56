/*
 * Lets the user search customers by name or phone number and bind the chosen one to the call
 * passed in through the intent. The typed condition goes from getListData to the presenter's
 * searchWithCondition. A tap in the adapter calls onItemClick, which stores currentCustomer and
 * turns the Add button on or off. Add sends a bind request built from callId and the customer's
 * id. On success, bindCustomerSuccess posts refresh events and closes the screen, and a page-1
 * result resets the selection.
 */
package com.welverex.ykf.customer.activity

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseSearchActivity
import com.welverex.ykf.customer.adapter.ChoiceExistCustomerListAdapter
import com.welverex.ykf.customer.bean.BindCustomerByCallReqBean
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.IChoiceExistCustomerView
import com.welverex.ykf.customer.presenter.ChoiceExistCustomerPresenter
import org.simple.eventbus.EventBus

/**
 * desc   : 选择已有客户
 */
class ChoiceExistCustomerActivity : BaseSearchActivity<CustomerBean, IChoiceExistCustomerView, ChoiceExistCustomerPresenter>(),IChoiceExistCustomerView {


    override fun createPresenter(): ChoiceExistCustomerPresenter {
        return ChoiceExistCustomerPresenter()
    }

    override fun initView() {

        binding.root.setBackgroundColor(getColorX(R.color.color_F8F9FE))

        binding.etCondition.hint = "请输入客户名称或电话号码"
        mStateLayout.setBackgroundColor(getColorX(R.color.color_F8F9FE))



        //设置文字大小
        binding.etCondition.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)


        // Add stays disabled until onItemClick receives isAdd = true.
        setBtnRightEnable(false)

    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }

    override fun getBtnRightText(): String {
        return "添加"
    }

    override fun clearClick() {
        binding.etCondition.setText("")
        // initData reloads page 1, and with the field now empty the condition is sent as null, so
        // the unfiltered list comes back.
        initData()
    }

    override fun btnRightClick() {
        // With no customer selected nothing is sent; inside apply, this is the selected
        // CustomerBean, which goes to the presenter with the request.
        currentCustomer?.apply {
            mPresenter.bindCustomer(BindCustomerByCallReqBean(callId,id),this)
        }
    }




    /**
     * Adapter callback that keeps the last tapped customer; isAdd alone decides whether the Add
     * button is enabled.
     */
    val onItemClick: (CustomerBean, Boolean) -> Unit = { item, isAdd ->
        currentCustomer = item
        setBtnRightEnable(isAdd)
    }

    //当前所选择的客户
    private var currentCustomer:CustomerBean?=null

    /**
     * This getter builds a new adapter each time the property is read.
     */
    override val getAdapter: BaseAdapter<CustomerBean, out RecyclerView.ViewHolder> get() {
        return ChoiceExistCustomerListAdapter(this, onItemClick)
    }



    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)

        // An empty condition is sent as null; a condition of only spaces is not empty and is sent
        // as typed.
        mPresenter.searchWithCondition(page, if (getConditionStr().isEmpty()) null else getConditionStr())

    }

    override fun getPageInfo(pageInfo: PageInfo?) {
        super.getPageInfo(pageInfo)

        // Pull-to-refresh is switched off after every page result.
        binding.refreshLayout.setEnableRefresh(false)

        // 第一页时清空选择
        if (pageInfo?.current==1){
            (mAdapter as ChoiceExistCustomerListAdapter).selectPos = -1
            mAdapter?.notifyDataSetChanged()
            setBtnRightEnable(false)
        }
    }

    override fun initData() {


        getListData(1)
    }



    override fun getTitleName(): String {
        return "选择已有客户"
    }


    /**
     * Read once from the intent and sent as the call id in the bind request; it is null if the
     * extra is absent.
     */
    private val callId by lazy { intent.getStringExtra("callId") }

    private val number by lazy { intent.getStringExtra("number") }


    override fun bindCustomerSuccess(customerInfo: CustomerBean) {

        showToast("添加客户成功")

        // Subscribers on "refreshCustomerData" receive the returned customer, and "refreshCallLog"
        // gets an empty string as a bare signal; finish runs after both posts.
        EventBus.getDefault().post(customerInfo,"refreshCustomerData")

        EventBus.getDefault().post("","refreshCallLog")

        finish()


    }


}
