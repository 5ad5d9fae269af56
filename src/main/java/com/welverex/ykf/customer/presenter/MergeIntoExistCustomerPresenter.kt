/*
 * Backs a screen that looks up existing customers by mobile number and binds one of them. The
 * search sends a paged query and passes the result records to the view. The bind sends the request
 * and then gives the view the chosen customer. Both calls share one CustomerService, which is
 * created lazily from mManager on first use.
 */
package com.welverex.ykf.customer.presenter

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.BindCustomerByCallReqBean
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.IMergeIntoExistCustomerView

class MergeIntoExistCustomerPresenter: BaseSearchPresenter<CustomerBean, IMergeIntoExistCustomerView>() {
    private val customerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * 根据条件搜索已存在的客户
     */
    fun searchWithCondition(page: Int, mobile: String) {
        // Only the page and the mobile number vary between searches, so matches depend on the
        // phone number.
        val pageReqBean = PageReqBean(page = page, mobile = mobile)
        requestListData(customerService.searchExistCustomer(pageReqBean)) {
            view.getListSuccess(it.records)
        }
    }

    /**
     * 绑定已有客户
     */
    fun bindCustomer(reqBean: BindCustomerByCallReqBean, customerInfo: CustomerBean) {
        requestNetwork(customerService.bindCustomerByCall_v2(reqBean)) {
            // A null customer_id is passed on as an empty string, so the view always gets a
            // non-null id together with the CustomerBean it chose.
            view.bindCustomerSuccess(reqBean.customer_id?:"",customerInfo)
        }
    }
}
