/*
 * Loads the steps of one workflow by id, logging the id through XLog before the request, and
 * forwards either the step list or a failure with its network flag to IChoiceOrderStepView.
 */
package com.welverex.ykf.workOrder.presenter

import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.ivew.IChoiceOrderStepView

class ChoiceOrderStepPresenter : BasePresenter<IChoiceOrderStepView>() {

  private val workOrderService: WorkOrderService by lazy { mManager.obtainRetrofitService(WorkOrderService::class.java) }

  fun getWorkflowStep(flowId: String) {
    XLog.d("请求工单步骤信息>>$flowId")
    this@ChoiceOrderStepPresenter.requestNetwork(workOrderService.getWorkflowStep(flowId),
        onError = { _, _, isNetError -> view.getStepListFailure(isNetError) }, onSuccess = { view.getWorkflowStepSuccess(it) })
  }

}
