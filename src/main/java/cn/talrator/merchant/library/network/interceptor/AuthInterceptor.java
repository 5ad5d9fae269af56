package cn.talrator.merchant.library.network.interceptor;

import android.text.TextUtils;

import cn.talrator.merchant.library.LoginPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The default auth interceptor: sends the stored access token as the Authorization header.
 * Apps with their own header scheme pass their interceptor to setAuthInterceptor instead.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = LoginPreferences.getPreferences().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
