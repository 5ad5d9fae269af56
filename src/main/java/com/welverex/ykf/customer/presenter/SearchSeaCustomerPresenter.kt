/*
 * Searches within one sea and lets the user take a result. searchWithCondition sends a paged
 * keyword query for the given seaId and hands the records to the view. customerAssignSelf sends
 * the assign-to-self request and reports success to the view without passing it any data.
 */
package com.welverex.ykf.customer.presenter

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.ReceiveCustomerReqBean
import com.welverex.ykf.customer.ivew.ISearchSeaCustomerView

class SearchSeaCustomerPresenter : BaseSearchPresenter<CustomerBean, ISearchSeaCustomerView>() {

    private val customerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * 根据条件搜索客户
     */
    fun searchWithCondition(page: Int, conditionStr: String, seaId: String) {
        // The search text goes into keyword, not mobile, which matches the sea branch of
        // SearchCustomerPresenter.
        val pageReqBean = PageReqBean(page = page, keyword = conditionStr)

        requestListData(customerService.getSeaCustomerList(seaId, pageReqBean)) {
            view.getListSuccess(it.records)
        }
    }

    /**
     * 领取客户
     */
    fun customerAssignSelf(reqBean: ReceiveCustomerReqBean) {
        requestNetwork(customerService.customerAssignSelf(reqBean)) {
            view.receiveCustomerSuccess()
        }
    }
}
