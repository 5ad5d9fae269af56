/*
 * Recorder turns each observer callback into a string. Tests call onNext or onError on it
 * directly, with no Observable, and compare the resulting list of calls. The first two tests show
 * how an envelope or an error becomes success, login or error with its message, network flag and
 * code. exceptionCodes pins which code each exception class maps to. The download test drives
 * DownSubscriber with a body that is an envelope or plain text.
 */
package cn.talrator.merchant.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.download.CallBack;
import cn.talrator.merchant.library.network.download.DownSubscriber;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How an envelope or an error reaches the presenter's callbacks, and ExceptionHandle's codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class EnvelopeObserverTest {

    static class Recorder extends BaseDisposableObserver<String> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void login(boolean showDialog) {
            calls.add("login:" + showDialog);
        }

        @Override
        public void onHandleSuccess(String s) {
            calls.add("ok:" + s);
        }

        @Override
        public void onHandleError(String msg, boolean isNetError, int code) {
            calls.add("err:" + msg + ":" + isNetError + ":" + code);
        }
    }

    /**
     * Every envelope here has apiInfo "保存", and the default texts are built from it. With code 200
     * and null data, "保存成功" follows the success call. With 500 and an empty message, the error
     * reads "保存失败".
     */
    private static List<String> next(int code, String msg, String data, boolean reLogin) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.setCode(code);
        entity.setMessage(msg);
        entity.setData(data);
        entity.setApiInfo("保存");
        entity.setReLogin(reLogin);
        Recorder recorder = new Recorder();
        recorder.onNext(entity);
        return recorder.calls;
    }

    private static List<String> error(Throwable e) {
        Recorder recorder = new Recorder();
        recorder.onError(e);
        return recorder.calls;
    }

    /**
     * Builds the exception Retrofit raises for a non-2xx response with the given status and an
     * empty body.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void envelopeOutcomes() {
        // Case by case: 200 with data gives only success. 402 with reLogin set gives login(true).
        // 401 without it gives login(false). 201 with message "no" gives an error with that
        // message and code 201, and its data is ignored. Every envelope failure has isNetError
        // false.
        assertEquals(Arrays.asList("ok:d"), next(200, "", "d", false));
        assertEquals(Arrays.asList("ok:null", "err:保存成功:false:0"), next(200, "", null, false));
        assertEquals(Arrays.asList("login:true"), next(402, "", null, true));
        assertEquals(Arrays.asList("login:false"), next(401, "x", null, false));
        assertEquals(Arrays.asList("err:保存失败:false:500"), next(500, "", null, false));
        assertEquals(Arrays.asList("err:no:false:201"), next(201, "no", "d", false));
    }

    @Test
    public void errorOutcomes() {
        // An HTTP 401 asks for login rather than reporting an error. 404 gets a text that starts
        // with its code, and 418 gets the general text with the code in brackets. A socket timeout
        // gives code 1006. All of these errors have isNetError true.
        assertEquals(Arrays.asList("login:false"), error(http(401)));
        assertEquals(Arrays.asList("err:404:服务器异常，请稍后再试:true:404"), error(http(404)));
        assertEquals(Arrays.asList("err:服务器异常！(418):true:418"), error(http(418)));
        assertEquals(Arrays.asList("err:访问超时:true:1006"), error(new SocketTimeoutException()));
    }

    @Test
    public void exceptionCodes() {
        // As asserted, UnknownHostException maps to TIMEOUT_ERROR and a plain SocketException to
        // HTTP_SERVER_ERROR. Any exception not matched, such as IllegalStateException, gives
        // UNKNOWN.
        assertEquals(ExceptionHandle.ERROR.PARSE_ERROR, ExceptionHandle.handleException(new JSONException("x")).code);
        assertEquals(ExceptionHandle.ERROR.NETWORK_ERROR, ExceptionHandle.handleException(new ConnectException()).code);
        assertEquals(ExceptionHandle.ERROR.SSL_ERROR, ExceptionHandle.handleException(new SSLHandshakeException("x")).code);
        assertEquals(ExceptionHandle.ERROR.TIMEOUT_ERROR, ExceptionHandle.handleException(new UnknownHostException()).code);
        assertEquals(ExceptionHandle.ERROR.HTTP_SERVER_ERROR, ExceptionHandle.handleException(new SocketException()).code);
        assertEquals(ExceptionHandle.ERROR.UNKNOWN, ExceptionHandle.handleException(new IllegalStateException()).code);
    }

    /** A download answered with no content type is read as an envelope: 401 asks for login, any other code or a body that isn't one fails. */
    @Test
    public void downloadAnsweredByAnEnvelope() {
        assertEquals(Arrays.asList("login"), download("{\"code\":401,\"msg\":\"\"}"));
        assertEquals(Arrays.asList("error"), download("{\"code\":500,\"msg\":\"文件不存在\"}"));
        assertEquals(Arrays.asList("error"), download("文件不存在"));
    }

    /**
     * The body is created with no media type, so the subscriber sees no content type and reads the
     * body as an envelope.
     */
    private static List<String> download(String body) {
        final List<String> calls = new ArrayList<>();
        new DownSubscriber<ResponseBody>("files", "a.txt", new CallBack() {
            @Override
            public void onError(Throwable e) {
                calls.add("error");
            }

            @Override
            public void onSuccess(String destDir, String fileName, long fileSize) {
                calls.add("success");
            }

            @Override
            public void login() {
                calls.add("login");
            }
        }).onNext(ResponseBody.create(null, body));
        // Idling the main looper runs any callback posted there before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return calls;
    }
}
