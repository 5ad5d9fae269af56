/*
 * Backs creating, loading, completing and modifying a contact plan, each through its own
 * customer-service call and view callback. Create and modify send a whole PlanBean, while detail
 * and complete take only an id.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.ivew.ICreateContactPlanView

class CreateContactPlanPresenter : BasePresenter<ICreateContactPlanView>() {

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    public fun createPlan(reqBean: PlanBean) {
        requestNetwork(customerService.addPlan(reqBean)) {
            // The response body is dropped, and the view gets only a success signal.
            view.createContactPlanSuccess()
        }
    }

    public fun getPlanDetail(id: String) {
        requestNetwork(customerService.getPlanDetail(id)) {
            view.getPlanDetailSuccess(it)
        }
    }

    public fun completePlan(id: String) {
        requestNetwork(customerService.completePlan(id)) {
            // Unlike create and modify, completion passes the response on to the view.
            view.completePlan(it)
        }
    }

    public fun modifyPlan(reqBean: PlanBean) {
        requestNetwork(customerService.modifyPlan(reqBean)) {
            // Modify reports success without data, the same way createPlan does.
            view.modifyContactPlanSuccess()
        }
    }

}
