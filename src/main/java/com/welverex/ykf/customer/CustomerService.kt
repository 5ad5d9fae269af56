package com.welverex.ykf.customer

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.customer.bean.BindCustomerByCallReqBean
import com.welverex.ykf.customer.bean.ContactHistoryBean
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.customer.bean.ReceiveCustomerReqBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.bean.SendMailReqBean
import com.welverex.ykf.customer.bean.SendSmsReqBean
import com.welverex.ykf.customer.bean.SmsMailTemplateBean
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 客户相关接口
 */
interface CustomerService {

    /**
     * 获取客户列表
     */
    @ApiInfo("获取客户列表")
    @POST("callcenter/customer/v1")
    fun getCustomerList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<CustomerBean>>>

    /**
     * 获取客户的所有字段信息
     */
    @ApiInfo("客户的所有字段信息")
    @GET("callcenter/setting/customer/field/all")
    fun customerAllField(): Observable<BaseEntity<MutableList<CustomerFieldBean>>>

    /**
     * 获取公海来源
     */
    @ApiInfo("获取公海来源")
    @GET("callcenter/customer/seas")
    fun getAllSeaList(): Observable<BaseEntity<List<SeaBean>>>

    /**
     * 获取公海下的客户列表
     */
    @ApiInfo("获取公海下的客户列表")
    @POST("callcenter/customer/seas/{id}")
    fun getSeaCustomerList(
        @Path("id") id: String,
        @Body reqBean: PageReqBean
    ): Observable<BaseEntity<BaseListEntity<CustomerBean>>>

    /**
     * 获取公海列表
     */
    @ApiInfo("获取公海列表")
    @POST("callcenter/customer/seas")
    fun getSeaList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<SeaBean>>>

    /**
     * 获取公海客户数量
     */
    @ApiInfo("获取公海客户数量")
    @GET("callcenter/customer/seas/total/{id}")
    fun getSeaTotal(@Path("id") id: String): Observable<BaseEntity<SeaBean>>

    /**
     * 获取用户状态
     */
    @ApiInfo("获取用户状态")
    @GET("callcenter/setting/customer/level/all")
    fun getCustomerLevel(): Observable<BaseEntity<List<CustomerLevelBean>>>

    /**
     * 获取用户客户来源
     */
    @ApiInfo("获取用户客户来源")
    @GET("callcenter/setting/customer/source")
    fun getCustomerSource(): Observable<BaseEntity<List<CustomerSourceBean>>>

    /**
     * 新建客户
     */
    @ApiInfo("新建客户")
    @POST("callcenter/customer/add")
    fun addCustomer(@Body reqBean: CustomerDetailBean): Observable<BaseEntity<String>>
    /**
     * 新建客户（关联通话）
     */
    @ApiInfo("新建客户")
    @POST("callcenter/customer/add/call/v2/{callId}")
    fun addCustomerByCall_V2(
        @Path("callId") callId:String,
        @Body reqBean: CustomerDetailBean
    ): Observable<BaseEntity<String>>
    /**
     * 客户详情
     */
    @ApiInfo("客户详情")
    @GET("callcenter/customer/detail/{id}")
    fun customerDetail(@Path("id") id: String): Observable<BaseEntity<CustomerDetailBean>>

    /**
     * 领取客户
     */
    @ApiInfo("领取客户")
    @PUT("callcenter/customer/assign/self")
    fun customerAssignSelf(@Body reqBean: ReceiveCustomerReqBean): Observable<BaseEntity<String>>

    /**
     * 编辑客户
     */
    @ApiInfo("编辑客户")
    @PUT("callcenter/customer/update")
    fun updateCustomer(@Body reqBean: CustomerDetailBean): Observable<BaseEntity<String>>

    /**
     * 查询已存在客户
     */
    @ApiInfo("查询已存在客户")
    @POST("callcenter/customer/search/all")
    fun searchExistCustomer(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<CustomerBean>>>

    /**
     * 联系历史类型
     */
    @ApiInfo("联系历史类型")
    @GET("callcenter/customer/histories/kinds")
    fun getContactHistoryType(): Observable<BaseEntity<List<OptionTypeBean>>>

    /**
     * 联系历史
     */
    @ApiInfo("联系历史")
    @POST("callcenter/customer/histories")
    fun contactHistory(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<ContactHistoryBean>>>

    /**
     * 新建联系计划
     */
    @ApiInfo("新建联系计划")
    @POST("callcenter/customer/plan/add")
    fun addPlan(@Body reqBean: PlanBean): Observable<BaseEntity<String>>

    /**
     * 修改联系计划
     */
    @ApiInfo("修改联系计划")
    @PUT("callcenter/customer/plan/update")
    fun modifyPlan(@Body reqBean: PlanBean): Observable<BaseEntity<String>>

    /**
     * 获取联系计划列表
     */
    @ApiInfo("获取联系计划列表")
    @POST("callcenter/customer/plans")
    fun customerPlanList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<PlanBean>>>

    /**
     * 获取联系计划列表
     */
    @ApiInfo("获取联系计划列表")
    @GET("callcenter/home/plans")
    fun homePlan(): Observable<BaseEntity<ArrayList<PlanBean>>>

    /**
     * 查询联系计划详情
     */
    @ApiInfo("查询联系计划详情")
    @GET("callcenter/customer/plans/details")
    fun getPlanDetail(@Query("id") id: String): Observable<BaseEntity<PlanBean>>

    /**
     * 标记已完成
     */
    @ApiInfo("标记已完成")
    @PUT("callcenter/customer/plan/finish")
    fun completePlan(@Query("id") id: String): Observable<BaseEntity<String>>

    /**
     * 短信模板
     */
    @ApiInfo("短信模板")
    @GET("callcenter/sms/templates")
    fun getSmsTemplatesList(): Observable<BaseEntity<List<SmsMailTemplateBean>>>

    /**
     * 发送短信
     */
    @ApiInfo("发送短信")
    @POST("callcenter/sms/send")
    fun sendSms(@Body reqBean: SendSmsReqBean): Observable<BaseEntity<String>>

    /**
     * 邮件模板
     */
    @ApiInfo("邮件模板")
    @GET("callcenter/setting/mail/template/all")
    fun getMailTemplatesList(): Observable<BaseEntity<List<SmsMailTemplateBean>>>

    /**
     * 邮件签名
     */
    @ApiInfo("邮件签名")
    @GET("callcenter/setting/mail/signature/all")
    fun getMailSignatureList(): Observable<BaseEntity<List<SmsMailTemplateBean>>>

    /**
     * 发送邮件
     */
    @ApiInfo("发送邮件")
    @POST("callcenter/misc/mail/send")
    fun sendMail(@Body reqBean: SendMailReqBean): Observable<BaseEntity<String>>

    /**
     * 并入到已有客户
     */
    @ApiInfo("并入到已有客户")
    @PUT("callcenter/call/bind/v2")
    fun bindCustomerByCall_v2(@Body reqBean: BindCustomerByCallReqBean): Observable<BaseEntity<String>>
}
