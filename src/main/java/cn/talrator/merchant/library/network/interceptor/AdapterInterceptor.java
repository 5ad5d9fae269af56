/*
 * Rewrites responses so callers see a uniform status. A 200 passes with its body unchanged; any
 * other status gets a JSON body of the form {"code":<original status>,"message":...}. Unauthorized
 * statuses from the two login endpoints become 200 and carry the server's msg text; unauthorized
 * statuses elsewhere are given the UNAUTHORIZED1 status; every other status becomes 200. The
 * original body is read in full, so a new body with the original media type is built for every
 * response.
 */
package cn.talrator.merchant.library.network.interceptor;

import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理非RESTful接口返回码
 */
public class AdapterInterceptor extends BaseInterceptor {

    /**
     * The message is inserted without escaping, so callers must pass text already escaped for
     * JSON.
     */
    private static final String FAILURE_FORMAT = "{\"code\":%d,\"message\":\"%s\"}";
    private static final String LOGIN_API = "auth/token";
    private static final String LOGIN_API1 = "auth/app/login";
    private static final String MSG = "msg";

    @Override
    public Response intercepts(Interceptor.Chain chain, Request request, Response response) throws IOException {
        XLog.e("AdapterInterceptor -- intercepts");
        MediaType mediaType = response.body().contentType();
        // The body can be consumed only once, so it is read here and rebuilt before returning.
        String respBody = response.body().string();
        Response.Builder builder = response.newBuilder();
        if (response.code() == HttpURLConnection.HTTP_OK) {
            builder.code(HttpURLConnection.HTTP_OK);
        } else if (response.code() == ExceptionHandle.UNAUTHORIZED||response.code() == ExceptionHandle.UNAUTHORIZED1) {
            String message = "";
            if (request.url().toString().contains(LOGIN_API)||request.url().toString().contains(LOGIN_API1)) {
                // 登录接口失败时伪装成200，并带上服务端返回的提示信息
                builder.code(HttpURLConnection.HTTP_OK);
                try {
                    JSONObject resp = new JSONObject(respBody);
                    if (resp.has(MSG)) {
                        // quote escapes the text and wraps it in quotes, and the substring strips
                        // the outer quotes. For msg bad "x" the result is bad \"x\", which fits
                        // inside the format's quotes.
                        String quoted = JSONObject.quote(resp.optString(MSG));
                        message = quoted.substring(1, quoted.length() - 1);
                    }
                } catch (JSONException ignore) {
                }
            }else {
                builder.code(ExceptionHandle.UNAUTHORIZED1);
            }
            // response.code() is still the status from the server because only the builder
            // changes. For a 401 from a non-login URL, the body code stays 401 while the status
            // becomes UNAUTHORIZED1.
            respBody = String.format(Locale.CHINESE, FAILURE_FORMAT, response.code(), message);
        } else {
            // 无论返回码为多少，添加此逻辑，将返回码改成200
            builder.code(HttpURLConnection.HTTP_OK);
            respBody = String.format(Locale.CHINESE, FAILURE_FORMAT, response.code(), "");
        }
        return builder.body(ResponseBody.create(mediaType, respBody)).build();
    }
}
