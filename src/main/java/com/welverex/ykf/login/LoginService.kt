/*
 * Retrofit declarations of the login HTTP endpoints: phone check, SMS code request, SMS and
 * password login, SMS verification and password reset. Each call returns an RxJava Observable
 * whose value is wrapped in BaseEntity. The ApiInfo annotation attaches a label to each call.
 */
package com.welverex.ykf.login

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo

import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.login.bean.AccountLoginReqBean
import com.welverex.ykf.login.bean.CheckPhoneResBean
import com.welverex.ykf.login.bean.ForgetPwdReqBean
import com.welverex.ykf.login.bean.GetCheckCodeReqBean
import com.welverex.ykf.login.bean.UserInfoResBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginService {
    @ApiInfo("获取手机号")
    @POST("auth/checkphone")
    fun checkPhone(@Body reqBean: BaseReqBean):Observable<BaseEntity<CheckPhoneResBean>>

    @ApiInfo("获取验证码")
    @POST("auth/sms")
    fun getCheckCodeByAccount(@Body reqBean: BaseReqBean): Observable<BaseEntity<String>>

    /**
     * Code-based login; it returns the same UserInfoResBean as accountLogin but takes a
     * GetCheckCodeReqBean.
     */
    @ApiInfo("登录")
    @POST("auth/app/login")
    fun mobileLogin(@Body reqBean: GetCheckCodeReqBean): Observable<BaseEntity<UserInfoResBean>>

    @ApiInfo("登录")
    @POST("auth/token")
    fun accountLogin(@Body reqBean: AccountLoginReqBean): Observable<BaseEntity<UserInfoResBean>>

    @ApiInfo("修改密码")
    @POST("auth/sms/check")
    fun checkSms(@Body reqBean: ForgetPwdReqBean): Observable<BaseEntity<String>>

    /**
     * Shares ForgetPwdReqBean with checkSms, but is sent as PUT rather than POST.
     */
    @ApiInfo("修改密码")
    @PUT("auth/password/reset")
    fun forgetModifyPwd(@Body reqBean: ForgetPwdReqBean): Observable<BaseEntity<String>>
}
