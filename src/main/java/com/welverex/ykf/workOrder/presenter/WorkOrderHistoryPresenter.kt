/*
 * Binds the work-order history view to the base presenter, adding no requests.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.ivew.IWorkOrderHistoryView

class WorkOrderHistoryPresenter : BasePresenter<IWorkOrderHistoryView>() {
}
