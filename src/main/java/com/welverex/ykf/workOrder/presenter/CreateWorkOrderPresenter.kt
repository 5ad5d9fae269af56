/*
 * Drives the screen for creating, editing and re-submitting a work order, turning the view's
 * requests into network calls and passing the results back to ICreateWorkOrderView. Creation runs
 * as a chain: newWorkOrder yields an instance id, newQueryWorkOrder yields the record id, and
 * approvalWorkOrder submits the form. An edit can go through activateWorkOrder first and may end
 * by deleting an attachment. To fill the form, requestBasicData or getWorkflowFirstNode fetch data
 * and then build one field list. Each field is a workflow definition matched by id to a layout
 * field, filled with a saved, customer-derived or default value.
 */
package com.welverex.ykf.workOrder.presenter

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.DeleteFileBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.toMultiLevelList
import com.welverex.ykf.common.extensions.getWorkOrderRelateToValue
import com.welverex.ykf.common.extensions.getWorkOrderRelateToValueStr
import com.welverex.ykf.common.extensions.toPrivatePhone
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.WorkOrderService
import com.welverex.ykf.workOrder.bean.CreateWorkOrderBean
import com.welverex.ykf.workOrder.bean.MultiLevelBean
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderDictReqBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean
import com.welverex.ykf.workOrder.bean.WorkOrderFlowReqBean
import com.welverex.ykf.workOrder.bean.setMultiLevelFieldValue1
import com.welverex.ykf.workOrder.ivew.ICreateWorkOrderView
import io.reactivex.Observable

class CreateWorkOrderPresenter : BasePresenter<ICreateWorkOrderView>() {
    /**
     * Each Retrofit service is built by mManager on first use and then reused by every request in
     * this presenter.
     */
    private val workOrderService: WorkOrderService by lazy { mManager.obtainRetrofitService(WorkOrderService::class.java) }
    private val baseService: BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }
    private val customerService: CustomerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

    fun requestCustomerDetail(customerId: String) {
        requestNetwork(customerService.customerDetail(customerId)) {
            view.getCustomerSuccess(it)
        }
    }

    /**
     * The lambda runs only when newWorkOrder returns its result; the form itself is not sent until
     * workFlowQuery and approvalWorkOrder finish the chain.
     */
    fun createWorkOrder(b: SubmitWorkOrderBean,flowId: String?, customerId: String,version:Int?,showNextApproval:Boolean) {
        requestNetwork(
            workOrderService.newWorkOrder(
                WorkOrderFlowReqBean(
                    flowId,
                    customerId
                )
            )
        ) {
            workFlowQuery(it,b,version,showNextApproval)
        }
    }

    private fun workFlowQuery(createReq: CreateWorkOrderBean, b: SubmitWorkOrderBean,version: Int?,showNextApproval: Boolean) {
        // If the created record has no instance_id the chain stops here, and the view gets neither
        // a toast nor a success callback.
        createReq.instance_id?.run {
            requestNetwork(workOrderService.newQueryWorkOrder(this)) {
                // The submit bean takes its id from the queried record and its workflow_id from
                // the creation response, so it must be sent only after this query returns.
                b.id = it.id
                b.workflow_id=createReq.workflow_id
                approvalWorkOrder(b, isCreate = true,version = version,showNextApproval = showNextApproval)
            }
        }
    }

    /**
     * The instance is activated first; only after that succeeds is the edited form sent, with
     * isCreate left false so the edit path runs.
     */
    fun activateWorkOrder(b: SubmitWorkOrderBean,process_instance_id:String,delAttachment:String?=null,version: Int?,showNextApproval: Boolean) {
        requestNetwork(workOrderService.activeWorkOrder(process_instance_id)) {
            approvalWorkOrder(b,delAttachment = delAttachment,version=version,showNextApproval=showNextApproval)
        }
    }

    fun approvalWorkOrder(
        b: SubmitWorkOrderBean,
        isCreate: Boolean = false,
        delAttachment: String? = null,
        version: Int?=null,
        showNextApproval: Boolean
    ) {
        // The new approval endpoint is used only when version is exactly 2 and showNextApproval is
        // false. For example, version 2 with showNextApproval false goes to the new endpoint,
        // while version 1, a null version, or version 2 with showNextApproval true all use the old
        // one.
        if (version==null||version!=2||showNextApproval) {
            submitOldWorkOrder(b, isCreate, delAttachment)
        } else {
            submitNewApprovalWorkOrder(b, isCreate, delAttachment)
        }
    }

    private fun submitOldWorkOrder(reqBean: SubmitWorkOrderBean, isCreate: Boolean = false, delAttachment: String? = null){
        requestNetwork(workOrderService.approvalWorkOrder(reqBean)) {
            // A new order ends here. An edit either deletes the given attachment first or reports
            // success at once.
            if (isCreate) {
                view.showToast("工单提交成功")
                view.approvalWorkOrderSuccess()
            } else {
                if (!delAttachment.isNullOrEmpty()) {
                    delAttachment(delAttachment)
                } else {
                    modifyWorkOrderSuccess()
                }
            }
        }
    }

    private fun submitNewApprovalWorkOrder(reqBean: SubmitWorkOrderBean, isCreate: Boolean = false, delAttachment: String? = null) {
        // After submission this branches the same way as submitOldWorkOrder; only the endpoint
        // differs.
        requestNetwork(workOrderService.newApprovalWorkOrder(reqBean)) {
            if (isCreate) {
                view.showToast("工单提交成功")
                view.approvalWorkOrderSuccess()
            } else {
                if (!delAttachment.isNullOrEmpty()) {
                    delAttachment(delAttachment)
                } else {
                    modifyWorkOrderSuccess()
                }
            }
        }
    }

    private fun modifyWorkOrderSuccess() {
        view.showToast("编辑工单成功")
        view.approvalWorkOrderSuccess()
    }

    /**
     * The failure and success handlers both call delAttachmentSuccess, so a failed delete still
     * completes the edit. Callers from the approval path leave isCreate false, so they end with
     * the edit success toast.
     */
    fun delAttachment(delAttachment: String, isCreate: Boolean = false) {
        requestNetwork(baseService.deleteFile(
            DeleteFileBean(
                delAttachment
            )
        ), onError = { _, _, _ -> delAttachmentSuccess(isCreate) }, onSuccess = {
            delAttachmentSuccess(isCreate)
        })
    }

    private fun delAttachmentSuccess(isCreate: Boolean) {
        if (isCreate) {
            view.delFileSuccess()
        } else {
            modifyWorkOrderSuccess()
        }
    }

    fun requestBasicData(workOrderId: String, workFlowId: String, customerId: String) {
        // These locals are captured by the callbacks below and hold whichever responses have
        // arrived when onComplete or onError runs.
        var currentWorkOrderBean: WorkOrderBean? = null
        var currentWorkFlowBean: WorkFlowBean? = null
        var currentCustomer: CustomerDetailBean? = null
        val list = listOf(
            workOrderService.getWorkOrderDetail(workOrderId),
            workOrderService.getWorkFlowDetail(workFlowId),
            customerService.customerDetail(customerId)
        )
        // When an error reports code 0, no field list is built and no callback reaches the view.
        // Any other code builds the form from whatever results were collected, and missing ones
        // stay null.
        requestMergeNetwork(list as List<Observable<BaseEntity<Any>>>, onError = { msg, code, _ ->
            if (code != 0) {
                organizeBasicData(currentWorkFlowBean, currentWorkOrderBean, currentCustomer)
                XLog.e("basic onError")
            }
        }, onComplete = {
            organizeBasicData(currentWorkFlowBean, currentWorkOrderBean, currentCustomer)
            XLog.d("basic onComplete")
        }) {
            // Results are told apart by their type, not by position, so the three responses can be
            // matched in any order.
            when (it) {
                is WorkOrderBean -> {
                    currentWorkOrderBean = it
                }
                is WorkFlowBean -> {
                    currentWorkFlowBean = it
                }
                is CustomerDetailBean -> {
                    currentCustomer = it
                }
            }
        }
    }

    /**
     * Fields follow the order of the work order's layout rows. A layout field with no workflow
     * definition of the same id is left out, and when several definitions share an id only the
     * first one is used.
     */
    private fun organizeBasicData(workFlow: WorkFlowBean?, workOrder: WorkOrderBean?, customer: CustomerDetailBean?) {
        val list = arrayListOf<WorkOrderFieldBean>()
        val list1 = arrayListOf<String>()
        workOrder?.layouts?.rows?.forEach { rowsBean ->
            rowsBean.fields?.forEach { itemBean ->
                workFlow?.fields?.rows?.filter {
                    it.id == itemBean.id
                }?.run {
                    if (this.isNotEmpty()) {
                        // The copy is what gets filled and handed to the view, so the definition
                        // in workFlow is not assigned to here.
                        val bean = this[0].copy()
                        //处理多级字段
                        if (bean.kind==9) {
                            val multiLevelList = bean.default?.toMultiLevelList()
                            if (!multiLevelList.isNullOrEmpty()) {
                                bean.multiLevel =multiLevelList
                                // 初始化多级下拉列表的选中结果
                                bean.multiLevelResult = mutableListOf(MultiLevelBean(multiLevelList, title = bean.title))
                            }
                            bean.setMultiLevelFieldValue1(workOrder?.json_form)
                            list.add(bean)
                            return@run
                        }

                        //处理Dict下拉框
                        if (!bean.dict_id.isNullOrEmpty()) {
                            // Dict ids are collected without duplicates, so two fields sharing a
                            // dictionary cost only one lookup in the batch request.
                            if (!list1.contains(bean.dict_id!!)) {
                                list1.add(bean.dict_id!!)
                            }
                        }

                        val formRows = workOrder?.json_form?.rows?.filter {
                            it.id == itemBean.id
                        }
                        // A saved value in json_form takes priority. When show_number is off,
                        // every saved value string is passed through toPrivatePhone, whatever the
                        // field's relate_to is.
                        if (!formRows.isNullOrEmpty()) {
                            if (Config.show_number) {
                                bean.valuesStr = formRows[0].valueStr
                            } else {
                                bean.valuesStr = formRows[0].valueStr?.toPrivatePhone(customer)
                            }
                            bean.value = formRows[0].`val`
                        } else {
                            //客户字段处理
                            if (bean.relate_to != null && bean.valuesStr.isNullOrBlank()) {
                                bean.valuesStr = customer?.getWorkOrderRelateToValueStr(bean.relate_to)
                                bean.value = customer?.getWorkOrderRelateToValue(bean.relate_to)
                                if (!Config.show_number && bean.relate_to == "mobile") {
                                    bean.valuesStr = bean.valuesStr?.toPrivatePhone(customer)
                                }
                            }
                            // The default comes last: any field whose display text is still blank
                            // takes valueStrByDefault and default.
                            if (bean.valuesStr.isNullOrBlank()) {
                                //处理默认内容
                                bean.valuesStr = bean.valueStrByDefault
                                bean.value = bean.default
                            }
                        }
                        list.add(bean)
                    }
                }
            }
        }
        // All dictionary ids go out in one request, and the options arrive separately through
        // getDictSuccess.
        if (list1.isNotEmpty()) {
            getWorkOrderDictList(list1)
        }
        // Both callbacks run even when the customer or work order is null, in which case the list
        // may be empty.
        view.getCustomerSuccess(customer)
        view.getFirstNodeSuccess(workOrder, list)
    }

    private fun getWorkOrderDictList(l: List<String>) {
        requestNetwork(
            workOrderService.getWorkOrderDictList(
                WorkOrderDictReqBean(
                    l
                )
            )
        ) {
            view.getDictSuccess(it)
        }
    }

    /**
     * Nothing is requested unless both the workflow id and the customer id are non-null.
     */
    fun getWorkflowFirstNode(currentWorkflow: WorkFlowBean, currentCustomer: CustomerDetailBean) {
        currentWorkflow.id?.let { flowId ->
            currentCustomer.id?.let { customerId ->
                requestNetwork(
                    workOrderService.getWorkFlowFirstNode(
                        WorkOrderFlowReqBean(
                            flowId,
                            customerId
                        )
                    )
                ) {
                    // The workflow's version is copied onto the node result so later submissions
                    // can choose the endpoint in approvalWorkOrder.
                    it.version=currentWorkflow.version
                    organizeFirstNodeData(
                        currentWorkflow,
                        it,
                        currentCustomer
                    )
                }
            }
        }
    }

    /**
     * This builds fields the same way as organizeBasicData but has no saved form to read. Values
     * come only from the customer or from defaults, and there is no multi-level value to restore.
     */
    private fun organizeFirstNodeData(
        currentWorkflow: WorkFlowBean,
        b: WorkOrderBean,
        currentCustomer: CustomerDetailBean
    ) {
        val list = arrayListOf<WorkOrderFieldBean>()
        val list1 = arrayListOf<String>()
        b.layouts?.rows?.forEach { rowsBean ->
            rowsBean.fields?.forEach { itemBean ->
                currentWorkflow.fields?.rows?.filter {
                    it.id == itemBean.id
                }?.run {
                    if (this.isNotEmpty()) {
                        // No copy is made, so the value assignments below change the field objects
                        // held by currentWorkflow.
                        val bean = this[0]
                        if (bean.kind==9) {
                            val multiLevel =bean.default?.toMultiLevelList()
                            if (!multiLevel.isNullOrEmpty() ) {
                                bean.multiLevel = multiLevel
                                // 初始化多级下拉列表的选中结果
                                bean.multiLevelResult = mutableListOf(MultiLevelBean(multiLevel, title = bean.title))
                            }
                            list.add(bean)
                            return@run
                        }
                        //处理Dict下拉框
                        if (!bean.dict_id.isNullOrEmpty()) {
                            if (!list1.contains(bean.dict_id!!)) {
                                list1.add(bean.dict_id!!)
                            }
                        }

                        //处理客户字段
                        if (bean.relate_to != null) {
                            if (!Config.show_number && bean.relate_to == "mobile") {
                                bean.valuesStr = currentCustomer.getWorkOrderRelateToValueStr(bean.relate_to)?.toPrivatePhone(currentCustomer)
                            } else {
                                bean.valuesStr = currentCustomer.getWorkOrderRelateToValueStr(bean.relate_to)
                            }
                            bean.value = currentCustomer.getWorkOrderRelateToValue(bean.relate_to)
                        }

                        // If the customer gave no text, for example because the property is empty,
                        // the field falls back to its default.
                        if (bean.valuesStr.isNullOrBlank()) {
                            bean.valuesStr = bean.valueStrByDefault
                            bean.value = bean.default
                        }
                        list.add(bean)
                    }
                }
            }
        }
        if (list1.isNotEmpty()) {
            getWorkOrderDictList(list1)
        }
        // The dictionary request above is sent before this call, but its options reach the view
        // separately through getDictSuccess.
        view.getFirstNodeSuccess(b, list)
    }

}
