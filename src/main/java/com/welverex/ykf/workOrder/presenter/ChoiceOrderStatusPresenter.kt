package com.welverex.ykf.workOrder.presenter

import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.ivew.IChoiceOrderStatusView

/**
 * The work-order statuses have no endpoint: they are the codes the customer work-order list sends
 * as status, 0 in progress and 1 finished.
 */
class ChoiceOrderStatusPresenter : BasePresenter<IChoiceOrderStatusView>() {

    fun getStatusList() {
        XLog.d("获取工单状态")
        view.getStatusListSuccess(arrayListOf(0, 1))
    }
}
