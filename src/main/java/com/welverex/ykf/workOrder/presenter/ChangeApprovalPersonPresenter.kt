/*
 * Loads agents for the change-approver screen from BaseService, either grouped by role or as one
 * full list, and hands each result to IChangeApprovalPersonView.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.workOrder.ivew.IChangeApprovalPersonView

class ChangeApprovalPersonPresenter : BasePresenter<IChangeApprovalPersonView>() {

  private val baseService: BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }

  fun getAgentByRole(){
    requestNetwork(baseService.getAgentByRoles(),onSuccess = {
      view.getAgentRolesSuccess(it)
    })
  }

  fun getAllAgent(){
    requestNetwork(baseService.getAgentAll(),onSuccess = {
      view.getAllAgentSuccess(it)
    })
  }

}
