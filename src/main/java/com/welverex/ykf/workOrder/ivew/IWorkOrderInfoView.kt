/*
 * Callbacks for the work order info screen: role-grouped agents, completion of claim, approval and
 * approver change, and customer detail loading, whose failure carries a code, message and network
 * flag.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.customer.bean.CustomerDetailBean

interface IWorkOrderInfoView : MvpView {
  fun getAgentRolesSuccess(l: List<AgentRolesBean>)
  fun claimWorkOrderSuccess()
  fun approvalWorkOrderSuccess()
  fun getCustomerDetail(b: CustomerDetailBean)
  fun getCustomerDetailFail(code: Int, msg: String, isNetError: Boolean)

  fun changeCurrentApprovalPersonSuccess()
}
