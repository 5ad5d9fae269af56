/*
 * Declares the Retrofit HTTP API that the app calls for sign-in and tenant choice, CTI call
 * control, agent and outbound-number settings, version checks and attachment upload and delete.
 * Each method returns an RxJava Observable of BaseEntity, so callers subscribe to get the typed
 * payload. Sign-in follows a chain: sendCheckCode, then getTenantList and exchangeTenant, with
 * getUserBasicInfo taking the token as its X-UIN-TOKEN header. The getTenantList and getYKFDomain
 * requests carry a fixed tenantDomain header, and the CTI methods carry a fixed urlname header.
 * Other requests carry neither header.
 */
package com.welverex.ykf.base

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo
import com.google.gson.JsonObject
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.base.bean.CtiPullResBean
import com.welverex.ykf.base.bean.CtiReqBean
import com.welverex.ykf.base.bean.CtiResBean
import com.welverex.ykf.base.bean.DeleteFileBean
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.base.bean.UserBasicInfoRes
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.login.bean.BindMobileReqBean
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.GetCheckCodeReqBean
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The CTI paths begin with "/", so Retrofit resolves them from the host root and drops any path
 * segment in the base URL. The other paths are relative and are appended to the base URL's path.
 * setAgentNumberPool accepts a nullable id that fills the path segment. uploadFile expects a
 * MultipartBody.Part that the caller has already built, and it returns a list of strings.
 */
interface BaseService {
    /**
     * 登录
     */
    @ApiInfo("获取验证码")
    @POST("auth/app/sms")
    fun sendCheckCode(@Body reqBean: GetCheckCodeReqBean): Observable<BaseEntity<String?>>

    /**
     * 登录
     */
    @ApiInfo("绑定手机号")
    @PUT("callcenter/profile/app/bind/mobile")
    fun bindMobile(@Body reqBean: BindMobileReqBean): Observable<BaseEntity<String?>>

    /**
     * 登录
     */
    @ApiInfo("获取企业列表")
    @Headers("tenantDomain:tenantDomainUrl")
    @GET("app/tenant/list")
    fun getTenantList(@Query("phone_num") phone_num: String): Observable<BaseEntity<ArrayList<TenantBean>>>

    /**
     * 登录
     */
    @ApiInfo("选择企业")
    @POST("auth/app/change/tenant")
    fun exchangeTenant(@Body reqBean: BaseReqBean): Observable<BaseEntity<UserInfoResBean>>

    /**
     * 登录
     */
    @ApiInfo("登录")
    @Headers("tenantDomain:tenantDomainUrl")
    @GET("callcenter/xtboss/getYkfDomain")
    fun getYKFDomain(@Query("account") account: String): Observable<BaseEntity<DomainBean>>

    /**
     * 登录
     */
    @ApiInfo("获取用户基础信息")
    @GET("callcenter/appsetting/agent/msg")
    fun getUserBasicInfo(@Header("X-UIN-TOKEN") token: String): Observable<BaseEntity<UserBasicInfoRes>>

    /**
     * cti manager
     */
    @ApiInfo("cti操作")
    @Headers("urlname:ctiUrl")
    @POST("/app/cti")
    fun ctiOption(@Body reqBean: CtiReqBean?): Observable<BaseEntity<JsonObject>>

    /**
     * cti manager
     */
    @ApiInfo("cti操作方式")
    @Headers("urlname:ctiUrl")
    @POST("/app/isCtiPull")
    fun isCtiPull(): Observable<BaseEntity<CtiPullResBean>>

    /**
     * cti manager callback
     */
    @ApiInfo("cti操作")
    @Headers("urlname:ctiUrl")
    @POST("/app/ctiCallback")
    fun ctiCallback(@Body reqBean: CtiReqBean?): Observable<BaseEntity<CtiResBean>>

    /**
     * 获取座席信息
     */
    @ApiInfo("获取座席信息")
    @GET("callcenter/work/getAgentsByRoles")
    fun getAgentByRoles(): Observable<BaseEntity<List<AgentRolesBean>>>

    /**
     * 获取座席信息
     */
    @ApiInfo("获取座席信息")
    @GET("callcenter/setting/agent/all")
    fun getAgentAll(): Observable<BaseEntity<List<AgentBean>>>

    /**
     * 获取外显号码列表
     */
    @ApiInfo("获取外显号码列表")
    @GET("callcenter/explicitnumber")
    fun explicitnumber(): Observable<BaseEntity<List<ServiceNumberBean>>>

    /**
     * 设置外显号码
     */
    @ApiInfo("设置外显号码")
    @PUT("callcenter/explicitnumber/{number}")
    fun setExplicitnumber(@Path("number") number: String): Observable<BaseEntity<String>>

    /**
     * 获取号码池列表
     */
    @ApiInfo("获取号码池列表")
    @GET("callcenter/numberpool/agent/list")
    fun agentNumberPool(): Observable<BaseEntity<List<NumberPoolBean>>>

    /**
     * 设置外显号码
     */
    @ApiInfo("设置外显号码")
    @PUT("callcenter/explicitnumber/numberpool/{id}")
    fun setAgentNumberPool(@Path("id") id: String?): Observable<BaseEntity<String>>

    /**
     * 检查版本更新
     */
    @ApiInfo("检查版本更新")
    @GET("callcenter/appsetting/version")
    fun checkVersion(): Observable<BaseEntity<VersionDataBean>>

    /*上传文件*/
    @ApiInfo("上传文件")
    @Multipart
    @POST("callcenter/upload")
    fun uploadFile(@Part file: MultipartBody.Part?): Observable<BaseEntity<List<String>>>

    @ApiInfo("删除文件")
    @HTTP(method = "DELETE", path = "callcenter/upload/enclosure", hasBody = true)
    fun deleteFile(@Body reqBean: DeleteFileBean?): Observable<BaseEntity<String>>
}
