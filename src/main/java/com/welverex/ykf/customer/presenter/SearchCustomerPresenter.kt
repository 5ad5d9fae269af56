/*
 * Runs customer searches for several list screens and picks the request by pageType: all
 * customers, the "mime" list, or the customers of one sea. Each branch builds a PageReqBean from
 * the page and the search text. It sends one CustomerService call through requestListData and
 * passes the returned records to the view.
 */
package com.welverex.ykf.customer.presenter

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.ISearchCustomerView

class SearchCustomerPresenter : BaseSearchPresenter<CustomerBean, ISearchCustomerView>() {
    private val customerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * 根据条件搜索客户
     */
    fun searchWithCondition(page: Int, conditionStr: String, pageType: String?, seaId: String? = null) {
        // Any other pageType, null included, sends no request. "seaCustomer" also needs a non-null
        // seaId, or nothing is requested.
        when (pageType) {
            "all" -> {
                requestAllCustomer(page, conditionStr)
            }
            "mime" -> {
                requestMimeCustomer(page, conditionStr)
            }
            "seaCustomer" -> {
                if (null != seaId) {
                    requestSeaCustomer(page, conditionStr, seaId)
                }
            }
        }
    }

    /**
     * 请求公海客户列表
     */
    private fun requestSeaCustomer(page: Int, conditionStr: String, seaId: String) {
        val pageReqBean = PageReqBean(page = page, keyword = conditionStr)

        requestListData(customerService.getSeaCustomerList(seaId, pageReqBean)) {
            view.getListSuccess(it.records)
        }
    }


    /**
     * 请求我的客户列表
     */
    private fun requestMimeCustomer(page: Int, conditionStr: String) {
        // Passes page, 20, 1 and the search text positionally. requestAllCustomer sends page and
        // 20 without the extra 1, so that third argument is what sets this getCustomerList request
        // apart from the "all" one.
        val pageReqBean = PageReqBean(page, 20, 1, conditionStr)

        requestListData(customerService.getCustomerList(pageReqBean)) {
            view.getListSuccess(it.records)
        }
    }

    /**
     * 请求全部客户列表
     */
    private fun requestAllCustomer(page: Int, conditionStr: String) {
        val pageReqBean = PageReqBean(page, 20, keyword = conditionStr)

        requestListData(customerService.getCustomerList(pageReqBean)) {
            view.getListSuccess(it.records)
        }
    }


}
