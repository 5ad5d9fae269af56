/*
 * Search view over WorkOrderBean results, extended with callbacks for a loaded detail and a
 * completed claim.
 */
package com.welverex.ykf.workOrder.ivew

import com.welverex.ykf.base.ivew.ISearchView
import com.welverex.ykf.workOrder.bean.WorkOrderBean

interface ISearchWorkOrderView : ISearchView<WorkOrderBean> {

  fun getWorkOrderDetailSuccess(b: WorkOrderBean)

  fun claimOrderSuccess()

}
