/*
 * Declares the Retrofit endpoints for the home screen. Each one returns an RxJava Observable of a
 * BaseEntity wrapper: the agent's number-display permission, the home module tree, and a second
 * login that posts a BaseReqBean. The ApiInfo annotation gives every call a label, and ReLoginInfo
 * marks only the second login.
 */
package com.welverex.ykf.home

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.network.annotation.ApiInfo
import cn.talrator.merchant.library.network.annotation.ReLoginInfo
import com.welverex.ykf.base.bean.AgentShowNumberBean
import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.base.bean.HomeModuleBean
import com.welverex.ykf.login.bean.UserInfoResBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Only secondLogin sends a request body; the other two are plain GETs with no parameters.
 */
interface MainService {

    /**
     * 座席权限
     */
    @ApiInfo(value = "座席权限")
    @GET("callcenter/agent/shownumber")
    fun agentShowNumber(): Observable<BaseEntity<AgentShowNumberBean>>

    /**
     * 菜单信息
     */
    @ApiInfo(value = "菜单信息")
    @GET("callcenter/home/moduleTree")
    fun moduleTree(): Observable<BaseEntity<List<HomeModuleBean>>>


    /**
     * 第二次登陆
     */
    @ApiInfo(value = "登录")
    @ReLoginInfo(value = true)
    @POST("auth/app/login/second")
    fun secondLogin(@Body reqBean:BaseReqBean): Observable<BaseEntity<UserInfoResBean>>

}
