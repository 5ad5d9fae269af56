/*
 * Callbacks ChoiceOrderStepPresenter uses to deliver workflow steps, or a failure flagged as
 * network-caused or not.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.workOrder.bean.WorkFlowStepBean

interface IChoiceOrderStepView: MvpView {

  fun getWorkflowStepSuccess(l:List<WorkFlowStepBean>)

  fun getStepListFailure(isNetError: Boolean)

}
