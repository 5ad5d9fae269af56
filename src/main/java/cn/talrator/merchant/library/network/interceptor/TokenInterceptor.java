package cn.talrator.merchant.library.network.interceptor;

import android.text.TextUtils;

import cn.talrator.merchant.library.LoginPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The default token refresh: a renewed token that the server sends back in the Authorization
 * response header replaces the stored one.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String token = response.header("Authorization");
        if (!TextUtils.isEmpty(token)) {
            LoginPreferences.getPreferences().setAccessToken(token);
        }
        return response;
    }
}
