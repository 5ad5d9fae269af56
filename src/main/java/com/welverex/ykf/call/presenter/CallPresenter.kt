/*
 * Looks up whether a dialled phone number already belongs to an existing customer and hands the
 * server's answer to the call screen. The Retrofit services are created lazily through mManager on
 * first use.
 */
package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.ivew.ICallView
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerBean

/**
 * @Description: 真实机 通话界面
 */
class CallPresenter : BasePresenter<ICallView>() {

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    private val callService: CallService by lazy {
        mManager.obtainRetrofitService(CallService::class.java)
    }

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }


    /**
     * @description 查询已有客户
     */
    fun getExistCustomer(phone: String) {
        // Always queries the first page, filtered by mobile, so only the first page of matches
        // reaches the view.
        val reqBean = PageReqBean(1, mobile = phone)
        requestNetwork(customerService.searchExistCustomer(reqBean), false, true, false, onSuccess = {
            view.getExitCustomerSuccess(it)
        })
    }


}
