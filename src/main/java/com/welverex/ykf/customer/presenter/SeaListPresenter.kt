/*
 * Loads the paged list of seas. getSeaList builds a request that carries only the page number and
 * hands the response's records to the view's getListSuccess.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.ISeaListView

class SeaListPresenter : BaseListPresenter<SeaBean, ISeaListView>() {
    private val customerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    fun getSeaList(page: Int) {
        requestListData(customerService.getSeaList(PageReqBean(page = page))) {
            view.getListSuccess(it.records)
        }
    }
}
