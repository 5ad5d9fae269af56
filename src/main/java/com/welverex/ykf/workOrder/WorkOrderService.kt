/*
 * Declares the Retrofit endpoints for work orders. Each endpoint returns an RxJava Observable of
 * BaseEntity, and @ApiInfo gives each call a short label. Workflow lookups (types, form fields,
 * steps, dictionary items) sit beside newWorkOrder for creation. Paged list queries take a
 * PageReqBean and return BaseListEntity pages. The PUT calls change an order by claiming,
 * reassigning, completing or reactivating it. Paths are relative, so the base URL comes from the
 * Retrofit instance that builds this interface.
 */
package com.welverex.ykf.workOrder

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.workOrder.bean.ApprovalOrderReqBean
import com.welverex.ykf.workOrder.bean.CreateWorkOrderBean
import com.welverex.ykf.workOrder.bean.DictBean
import com.welverex.ykf.workOrder.bean.SubmitWorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkFlowStepBean
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import com.welverex.ykf.workOrder.bean.WorkOrderDictReqBean
import com.welverex.ykf.workOrder.bean.WorkOrderFlowReqBean
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean

import io.reactivex.Observable

import kotlin.ReplaceWith

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 工单流相关接口
 */
interface WorkOrderService {
    /**
     * A POST with no body; it returns every workflow as a flat list, not a page.
     */
    @POST("callcenter/setting/work/workflows/all")
    @ApiInfo("获取工单类型")
    fun getAllWorkflow(): Observable<BaseEntity<List<WorkFlowBean>>>

    /**
     * Sends the chosen flow in a WorkOrderFlowReqBean and gets the form back as a WorkOrderBean;
     * newWorkOrder takes the same request type.
     */
    @POST("callcenter/work/form/fields")
    @ApiInfo("查询工单格式")
    fun getWorkFlowFirstNode(@Body reqBean: WorkOrderFlowReqBean): Observable<BaseEntity<WorkOrderBean>>

    @POST("callcenter/work/new")
    @ApiInfo("新建工单")
    fun newWorkOrder(@Body reqBean: WorkOrderFlowReqBean): Observable<BaseEntity<CreateWorkOrderBean>>

    /**
     * This call and the list calls below share PageReqBean and BaseListEntity and differ only in
     * path.
     */
    @POST("callcenter/work/task/customer")
    @ApiInfo("获取客户工单列表")
    fun getCustomerWorkOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    @POST("callcenter/work/list/unassignee")
    @ApiInfo("待领取工单列表")
    fun getUnclaimedOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    /**
     * The backlog list uses the /app path, while the suspended list below uses the plain
     * list/assignee path.
     */
    @POST("callcenter/work/list/assignee/app")
    @ApiInfo("待办工单列表")
    fun getBacklogOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    @POST("callcenter/work/list/assignee")
    @ApiInfo("暂存工单列表")
    fun getSuspendOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    /**
     * Still callable, but marked deprecated, so any caller gets a compiler warning.
     */
    @POST("callcenter/work/list/running")
    @Deprecated("进行中工单列表取消", ReplaceWith(""))
    @ApiInfo("进行中工单列表")
    fun getRunningOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    /**
     * Deprecated in favor of the all-orders list, which getAllWorkOrderList below fetches from
     * list/all.
     */
    @POST("callcenter/work/lists")
    @Deprecated("已完成工单列表取消", ReplaceWith("全部工单列表"))
    @ApiInfo("已完成工单列表")
    fun getCompleteOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    @POST("callcenter/work/list/all")
    @ApiInfo("所有工单列表")
    fun getAllWorkOrderList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<WorkOrderBean>>>

    /**
     * Retrofit URL-encodes flowId into the {flowId} path segment.
     */
    @GET("callcenter/work/tasks/{flowId}")
    @ApiInfo("获取工单步骤")
    fun getWorkflowStep(
        @Path("flowId") flowId: String
    ): Observable<BaseEntity<List<WorkFlowStepBean>>>

    /**
     * Fetches a single task by the instance id placed in the path.
     */
    @GET("callcenter/work/task/query/{id}")
    @ApiInfo("新建工单")
    fun newQueryWorkOrder(
        @Path("id") instance_id: String
    ): Observable<BaseEntity<WorkOrderBean>>

    @GET("callcenter/setting/work/workflow/{id}")
    @ApiInfo("工单流详情")
    fun getWorkFlowDetail(
        @Path("id") workFlowId: String
    ): Observable<BaseEntity<WorkFlowBean>>

    /**
     * This call and the other PUTs below return BaseEntity<String>, which carries no updated order
     * object.
     */
    @PUT("callcenter/work/assign")
    @ApiInfo("变更处理人")
    fun changeCurrentApprovalPerson(@Body reqBean: ApprovalOrderReqBean): Observable<BaseEntity<String>>

    @PUT("callcenter/work/claim")
    @ApiInfo("领取工单")
    fun claimWorkOrder(@Body reqBean: ApprovalOrderReqBean): Observable<BaseEntity<String>>

    /**
     * There are two completion endpoints, this v2 one and the unversioned one below, and both take
     * a SubmitWorkOrderBean.
     */
    @PUT("callcenter/work/complete/v2")
    @ApiInfo("处理工单")
    fun newApprovalWorkOrder(@Body reqBean: SubmitWorkOrderBean): Observable<BaseEntity<String>>

    @PUT("callcenter/work/complete")
    @ApiInfo("处理工单")
    fun approvalWorkOrder(@Body reqBean: SubmitWorkOrderBean): Observable<BaseEntity<String>>

    /**
     * The order id goes in the path, and no request body is sent.
     */
    @PUT("callcenter/work/active/{id}")
    @ApiInfo("激活工单")
    fun activeWorkOrder( @Path("id") id: String): Observable<BaseEntity<String>>

    /**
     * Kotlin callers may omit type, and it is then sent as 1, for example ?id=abc&type=1.
     */
    @GET("callcenter/work/task/details")
    @ApiInfo("工单详情")
    fun getWorkOrderDetail(
        @Query("id") workOrderId: String,
        @Query("type") type: Int = 1
    ): Observable<BaseEntity<WorkOrderBean>>

    /**
     * The history comes back as a plain list for one order, with no paging.
     */
    @GET("callcenter/work/histories/{id}")
    @ApiInfo("工单历史")
    fun getWorkOrderHistory(
        @Path("id") workOrderId: String
    ): Observable<BaseEntity<List<WorkOrderHistoryBean>>>

    /**
     * Returns dictionary entries as a flat List rather than a paged BaseListEntity.
     */
    @POST("callcenter/setting/dict/items")
    @ApiInfo("获取工单字典信息")
    fun getWorkOrderDictList(@Body reqBean: WorkOrderDictReqBean): Observable<BaseEntity<List<DictBean>>>
}
