/*
 * Requests one page of contact history for the caller's paging request through the list base
 * class, and passes that page's records to the view.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.ContactHistoryBean
import com.welverex.ykf.customer.ivew.IContactHistoryView

class ContactHistoryPresenter : BaseListPresenter<ContactHistoryBean, IContactHistoryView>() {

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    public fun getContactHistory(reqBean: PageReqBean) {
        requestListData(customerService.contactHistory(reqBean)) {
            // Only the records of the paged response reach getListSuccess here.
            view.getListSuccess(it.records)
        }

    }

}
