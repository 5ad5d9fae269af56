/*
 * Loads a work order's detail and, on first load, its customer and flow history, then passes all
 * of them to the detail view. getWorkOrderDetail fetches the order. While customerInfo is unset,
 * it merges the customer and history requests and reports through refreshUI. Once a customer is
 * cached, later loads fetch only the history. customerInfo is shared across calls, so a customer
 * that was fetched successfully is reused rather than requested again.
 */
package com.welverex.ykf.workOrder.presenter

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderDetailView
import io.reactivex.Observable

class WorkOrderDetailPresenter : BasePresenter<IWorkOrderDetailView>() {

    /**
     * Created through mManager on first access and shared by the detail and history requests.
     */
    private val workOrderService: WorkOrderService by lazy {
        mManager.obtainRetrofitService(WorkOrderService::class.java)
    }

    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * Null until the merged request returns a customer; after that, detail loads take the
     * history-only path.
     */
    private var customerInfo: CustomerDetailBean? = null

    /**
     * 根据工单id获取工单详情
     */
    fun getWorkOrderDetail(workOrderId: String, type: Int) {
        // A failed detail request marks both the history and detail sections as failed and passes
        // the refresh flag through.
        requestNetwork(workOrderService.getWorkOrderDetail(workOrderId, type), onError = { _, _, refresh ->
            view.closeProgress()
            view.getWorkOrderHistoryFail(refresh)
            view.getWorkDetailFail(refresh)
        }, onSuccess = {
            if (customerInfo == null)
                requestCustomerAndHistoryInfo(it)
            else {
                // With a customer cached, only the history is refetched; with no process instance,
                // the history section gets an empty list straight away.
                if (!it.process_instance_id.isNullOrEmpty())
                    getWorkOrderHistory(it.process_instance_id)
                else {
                    view.closeProgress()
                    view.getWorkOrderHistorySuccess(emptyList(), customerInfo)
                }
                view.getWorkDetailSuccess(it, customerInfo)
            }

        })
    }

    private fun requestCustomerAndHistoryInfo(workOrder: WorkOrderBean) {
        // Starts empty so that a missing or failed history request still shows an empty section
        // instead of nothing.
        var historyList: List<WorkOrderHistoryBean>? = emptyList()
        val list = mutableListOf<Any>()
        // A request is added only when its id is present, so an order with a customer id but no
        // process instance merges one request.
        if (!workOrder.customer_id.isNullOrEmpty()) {
            list.add(customerService.customerDetail(workOrder.customer_id))
        }
        if (!workOrder.process_instance_id.isNullOrEmpty()) {
            list.add(workOrderService.getWorkOrderHistory(workOrder.process_instance_id))
        }
        // Neither id is present, so the order is shown at once with no customer and no history.
        if (list.isEmpty()) {
            refreshUI(workOrder, customerInfo, historyList)
            return
        }

        // Error and completion both refresh the UI with whatever has arrived, so a failed customer
        // request still shows the order. Results are told apart by type, not by arrival order.
        requestMergeNetwork(list as List<Observable<BaseEntity<Any>>>, onError = { _, _, _ ->
            refreshUI(workOrder, customerInfo, historyList)
        }, onComplete = {
            refreshUI(workOrder, customerInfo, historyList)

        }, onSuccess = {
            when (it) {
                is CustomerDetailBean -> {
                    customerInfo = it
                }
                is List<*> -> {
                    // An empty list, or a list of another type, leaves historyList as it was.
                    if (it.isNotEmpty() && it[0] is WorkOrderHistoryBean) {
                        historyList = it as List<WorkOrderHistoryBean>
                    }

                }
            }
        })
    }

    /**
     * The customer passed in is the field read at call time, so it includes any customer that the
     * merge stored.
     */
    private fun refreshUI(workOrder: WorkOrderBean, customerInfo: CustomerDetailBean?, historyList: List<WorkOrderHistoryBean>?) {
        view.closeProgress()
        view.getWorkOrderHistorySuccess(historyList.orEmpty(), customerInfo)
        view.getWorkDetailSuccess(workOrder, customerInfo)
    }

    /**
     * 根据工单流程节点id获取工单的流转信息
     */
    private fun getWorkOrderHistory(processInstanceId: String) {
        // Updates only the history section, sending the cached customer along with the list.
        requestNetwork(workOrderService.getWorkOrderHistory(processInstanceId), onError = { _, _, refresh ->
            view.getWorkOrderHistoryFail(refresh)
        }, onSuccess = {
            view.getWorkOrderHistorySuccess(it, customerInfo)
        })
    }
}
