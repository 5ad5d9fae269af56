/*
 * Loads paged work-order lists for an IWorkOrderListView, and also fetches one order's detail and
 * claims orders. Each list request builds a PageReqBean for the page and copies any filter fields
 * onto it with setPageFilterInfo. It then sends the bean through the lazily created
 * WorkOrderService and passes the response's records to view.getListSuccess. getWorkOrderList
 * picks the service call by page type, and detail and claim results go to their own view
 * callbacks.
 */
package com.welverex.ykf.workOrder.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.ApprovalOrderReqBean
import com.welverex.ykf.workOrder.bean.WorkFilterBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderListView

class WorkOrderListPresenter : BaseListPresenter<WorkOrderBean, IWorkOrderListView>() {

    /**
     * Built on first access through mManager and then reused for every later request.
     */
    private val workOrderService by lazy {
        mManager.obtainRetrofitService(WorkOrderService::class.java)
    }
    /**
     * pageType picks the list: WorkOrderPageType.UNCLAIMED, BACKLOG, ALL, SUSPENDED. Any other
     * value sends no request and the view gets no callback.
     */
    fun getWorkOrderList(page: Int,pageType: Int,filterInfo:WorkFilterBean?) {
        when(pageType){
            WorkOrderPageType.UNCLAIMED->{
                requestUnclaimedList(page,filterInfo)
            }
            WorkOrderPageType.BACKLOG->{
                // The argument must be named because requestBacklogList's second positional
                // parameter is isSuspended. isSuspended keeps its default of false here, so
                // suspendedStatus stays null.
                requestBacklogList(page,filterInfo = filterInfo)
            }
            WorkOrderPageType.ALL -> {
                requestAllList(page,filterInfo)
            }
            WorkOrderPageType.SUSPENDED -> {
                // Passing true sets suspendedStatus to "SUSPENDED" on the request bean.
                requestSuspendList(page,true,filterInfo)
            }
        }
    }
    /**
     * A null filter leaves the bean as PageReqBean(page) built it. When a nested filter object
     * such as creator or workOrderType is null, the matching request field is set to null.
     */
    fun setPageFilterInfo(pageBean:PageReqBean,filterInfo: WorkFilterBean?){
        filterInfo?.let {
            pageBean.owner_id = it.creator?.id
            pageBean.agent_id = it.attendAgent?.id
            pageBean.truename = it.customerName
            pageBean.mobile = it.phoneNo
            pageBean.flow_id = it.workOrderType?.flow_id
            pageBean.definition_key = it.workOrderStep?.id
            pageBean.start = it.createStartDateStr
            pageBean.end = it.createEndDateStr
            pageBean.finish_start = it.endStartDateStr
            pageBean.finish_end = it.endEndDateStr
            pageBean.kind = it.workOrderStatus?.kind
            // is_expired is written only when an overtime choice exists: kind 1 gives true, any
            // other kind gives false, and no choice leaves the bean's default.
            it.isOverTimerOrder?.let { overBean->
                pageBean.is_expired = overBean.kind == 1
            }
        }
    }
    private fun requestAllList(page: Int,filterInfo:WorkFilterBean?) {
        val pageBean = PageReqBean(page)
        setPageFilterInfo(pageBean,filterInfo)
        requestListData(workOrderService.getAllWorkOrderList(pageBean)) {
            view.getListSuccess(it.records)
        }
    }

    fun getWorkOrderDetail(b: WorkOrderBean) {
        val id = b.id
        // A null id sends no request, and the view gets no callback.
        id?.let { idStr->
            requestNetwork(workOrderService.getWorkOrderDetail(idStr), onSuccess = {
                it.workflow_id = b.workflow_id
                view.getWorkOrderDetailSuccess(it)
            })
        }
    }

    /**
     * Sends only the page number; filterInfo is not copied onto the request.
     */
    private fun requestCompleteList(page: Int,filterInfo:WorkFilterBean?) {
        requestListData(workOrderService.getCompleteOrderList(PageReqBean(page))) {
            view.getListSuccess(it.records)
        }
    }

    private fun requestRunningList(page: Int,filterInfo:WorkFilterBean?) {
        requestListData(workOrderService.getRunningOrderList(PageReqBean(page))) {
            view.getListSuccess(it.records)
        }

    }

    private fun requestSuspendList(page: Int,isSuspended: Boolean = false,filterInfo:WorkFilterBean?) {
        // suspendedStatus stays null unless isSuspended is true.
        val pageBean = PageReqBean(page,suspendedStatus = if (isSuspended)"SUSPENDED" else null)
        setPageFilterInfo(pageBean,filterInfo)
        requestListData(workOrderService.getSuspendOrderList(pageBean)) {
            view.getListSuccess(it.records)
        }
    }
    private fun requestBacklogList(page: Int,isSuspended: Boolean = false,filterInfo:WorkFilterBean?) {
        val pageBean = PageReqBean(page,suspendedStatus = if (isSuspended)"SUSPENDED" else null)
        setPageFilterInfo(pageBean,filterInfo)
        requestListData(workOrderService.getBacklogOrderList(pageBean)) {
            view.getListSuccess(it.records)
        }
    }

    private fun requestUnclaimedList(page: Int,filterInfo:WorkFilterBean?) {
        val pageBean = PageReqBean(page)
        setPageFilterInfo(pageBean,filterInfo)
        requestListData(workOrderService.getUnclaimedOrderList(pageBean)) {
            view.getListSuccess(it.records)
        }
    }

    fun claimOrder(id: String) {
        // Wraps the id in ApprovalOrderReqBean; the view is called only on success, with no data.
        requestNetwork(workOrderService.claimWorkOrder(ApprovalOrderReqBean(id)), onSuccess = {
            view.claimOrderSuccess()
        },)
    }

}
