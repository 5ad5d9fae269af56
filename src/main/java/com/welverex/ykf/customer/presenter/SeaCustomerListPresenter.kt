/*
 * Drives the customer list for one sea, identified by id, using three calls: a paged customer
 * list, a total count and an assign-to-self request. Each method sends one CustomerService call
 * and passes the success result to the matching view callback.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.ReceiveCustomerReqBean
import com.welverex.ykf.customer.ivew.ISeaCustomerListView

class SeaCustomerListPresenter : BaseListPresenter<CustomerBean, ISeaCustomerListView>() {
    private val customerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * 获取公海下面的客户列表
     * @param id 公海id
     */
    fun getSeaCustomerList(id: String, page: Int) {
        requestListData(
            customerService.getSeaCustomerList(
                id,
                PageReqBean(page = page)
            )
        ) {
            view.getListSuccess(it.records)
        }
    }

    /**
     * 获取公海下面的客户总数
     * @param id 公海id
     */
    fun getSeaCustomerCount(id: String,isReceiveCustomer:Boolean = false) {
        // isReceiveCustomer is passed positionally to requestNetwork and also handed back to
        // getSeaTotalSuccess, so the view can tell which kind of count request finished. On error,
        // only closeProgress runs and the message is ignored.
        requestNetwork(customerService.getSeaTotal(id), isReceiveCustomer, false, onError = {msg,_,_ ->
            view.closeProgress()
        }) {
            view.getSeaTotalSuccess(it, isReceiveCustomer)
        }
    }

    /**
     * 客户分配给自己
     */
    fun customerAssignSelf(reqBean: ReceiveCustomerReqBean) {
        requestNetwork(customerService.customerAssignSelf(reqBean)) {
            view.receiveCustomerSuccess()
        }
    }
}
