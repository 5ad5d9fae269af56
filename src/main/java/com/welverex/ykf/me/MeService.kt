/*
 * Declares the Retrofit endpoints for the personal area: the paged message list, agent info by id,
 * the unread count, marking a message or bulletin read, and editing the profile. Each call returns
 * an RxJava Observable of BaseEntity, and each write returns a nullable String payload.
 */
package com.welverex.ykf.me

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.login.bean.ProfileBean
import com.welverex.ykf.me.bean.MessageBean
import com.welverex.ykf.me.bean.MessageCountBean
import com.welverex.ykf.me.bean.ModifyUserInfoReqBean
import com.welverex.ykf.me.bean.ReadMsgReqBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Each method has an ApiInfo label next to its HTTP verb and path. Path ids are put into the URL,
 * and request beans are sent as the JSON body.
 */
interface MeService {

    /**
     * 请求消息列表
     */
    @ApiInfo("请求消息列表")
    @POST("callcenter/message/app")
    fun getMessageList(@Body reqBean: PageReqBean): Observable<BaseEntity<BaseListEntity<MessageBean>>>

    /**
     * 请求用户信息
     */
    @ApiInfo("请求用户信息")
    @GET("callcenter/setting/agent/{id}")
    fun getUserInfo(@Path("id") id: String): Observable<BaseEntity<ProfileBean>>

    /**
     * 获取未读消息数
     */
    @ApiInfo("获取未读消息数")
    @POST("callcenter/message/count/app")
    fun messageCount(): Observable<BaseEntity<MessageCountBean>>

    /**
     * 消息已读
     */
    @ApiInfo("消息已读")
    @PUT("callcenter/message/setStatus/{id}")
    fun readMessage(@Path("id") id: String, @Body reqBean: ReadMsgReqBean): Observable<BaseEntity<String?>>

    /**
     * 公告已读
     */
    @ApiInfo("公告已读")
    @PUT("callcenter/home/bulletins/read/{id}")
    fun readNotice(@Path("id") id: String): Observable<BaseEntity<String?>>

    /**
     * 修改用户信息
     */
    @ApiInfo("修改用户信息")
    @PUT("callcenter/profile")
    fun modifyUserInfo(@Body reqBean: ModifyUserInfoReqBean): Observable<BaseEntity<String?>>
}
