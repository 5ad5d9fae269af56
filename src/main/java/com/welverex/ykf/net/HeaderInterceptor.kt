/*
 * Rebuilds each outgoing request with shared headers: the stored access token as X-UIN-TOKEN,
 * except for the login and company-info endpoints, plus device, app name, version, JSON content
 * type and Connection: close.
 */
package com.welverex.ykf.net

import android.content.Context

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication
import cn.talrator.utils.app.VersionUtil

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    private val loginApi = "auth/token"
    private val getCompanyApi = "callcenter/appsetting/agent/msg"
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()
        val url = originalRequest.url().toString()

        // The token is read on every request, so a token saved after login applies to the next
        // call.
        val loginPreferences = LoginPreferences.getPreferences()
        val token = loginPreferences.accessToken


        // Matching is on the end of the whole URL string, so a query string after auth/token would
        // stop the match and the token would be sent.
        if (!url.endsWith(getCompanyApi) && !url.endsWith(loginApi)) { //不给登录和获取企业信息接口加token
            builder.header(
                "X-UIN-TOKEN", "$token"
            )
        }
        builder.header("appDevice", "Android")
        builder.header("appName","welverexYKF")
        builder.header(
            "appver",
            VersionUtil.getVersionName(MyApplication.getInstance() as Context)
        )
        builder.header("Content-type", "application/json;charset=UTF-8")
        builder.header("Connection", "close")
        val requestBuilder: Request.Builder =
            builder.method(originalRequest.method(), originalRequest.body())
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
