/*
 * Rewrites where each outgoing OkHttp request is sent by replacing only the scheme, host and port
 * of its URL, so path and query stay as they were. A request marked with an "urlname" header goes
 * to the configured CTI base URL and loses that marker header. A request already holding
 * "tenantDomain" is passed on as is. Any other request goes to the tenant domain saved in login
 * preferences, or is passed on unchanged when that saved domain is empty.
 */
package com.welverex.ykf.net;

import cn.talrator.merchant.library.LoginPreferences;

import com.elvishew.xlog.XLog;
import com.welverex.ykf.common.config.Config;
import com.welverex.ykf.common.extensions.LoginSpExtKt;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多域名 拦截器
 */
public class MoreBaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        Request.Builder builder = request.newBuilder();
        // Only whether the header is present matters; its values are never read.
        List<String> urlnameList = request.headers("urlname");
        if (null != urlnameList && urlnameList.size() > 0) {
            // The builder is a copy of the request, so removing the marker here keeps it off the
            // wire without touching the original request object.
            builder.removeHeader("urlname");
            HttpUrl baseUrl = HttpUrl.parse(Config.Companion.getCtiUrl());
            // Only the scheme, host and port come from the CTI URL, so an old URL's path, query
            // and fragment carry over to the new host.
            HttpUrl newFullUrl = oldUrl.newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();

            Request newRequest = builder.url(newFullUrl).build();
            return chain.proceed(newRequest);
        } else if (request.headers("tenantDomain").size() > 0) {
            // the request already carries a tenant domain header, leave it untouched
            return chain.proceed(request);
        } else {
            String baseUrl = LoginSpExtKt.getTenantDomain(LoginPreferences.getPreferences());
            XLog.d("tenantDomain>>>>>" + baseUrl);
            // An empty saved domain means no override, and the request keeps its original host.
            if (baseUrl.isEmpty()) {
                return chain.proceed(request);
            } else {
                HttpUrl url = HttpUrl.parse(baseUrl);
                HttpUrl newUrl = oldUrl.newBuilder()
                        .scheme(url.scheme())
                        .host(url.host())
                        .port(url.port())
                        .build();

                Request newRequest = builder.url(newUrl).build();
                return chain.proceed(newRequest);
            }
        }

    }
}
