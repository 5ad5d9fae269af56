/*
 * Logs each HTTP exchange through XLog under one tag: method, URL, request headers, form or JSON
 * parameters, optional response headers, status, content type, body and elapsed time. Responses
 * with binary content types, and requests that carry a downloadReqType header, are returned
 * untouched, so their bodies stay unread for the download code. Every other response body is read
 * in full into a string for logging and then rebuilt into a new response, because a body can be
 * consumed only once.
 */
package cn.talrator.merchant.library.network.interceptor;

import android.text.TextUtils;

import cn.talrator.merchant.library.network.body.JsonBody;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * log打印
 */
public class LoggingInterceptor implements Interceptor {
    private final boolean isPrintResponseHeaders;
    private String tag = "httpLog"; //log tag

    public LoggingInterceptor(boolean isPrintResponseHeaders) {
        this.isPrintResponseHeaders = isPrintResponseHeaders;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        XLog.tag(tag).i("\nRequestUrl: " + request.url());
        //请求时间
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        //获取响应格式type
        if (response.body() != null) {
            MediaType contentType = response.body().contentType();
            //有些返回数据是未格式化的，直接返回不打印日志
            if (ContentType.notParseable(contentType)) {
                return response;
            }
        }
        // The presence of the header is enough, whatever its value.
        List<String> downloadReqType = request.headers("downloadReqType");
        if(downloadReqType!= null&&downloadReqType.size()>0){
            XLog.d("直接返回，不打印请求日志");
            return response;
        }
        //响应时间
        long t2 = System.currentTimeMillis();
        //获取正常响应执行的分支
        ResponseBody responseBody = response.body();
        //获取响应的byte源数据
        String responseString = responseBody.string();

        XLog.tag(tag).d("\n----------Start----------");
        //打印请求类型
        XLog.tag(tag).v("| RequestMethod: " + request.method());
        //打印请求地址
        XLog.tag(tag).d("| RequestUrl: " + request.url());
        //获取请求的header,Content-Type和Authorization在此打印
        XLog.tag(tag).d("| RequestHeaders: \n" + request.headers());
        if (request.body() instanceof FormBody) {
            StringBuilder sb = new StringBuilder();
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                sb.append(formBody.encodedName(i));
                sb.append(":");
                // Each form value is URL-decoded as UTF-8 before logging; an empty value is logged
                // as a fixed placeholder instead.
                sb.append((TextUtils.isEmpty(formBody.encodedValue(i))?"参数为空":URLDecoder.decode((formBody.encodedValue(i)), "utf-8")));
                sb.append(",");
            }
            // Drops the trailing comma left by the last pair; skipped when the form has no fields.
            if (sb.length() != 0)
                sb.delete(sb.length() - 1, sb.length());
            //打印请求参数,url拼接形式或者表单形式
            XLog.tag(tag).v("| RequestParams: \n");
            // The braces only frame the name:value pairs; the text is not quoted JSON, so
            // printJson may fall back to plain output.
            printJson("{" + sb.toString() + "}");

        } else if (request.body() instanceof JsonBody) {
            //打印请求参数,json形式
            XLog.tag(tag).v("| RequestParams: \n");
            printJson(((JsonBody) request.body()).getContent());
        }

        //打印respone的header
        if (isPrintResponseHeaders) {
            XLog.tag(tag).d("| ResponseHeaders: \n" + response.headers());
        }
        //打印响应码,正常200，错误非200，错误提示400等等
        if (response.code() == 200) {
            XLog.tag(tag).d("| ResponseCode: " + response.code() + "\n");
        }else {
            XLog.tag(tag).e("| ResponseCode:" + response.code()+ "\n");
        }
        //获取返回header的type,application/Json，application/ text/plain等等
        MediaType mediaType = responseBody.contentType();
        if (mediaType != null) {
            //打印返回数据的地址
            XLog.tag(tag).d("| ResponseRequest: " + response.request().url() + "\n");
            //打印返回数据的类型
            XLog.tag(tag).d("| ResponseContentType: " + mediaType.toString() + "\n");
        }
        //打印返回数据
        printJson(responseString);
        // t2 was taken right after proceed returned, before the body was read into a string, so
        // reading time is not included.
        XLog.tag(tag).d("----------End:" + (t2 - t1) + "毫秒----------");
        // Built from the logged string because responseBody has already been consumed; callers
        // would otherwise get an exhausted body.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, responseString))
                .build();//返回一个新的返回源，原来的返回源已经被读取了
    }

    /**
     * 打印json
     *
     * @param message
     */
    private void printJson(String message) {
        // If the JSON formatter throws on text that is not JSON, the raw message is logged at
        // debug level instead.
        try {
            XLog.tag(tag).json(message);
        } catch (Exception e) {
            XLog.tag(tag).d(message);
        }
    }
}
