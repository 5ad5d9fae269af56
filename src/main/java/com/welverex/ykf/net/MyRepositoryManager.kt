/*
 * Supplies the network layer's base URL and builds its OkHttp client through OkHttpClientConfig,
 * chaining the base-URL switching interceptor, HeaderInterceptor for request headers and a Chucker
 * interceptor.
 */
package com.welverex.ykf.net

import android.content.Context

import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.network.OkHttpClientConfig
import cn.talrator.merchant.library.network.RepositoryManager

import com.chuckerteam.chucker.api.ChuckerInterceptor

import okhttp3.OkHttpClient

class MyRepositoryManager : RepositoryManager() {
    // The system property ykf.baseUrl points the app at another backend, such as the stand-in on this machine.
    override fun getUrl(): String {
        // System.getProperty returns the given default when the property is unset, so the result
        // is never null and the !! cannot throw.
        return System.getProperty("ykf.baseUrl", "https://api.service.example/")!!
    }


    override fun getOkHttpClient(): OkHttpClient {
        // A new Chucker interceptor and a new HeaderInterceptor are created on each call, both
        // bound to the application context.
        val chuckerInterceptor: ChuckerInterceptor =
            ChuckerInterceptor.Builder(MyApplication.getInstance() as Context).build()



        return OkHttpClientConfig.with(MyApplication.getInstance() as Context)
            .addInterceptor(
                MoreBaseUrlInterceptor()
            ) //切换BaseUrl
            .setAuthInterceptor(
                HeaderInterceptor()
            ) //配置请求头
            .isRefreshToken(false)
            .isFailureRetry(false)
            .isRefreshToken(false)
            .setCache(cache)
            .isPrintLog(false) //是否打印Log
            .addInterceptor(chuckerInterceptor)
            .setReadTimeout(20)
            .setWriteTimeout(20)
            .build()
    }

}
