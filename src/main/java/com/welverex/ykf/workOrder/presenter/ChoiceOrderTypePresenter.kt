/*
 * Loads the full workflow list through the work-order service and passes either the result or the
 * error message to the bound view.
 */
package com.welverex.ykf.workOrder.presenter

import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.ivew.IChoiceOrderTypeView

class ChoiceOrderTypePresenter: BasePresenter<IChoiceOrderTypeView>() {
    private val workOrderService by lazy { mManager.obtainRetrofitService(WorkOrderService::class.java) }

    fun getAllWorkflow(): Unit {
        XLog.d("请求所有的工单信息")
        // The error callback ignores its first two arguments and forwards only the message to
        // getTypeListFailure.
        requestNetwork(workOrderService.getAllWorkflow(),
                onError = { _, _, errorMsg -> view.getTypeListFailure(errorMsg) },
                onSuccess = {
                    view.getAllWorkflowSuccess(it)
                })
    }
}
