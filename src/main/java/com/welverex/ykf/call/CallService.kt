/*
 * Declares the Retrofit endpoints that the call module uses to list and inspect calls, edit
 * remarks, check numbers, place calls and upload call data. Each method returns an RxJava
 * Observable of a BaseEntity wrapper, so with an RxJava call adapter the request is sent only when
 * a caller subscribes. Callers read the payload from the wrapper. The methods do not depend on
 * each other, so any call order the app needs lives in its presenters.
 */
package com.welverex.ykf.call

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.call.bean.AddCallRemarkReqBean
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.bean.CallPhoneAuthorityReqBean
import com.welverex.ykf.call.bean.CallRecordStatusBean
import com.welverex.ykf.call.bean.CallSessionDetailBean
import com.welverex.ykf.call.bean.CallTagBean
import com.welverex.ykf.call.bean.DoubleCallReqBean
import com.welverex.ykf.call.bean.DoubleCallResBean
import com.welverex.ykf.call.bean.ExplicitNumberByCallNumberBean
import com.welverex.ykf.call.bean.JxgCallStatusResBean
import com.welverex.ykf.call.bean.PrivateCallResBean
import com.welverex.ykf.call.bean.PrivateCallTypeResBean
import com.welverex.ykf.call.bean.ReqSessionDetailBean
import com.welverex.ykf.call.bean.SimCallReqBean
import com.welverex.ykf.call.bean.TransferTraceBean
import com.welverex.ykf.call.bean.VerifyCallNumberReqBean
import com.welverex.ykf.call.bean.VerifyMobileBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths without a leading slash resolve against the base URL configured on the Retrofit instance
 * that creates this service.
 */
interface CallService {

    /**
     * Pages through call records, with paging carried in the PageReqBean body, and returns them in
     * a BaseListEntity.
     */
    @ApiInfo("通话记录")
    @POST("callcenter/call/list")
    fun getCallLogList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<CallLogBean>>>

    @ApiInfo("通话详情")
    @GET("callcenter/call/{id}")
    fun getCallDetail(@Path("id") id: String): Observable<BaseEntity<CallLogBean>>

    /**
     * addCallRemark and addCallRemarkV2 take the same body and both use PUT. They differ only in
     * path, so either can be used without changing how the request is built.
     */
    @ApiInfo("添加备注")
    @PUT("callcenter/call/remark")
    fun addCallRemark(@Body reqBean: AddCallRemarkReqBean): Observable<BaseEntity<String>>

    @ApiInfo("添加备注")
    @PUT("callcenter/call/remark/v2")
    fun addCallRemarkV2(@Body reqBean: AddCallRemarkReqBean): Observable<BaseEntity<String>>

    @ApiInfo("通话详情")
    @GET("callcenter/numberpool/get/explicitNumber/{callNumber}")
    fun getExplicitNumberByCallNumber(@Path("callNumber") callNumber: String): Observable<BaseEntity<ExplicitNumberByCallNumberBean>>

    /**
     * Takes no arguments and returns the full list of call record statuses in one response.
     */
    @ApiInfo("获取通话状态")
    @GET("callcenter/call/empty/number")
    fun getCallStatusList(): Observable<BaseEntity<MutableList<CallRecordStatusBean>>>

    @ApiInfo("获取号码状态")
    @GET("callcenter/twc/activate/status/{number}")
    fun getJxgPhoneStatus(@Path("number") number: String): Observable<BaseEntity<JxgCallStatusResBean>>

    @ApiInfo("获取号码类型")
    @POST("callcenter/twc/activate/mobile")
    fun jxgPhoneAuthority(@Body reqBean: CallPhoneAuthorityReqBean): Observable<BaseEntity<String>>

    /**
     * doubleCall and privateCall send the same DoubleCallReqBean body to different endpoints. Each
     * parses the reply into its own response type.
     */
    @ApiInfo("专线通话")
    @POST("callcenter/twc/call")
    fun doubleCall(@Body reqBean: DoubleCallReqBean): Observable<BaseEntity<DoubleCallResBean>>

    @ApiInfo("隐私呼叫")
    @POST("callcenter/xtboss/bindPhone")
    fun privateCall(@Body reqBean: DoubleCallReqBean): Observable<BaseEntity<PrivateCallResBean>>

    @ApiInfo("获取号码类型")
    @GET("callcenter/xtboss/axb/type/{number}")
    fun privateNumberType(@Path("number") number: String): Observable<BaseEntity<PrivateCallTypeResBean>>

    /**
     * 号码格式校验
     */
    @ApiInfo("号码格式校验")
    @POST("callcenter/call/number/verifyV2")
    fun verifyMobile(@Body reqBean: VerifyCallNumberReqBean): Observable<BaseEntity<VerifyMobileBean>>

    @ApiInfo("上传录音")
    @Multipart
    @POST("callcenter/kr/upload/app/record")
    fun uploadSimVoiceFile(
        @Part file: MultipartBody.Part,
        @Part sessionId: MultipartBody.Part
    ): Observable<BaseEntity<String>>

    /**
     * Sends a call record as a JSON body, while the matching recording goes through
     * uploadSimVoiceFile.
     */
    @ApiInfo("上传话单")
    @POST("callcenter/kr/upload/app/simPushSession")
    fun simPushSession(@Body reqBean: SimCallReqBean): Observable<BaseEntity<String>>

    @ApiInfo("通话详情")
    @POST("callcenter/call/detail")
    fun getSessionDetail(@Body reqBean: ReqSessionDetailBean): Observable<BaseEntity<CallSessionDetailBean>>

    /**
     * Because this path starts with a slash, Retrofit resolves it against the host root rather
     * than appending it to the base URL's path.
     */
    @ApiInfo("通话详情")
    @GET("/callcenter/call/histories/{id}")
    fun getCallTransferTrace(@Path("id") id: String): Observable<BaseEntity<MutableList<TransferTraceBean>>>

    /**
     * Returns a read-only List, unlike the MutableList used by the status and trace endpoints.
     */
    @ApiInfo("通话标签列表")
    @GET("callcenter/setting/tag")
    fun getCallTagList(): Observable<BaseEntity<List<CallTagBean>>>

}
