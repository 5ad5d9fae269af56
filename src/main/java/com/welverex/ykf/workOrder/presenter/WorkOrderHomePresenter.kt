/*
 * Binds the work-order home view to the base presenter without extra logic.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.ivew.IWorkOrderHomeView

class WorkOrderHomePresenter : BasePresenter<IWorkOrderHomeView>() {
}
