/*
 * Requests customer sources from a lazily obtained CustomerService and passes the list to
 * IChoiceCustomerSourceView; no onError is passed here.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.ivew.IChoiceCustomerSourceView

class ChoiceCustomerSourcePresenter : BasePresenter<IChoiceCustomerSourceView>() {
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    fun getCustomerSource() {
        requestNetwork(customerService.getCustomerSource(), onSuccess = {
            mMvpView.getCustomerSourceSuccess(it)
        })
    }


}
