/*
 * Maps failures from network calls into ResponseThrowable objects carrying a numeric code and a
 * Chinese user message. handleException checks the throwable's type in a fixed order. HTTP status
 * errors get their message from getHttpErrorInfo, and ServerException keeps its own code and text.
 * Parse, connection, certificate, host, timeout and socket errors each get a code from ERROR. The
 * HTTP status constants are shared with the observers, which compare response codes against
 * UNAUTHORIZED and UNAUTHORIZED1.
 */
package cn.talrator.merchant.library.network.rxjava;

import android.net.ParseException;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.utils.app.NetworkUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 对错误状态码做处理，可自定义
 */


public class ExceptionHandle {

    public static final int SUCCESS = 200;
    public static final int SUCCESS_NOT_CONTENT = 204;
    /**
     * 未授权
     */
    public static final int UNAUTHORIZED = 401;
    /**
     * Treated like 401 throughout: both observers and getHttpErrorInfo handle the two codes
     * together.
     */
    public static final int UNAUTHORIZED1 = 402;
    /**
     * 禁止访问
     */
    public static final int FORBIDDEN = 403;
    /**
     * 找不到
     */
    public static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 网关无响应
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    public static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Returns a new ResponseThrowable wrapping e with code and msg set. The first matching branch
     * wins, so order matters: ConnectException is a SocketException and must be tested before the
     * SocketException branch.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        XLog.d("ex:" + e.getClass());
        if (e instanceof HttpException) {
            HttpException httpExceptionhttpException = (HttpException) e;
            // The code is the raw HTTP status, for example 503, rather than a value from ERROR.
            ex = new ResponseThrowable(e, httpExceptionhttpException.code());
            ex.msg = getHttpErrorInfo(httpExceptionhttpException.code());

        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            ex = new ResponseThrowable(resultException, resultException.code);
            // The exception's own fields are copied as they are, so an unset message stays null
            // and an unset code stays 0.
            ex.msg = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.msg = "数据解析异常";

        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.msg = "连接失败";

        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.msg = "证书验证失败";
        } else if (e instanceof UnknownHostException) {
            // An unknown host is reported with TIMEOUT_ERROR, the same code as a socket timeout,
            // but with the generic network message.
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.msg = "网络异常，请检查你的网络！";
            XLog.d("网络异常 UnknownHostException");

        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.msg = "访问超时";
        } else if (e instanceof SocketException) {
            // Reached only by SocketExceptions other than ConnectException, which was caught
            // above.
            ex = new ResponseThrowable(e, ERROR.HTTP_SERVER_ERROR);
            ex.msg = "服务器异常，请检查网络或联系管理员处理！";
        } else if(e instanceof ResponseThrowable){
            int code = ((ResponseThrowable) e).code;
            ex = new ResponseThrowable(e, code);
            if(code==ERROR.PARSE_ERROR){
                ex.msg = "解析错误!";
            }else {
                XLog.d("网络异常 ResponseThrowable");
                ex.msg = "网络异常，请检查你的网络！";
            }
        } else {
            // Any other type gets UNKNOWN, which is 1000, together with the generic network
            // message.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            XLog.d("网络异常 else");

            ex.msg = "网络异常，请检查你的网络！";
        }
        return ex;
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
        /**
         * 自定约定好的错误
         */
        public static final int CUSTOM_ERROR = 1007;

        /**
         * 服务器内部异常
         */
        public static final int HTTP_SERVER_ERROR = 1008;


    }


    /**
     * Being an IOException, it is a checked exception. msg is not set by the constructor and stays
     * null until handleException assigns it.
     */
    public static class ResponseThrowable extends IOException {
        public int code;
        public String msg;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * Nothing sets these fields at construction, so code defaults to 0 and message to null
         * unless assigned.
         */
        public int code;
        public String message;
    }

    /**
     * 获取网络错误码信息
     *
     * @param code HTTP 状态码
     */
    public static String getHttpErrorInfo(int code) {
        // Every branch of the switch assigns info, so this empty initial value is never returned.
        String info = "";
        switch (code) {
            case REQUEST_TIMEOUT:
                info = code + ":请求超时";
                break;
            // Both unauthorized codes share a login-expired message with no code prefix, unlike
            // the other listed statuses, which start with the code.
            case UNAUTHORIZED1:
            case UNAUTHORIZED:
                info = "登录已过期，请重新登录！";
                break;
            case FORBIDDEN:
                info = code + ":此账号暂无权限访问！";
                break;
            case NOT_FOUND:
                info = code + ":服务器异常，请稍后再试";
                break;
            case SERVICE_UNAVAILABLE:
                info = code + ":由于临时的服务器维护或者过载，服务器当前无法处理请求";
                break;
            case INTERNAL_SERVER_ERROR:
                info = code + ":服务器内部错误，请联系管理员处理";
                break;
            case BAD_GATEWAY:
                info = code + "：接收到无效的响应，请检查网络状态或刷新重试";
                break;
            case GATEWAY_TIMEOUT:
                info = code + ":网关超时，请检查网络状态或联系管理员处理";
                break;
            default:
                // Unlisted codes depend on current connectivity, read through the application
                // instance. With a connection, code 409 yields 服务器异常！(409); without one, the
                // generic network message is returned.
                android.content.Context context= MyApplication.getInstance();
                if (NetworkUtils.isConnectedByState(context)) {
                    info = "服务器异常！(" + code + ")";
                } else {
                    XLog.d("网络异常 default else");
                    info = "网络异常，请检查你的网络！";
                }
                break;
        }
        return info;
    }


}
