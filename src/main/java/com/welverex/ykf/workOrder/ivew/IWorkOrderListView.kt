/*
 * List view over WorkOrderBean rows, adding callbacks for a completed claim and a loaded detail.
 */
package com.welverex.ykf.workOrder.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.workOrder.bean.WorkOrderBean

interface IWorkOrderListView : BaseListMvpView<WorkOrderBean>{
  fun claimOrderSuccess()
  fun getWorkOrderDetailSuccess(b: WorkOrderBean)

}
