/*
 * Sends approval submissions to one of two WorkOrderService endpoints and loads the work order
 * data an approval screen shows, each request going through the inherited requestNetwork with
 * results passed to IApprovalWorkOrderView. Loading a detail chains a second request for its
 * workflow. Services are built lazily from mManager on first use.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderDictReqBean
import com.welverex.ykf.workOrder.ivew.IApprovalWorkOrderView

class ApprovalWorkOrderPresenter : BasePresenter<IApprovalWorkOrderView>() {

  private val workOrderService by lazy { mManager.obtainRetrofitService(WorkOrderService::class.java) }
  private val baseService: BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }
  private val customerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

  fun approvalWorkOrder(b: SubmitWorkOrderBean, version: Int? = null, showNextApproval: Boolean) {
    /*
    * 根据version判断用哪个接口，version为1表示是旧版本，需要调用旧的提交接口，2表示是新版本，需要调用新的接口
    * 当有nextWorkStepList下一步流转的工作步骤，表示不是审批最后一步，也需要调用旧的接口
    * */

    if (version == null || version != 2 || showNextApproval) {
      // Any version other than 2, including null or an unexpected value such as 3, lands here, as
      // does version 2 whenever showNextApproval is true.
      submitOldWorkOrder(b)
    } else {
      submitNewApprovalWorkOrder(b)
    }
  }

  //旧的提交接口
  private fun submitOldWorkOrder(reqBean: SubmitWorkOrderBean) {
    // Both submission paths end in the same approvalWorkOrderSuccess callback, so the screen
    // cannot tell which endpoint handled it; unlike getWorkOrderDetail, no onError handler is
    // passed here.
    this@ApprovalWorkOrderPresenter.requestNetwork(workOrderService.approvalWorkOrder(reqBean), onSuccess = {
      view.approvalWorkOrderSuccess()
    })
  }

  //新的提交接口
  private fun submitNewApprovalWorkOrder(reqBean: SubmitWorkOrderBean) {
    this@ApprovalWorkOrderPresenter.requestNetwork(workOrderService.newApprovalWorkOrder(reqBean), onSuccess = {
      view.approvalWorkOrderSuccess()
    })
  }

  fun getWorkOrderDictList(l: List<String>) {
    this@ApprovalWorkOrderPresenter.requestNetwork(workOrderService.getWorkOrderDictList(
        WorkOrderDictReqBean(l)), onSuccess = {
      view.getDictSuccess(it)
    })
  }

  fun getWorkOrderDetail(workOrderId: String, customer: CustomerDetailBean?) {
    // On error only the progress indicator is closed, so the screen keeps what it already showed;
    // on success the detail callback fires before the workflow request starts.
    this@ApprovalWorkOrderPresenter.requestNetwork(workOrderService.getWorkOrderDetail(workOrderId), onError = { _, _, _ ->
      view.closeProgress()
    }, onSuccess = {
      view.getWorkDetailSuccess(it)
      val workflowId = it.workflow_id
      if (workflowId != null) {
        // A null workflow_id skips the workflow fetch, so no getWorkFlowSuccess follows that
        // detail.
        getWorkFlowInfo(workflowId, it, customer)
      }
    })

  }

  private fun getWorkFlowInfo(workflowId: String, b: WorkOrderBean, customer: CustomerDetailBean?) {
    this@ApprovalWorkOrderPresenter.requestNetwork(workOrderService.getWorkFlowDetail(workflowId), onSuccess = {
      view.getWorkFlowSuccess(it)
    })

  }
}
