/*
 * Loads the home contact plans in one request and shows them as a list. It then hands the view a
 * PageInfo that is the same for every response.
 */
package com.welverex.ykf.customer.presenter

import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.ivew.IContactPlanView

class ContactPlanPresenter : BaseListPresenter<PlanBean, IContactPlanView>() {

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    public fun getContactPlan() {
        // The result goes whole to getListSuccess, not as its records, so this uses requestNetwork
        // rather than requestListData.
        requestNetwork(customerService.homePlan(), false) {
            view.getListSuccess(it)
            // Sent after the list on every response, whatever its size.
            view.getPageInfo(PageInfo(10, 1, 0, 1))
        }
    }

}
