/*
 * Requests every sea from CustomerService and hands the list to IChoiceCustomerSeaSourceView; this
 * class passes no error handler.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.ivew.IChoiceCustomerSeaSourceView

/*
 * 选择客户所在公海
 * */
class ChoiceCustomerSeaSourcePresenter : BasePresenter<IChoiceCustomerSeaSourceView>() {
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * Despite its name, this method loads seas via getAllSeaList, not customer sources.
     */
    fun getCustomerSource() {
        //请求所有的公海
        requestNetwork(customerService.getAllSeaList(),onSuccess = {
            mMvpView.getCustomerSeaSourceSuccess(it)
        })
    }

}
