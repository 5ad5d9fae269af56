/*
 * Fetches one page of a single customer's contact plans and shows that page's records in the list
 * view.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.ivew.ICustomerContactPlanView

class CustomerContactPlanPresenter : BaseListPresenter<PlanBean, ICustomerContactPlanView>() {

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * 获取客户的联系计划列表
     */
    public fun getContactPlan(page: Int, customerId: String) {
        // Only page and customer_id are set on the PageReqBean, so its other fields keep their
        // defaults. The view receives just the records of the paged result.
        requestListData(customerService.customerPlanList(PageReqBean(page, customer_id = customerId))) {
            view.getListSuccess(it.records)
        }
    }

}
