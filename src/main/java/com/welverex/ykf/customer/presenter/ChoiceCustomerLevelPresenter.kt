/*
 * Fetches customer levels through a lazily obtained CustomerService and passes them to the view.
 * No onError handler is supplied here, unlike in the contact-type presenter.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.ivew.IChoiceCustomerLevelView

class ChoiceCustomerLevelPresenter : BasePresenter<IChoiceCustomerLevelView>() {
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    fun getCustomerLevel() {
        requestNetwork(customerService.getCustomerLevel(), onSuccess = {
            mMvpView.getCustomerLevelSuccess(it)
        })
    }
}
