/*
 * Loads one page of customers through the shared list presenter base and passes that page's
 * records on to the view.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.ICustomerListView

class CustomerListPresenter : BaseListPresenter<CustomerBean, ICustomerListView>() {

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * The paging request bean goes straight to the service, and only the records of the response
     * reach the view.
     */
    fun getCustomerList(reqBean: PageReqBean) {
        requestListData(customerService.getCustomerList(reqBean), onSuccess = {
            view.getListSuccess(it.records)
        })
    }

}
