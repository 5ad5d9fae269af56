package com.welverex.ykf.me

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo

import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.me.bean.CallSettingBean
import com.welverex.ykf.me.bean.ModifyPwdReqBean
import com.welverex.ykf.me.bean.NotifySettingBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit endpoints for settings, password and logout. Notify settings are read and written on
 * one path with GET and PUT. Call settings share one path but are changed with POST. The settings
 * writes return a String payload (never null: the string converter reads it with optString); the
 * other writes return a nullable String payload.
 */
interface SettingService {

    /**
     * 提醒设置查询
     */
    @ApiInfo("查询提醒设置")
    @GET("callcenter/setting/notify")
    fun notifySetting(): Observable<BaseEntity<NotifySettingBean>>

    /**
     * 提醒设置修改
     */
    @ApiInfo("修改提醒设置")
    @PUT("callcenter/setting/notify")
    fun modifyNotifySetting(@Body b: NotifySettingBean): Observable<BaseEntity<String>>

    /**
     * 通话设置查询
     */
    @ApiInfo("查询通话设置")
    @GET("callcenter/appsetting")
    fun callSetting(): Observable<BaseEntity<CallSettingBean>>

    /**
     * 通话设置修改
     */
    @ApiInfo("修改通话设置")
    @POST("callcenter/appsetting")
    fun modifyCallSetting(@Body b: CallSettingBean): Observable<BaseEntity<String>>

    /**
     * 修改密码
     */
    @ApiInfo("修改密码")
    @PUT("callcenter/profile/password")
    fun modifyPwd(@Body reqBean: ModifyPwdReqBean): Observable<BaseEntity<String?>>

    /**
     * 退出登录
     */
    @ApiInfo("退出登录")
    @POST("auth/app/logout")
    fun logout(@Body reqBean: BaseReqBean): Observable<BaseEntity<String?>>
}
