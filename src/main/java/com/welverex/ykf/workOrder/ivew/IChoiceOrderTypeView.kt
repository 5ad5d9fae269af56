/*
 * Callbacks delivering the loaded workflow list, or a failure flagged as network-caused or not.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.workOrder.bean.WorkFlowBean

interface IChoiceOrderTypeView : MvpView {

  fun getTypeListFailure(isNetError: Boolean)

  fun getAllWorkflowSuccess(l: List<WorkFlowBean>)

}
