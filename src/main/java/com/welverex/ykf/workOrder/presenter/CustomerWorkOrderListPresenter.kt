/*
 * Fetches one page of customer work orders, described by a PageReqBean, and hands that page's
 * records to the list view through the inherited requestListData.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.ivew.ICustomerWorkOrderListView

class CustomerWorkOrderListPresenter : BaseListPresenter<WorkOrderBean, ICustomerWorkOrderListView>() {

    private val workOrderService by lazy { mManager.obtainRetrofitService(WorkOrderService::class.java) }

    fun getWorkOrderList(reqBean: PageReqBean) {
        requestListData(
            workOrderService.getCustomerWorkOrderList(reqBean)
        ) {
            // Only the records of the paged response reach the view; any other fields of the
            // response are dropped here.
            view.getListSuccess(it.records)
        }
    }
}
