/*
 * Searches work orders by keyword within one list type and passes the matching page of records to
 * the view. searchWithCondition maps the page type to one of four private requests, each calling a
 * different service endpoint with a PageReqBean. claimOrder separately claims one order by id.
 */
package com.welverex.ykf.workOrder.presenter

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.ApprovalOrderReqBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.ivew.ISearchWorkOrderView

class SearchWorkOrderPresenter: BaseSearchPresenter<WorkOrderBean, ISearchWorkOrderView>(){
    private val workOrderService : WorkOrderService by lazy { mManager.obtainRetrofitService(WorkOrderService::class.java) }

    fun searchWithCondition(page: Int, conditionStr: String, pageType: String?, seaId: String? = null) {
        // A null pageType matches no branch, and neither do 3 or any other unlisted number, so no
        // request is sent; a string that is not an integer makes toInt throw
        // NumberFormatException.
        when (pageType?.toInt()) {
            0 -> {//挂起
                // Passing true makes the suspend request send suspendedStatus SUSPENDED along with
                // the keyword.
                requestSuspendList(page, true, conditionStr)
            }
            1 -> {//未完成：未领取
                requestUnclaimedList(page, conditionStr)
            }
            2 -> {
                // The backlog search always passes false, so its request carries no suspended
                // status.
                requestBacklogList(page, false, conditionStr)
            }
            4 -> {
                requestAllList(page, conditionStr)
            }
        }
    }

    private fun requestAllList(page: Int, conditionStr: String?){
        requestListData(
            workOrderService.getAllWorkOrderList(PageReqBean(page, keyword = conditionStr)),
                    onSuccess = {
                        view.getListSuccess(it.records)
                    })
    }


    /**
     * 请求待办列表
     */
    private fun requestBacklogList(page: Int, isSuspended: Boolean, conditionStr: String?) {

        val queryCondition = if (isSuspended) "SUSPENDED" else null
        requestListData(workOrderService.getBacklogOrderList(PageReqBean(page, suspendedStatus = queryCondition, keyword = conditionStr)),
                onSuccess = {
                    view.getListSuccess(it.records)
                })
    }

    /**
     * 未完成->未领取 列表
     */
    private fun requestUnclaimedList(page: Int, conditionStr: String?){
        requestListData(
            workOrderService.getUnclaimedOrderList(PageReqBean(page, keyword = conditionStr)),
                    onSuccess = {
                        view.getListSuccess(it.records)
                    })
    }

    /**
     * 请求挂起列表
     */
    private fun requestSuspendList(page: Int, isSuspended: Boolean, conditionStr: String?) {

        val queryCondition = if (isSuspended) "SUSPENDED" else null
        requestListData(workOrderService.getSuspendOrderList(PageReqBean(page, suspendedStatus = queryCondition, keyword = conditionStr)),
                onSuccess = {
                    view.getListSuccess(it.records)
                })
    }


    /**
     * 未完成->未领取 列表 -> 领取某一个工单
     */
    fun claimOrder(id: String){
        // The claim request wraps only the order id in an ApprovalOrderReqBean; no onError is
        // passed, so this method reports only success to the view.
        requestNetwork(workOrderService.claimWorkOrder(ApprovalOrderReqBean(id)),
                onSuccess = {
                    view.claimOrderSuccess()
                })
    }
}
