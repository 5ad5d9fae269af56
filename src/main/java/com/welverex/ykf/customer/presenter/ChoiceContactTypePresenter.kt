/*
 * Loads contact types through CustomerService and routes the outcome to IChoiceContactTypeView:
 * the list on success, and the failure callback on any error.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.ivew.IChoiceContactTypeView

class ChoiceContactTypePresenter : BasePresenter<IChoiceContactTypeView>() {
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    fun getTypeList() {
        // All three error arguments are ignored, so every kind of failure ends in the same
        // getTypeListFailure call.
        requestNetwork(
            customerService.getContactHistoryType(),
            onError = { _, _, _ -> view.getTypeListFailure() },

            onSuccess = { view.getTypeListSuccess(it) },

            )
    }
}
