/*
 * Callbacks for the create-work-order screen: submission done, first node data as a possibly null
 * order plus its field list, dictionary entries, possibly null customer detail, and file deletion.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.bean.DictBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean

interface ICreateWorkOrderView : MvpView {
  fun approvalWorkOrderSuccess()

  fun getFirstNodeSuccess(b: WorkOrderBean?, l: List<WorkOrderFieldBean>)

  fun getDictSuccess(l: List<DictBean>)

  fun getCustomerSuccess(b: CustomerDetailBean?)

  fun delFileSuccess()

}
