package cn.talrator.merchant.library.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Proceeds with the request and hands text responses to intercepts; other bodies (files, images)
 * pass through unread.
 */
public abstract class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.body() == null || !ContentType.isParseable(response.body().contentType())) {
            return response;
        }
        return intercepts(chain, request, response);
    }

    public abstract Response intercepts(Interceptor.Chain chain, Request request, Response response) throws IOException;
}
