/*
 * Sends work-order actions (approve, change approver, claim) and loads a customer's details and
 * the agents by role for the info view. Each public method makes one request through
 * requestNetwork and calls the matching view callback. The three services are created lazily from
 * mManager on first use.
 */
package com.welverex.ykf.workOrder.presenter

import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.ApprovalOrderReqBean
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderInfoView

class WorkOrderInfoPresenter : BasePresenter<IWorkOrderInfoView>() {
    private val workOrderService: WorkOrderService by lazy {
        mManager.obtainRetrofitService(WorkOrderService::class.java)
    }

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    /**
     * Version 2 selects the new approval endpoint; null or any other value, such as 1, uses the
     * old one. Both paths report the same success callback.
     */
    fun approvalWorkOrder(reqBean: SubmitWorkOrderBean, version: Int? = null) {
        if (version == null || version != 2)
            submitOldWorkOrder(reqBean)
        else
            submitNewApprovalWorkOrder(reqBean)
    }

    private fun submitOldWorkOrder(reqBean: SubmitWorkOrderBean) {
        requestNetwork(workOrderService.approvalWorkOrder(reqBean), onSuccess = {
            view.approvalWorkOrderSuccess()
        })
    }

    private fun submitNewApprovalWorkOrder(reqBean: SubmitWorkOrderBean) {
        requestNetwork(workOrderService.newApprovalWorkOrder(reqBean), onSuccess = {
            view.approvalWorkOrderSuccess()
        })
    }

    /**
     * 更换当前工单审批人
     */
    fun changeCurrentApprovalPerson(workOrderId: String, agent_id: String?) {
        // The order id and the chosen agent id, which may be null, are wrapped in one request
        // body.
        requestNetwork(workOrderService.changeCurrentApprovalPerson(ApprovalOrderReqBean(workOrderId, agent_id)), onSuccess = {
            view.changeCurrentApprovalPersonSuccess()
        })
    }

    /**
     * 认领工单
     */
    fun claimWorkOrder(workOrderId: String) {
        // Only the order id is given to the request body.
        requestNetwork(workOrderService.claimWorkOrder(ApprovalOrderReqBean(workOrderId)), onSuccess = {
            view.claimWorkOrderSuccess()
        })
    }

    /**
     * 某个参与人信息
     */
    fun getCustomerInfo(customerId: String) {
        // The error lambda receives the message before the code, while the view callback takes the
        // code first, so they are swapped here.
        requestNetwork(customerService.customerDetail(customerId), onError = { msg, code, refresh ->
            view.getCustomerDetailFail(code, msg, refresh)
        }, onSuccess = {
            XLog.d("获取客户信息成功")
            view.getCustomerDetail(it)
        })
    }

    /**
     * 根据角色获取坐席
     */
    fun getAgentByRole() {
        // Takes no parameters and passes the whole result to the view unchanged.
        requestNetwork(baseService.getAgentByRoles(), onSuccess = {
            view.getAgentRolesSuccess(it)
        })
    }
}
