/*
 * Backs a screen for choosing an existing customer. It pages customer search results into the view
 * and binds the chosen customer through a call-binding request. On success the view receives the
 * CustomerBean the caller supplied, not anything taken from the response.
 */
package com.welverex.ykf.customer.presenter

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.BindCustomerByCallReqBean
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.IChoiceExistCustomerView

/**
 * 选择已经存在的客户
 * */
class ChoiceExistCustomerPresenter :
    BaseSearchPresenter<CustomerBean, IChoiceExistCustomerView>() {
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(
            CustomerService::class.java
        )
    }

    fun searchWithCondition(page: Int, conditionStr: String? = null) {
        // Only the page number and the optional search text vary; the other two arguments are
        // always null and 1.
        val reqBean = PageReqBean(page, null, 1, conditionStr)

        // Only the records of the page response reach the view, so any paging totals it holds are
        // not passed on here.
        requestListData(customerService.getCustomerList(reqBean), onSuccess = {
            view.getListSuccess(it.records)
        })

    }

    fun bindCustomer(reqBean: BindCustomerByCallReqBean, customerInfo: CustomerBean) {
        requestNetwork(customerService.bindCustomerByCall_v2(reqBean), onSuccess = {
            view.bindCustomerSuccess(customerInfo)
        })
    }


}
