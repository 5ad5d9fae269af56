/*
 * Callbacks for the detail screen: each success carries the work order data with a customer detail
 * that may be null, and each failure says whether the network caused it.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean

interface IWorkOrderDetailView : MvpView {
  fun getWorkDetailSuccess(b: WorkOrderBean, customerInfo: CustomerDetailBean?)

  fun getWorkOrderHistorySuccess(l: List<WorkOrderHistoryBean>, customerInfo: CustomerDetailBean?)

  fun getWorkOrderHistoryFail(isNetError: Boolean)

  fun getWorkDetailFail(isNetError: Boolean)

}
