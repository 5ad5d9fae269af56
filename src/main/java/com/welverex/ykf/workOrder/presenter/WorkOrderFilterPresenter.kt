/*
 * Presenter for the work-order filter view, holding a WorkOrderService that is created lazily from
 * mManager on first access.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.ivew.IWorkOrderFilterView

class WorkOrderFilterPresenter : BasePresenter<IWorkOrderFilterView>() {
    private val workOrderService: WorkOrderService by lazy {
        mManager.obtainRetrofitService(WorkOrderService::class.java)
    }
}
