package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.workOrder.ivew.ICreateWorkOrderMultiChoiceStyleView

/**
 * 功能:工单多选类型页面
 */

class CreateWorkOrderMultiChoiceStylePresenter : BasePresenter<ICreateWorkOrderMultiChoiceStyleView>() {

}
