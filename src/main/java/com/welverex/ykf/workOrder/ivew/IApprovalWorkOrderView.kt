/*
 * Callbacks through which a presenter returns approval results to the screen: submission done,
 * dictionary entries, work order detail and its workflow.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.workOrder.bean.DictBean
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean

interface IApprovalWorkOrderView : MvpView {
  fun approvalWorkOrderSuccess()

  fun getDictSuccess(l: List<DictBean>)

  fun getWorkDetailSuccess(b: WorkOrderBean)

  fun getWorkFlowSuccess(b: WorkFlowBean)

}
