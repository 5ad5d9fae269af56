/*
 * Each call goes through a real Retrofit service built by an anonymous RepositoryManager. Its
 * OkHttp client ends in an interceptor that records the outgoing request and answers with the
 * current text of reply. So a test sets reply, calls the service, blocks for the single envelope,
 * and checks the code, message and data. It also checks the values copied onto the envelope from
 * the method's ApiInfo and ReLoginInfo annotations.
 */
package cn.talrator.merchant.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.merchant.library.network.annotation.ApiInfo;
import cn.talrator.merchant.library.network.annotation.ReLoginInfo;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The envelope as the services get it: Retrofit from RepositoryManager, MyGsonConverterFactory
 * and the request body converter, answered by a canned server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ConverterTest {

    /**
     * The three methods cover the envelope shapes in use: data kept as text, data as an object,
     * and data as a page of records.
     */
    interface Api {
        @ApiInfo("取文本")
        @GET("text")
        Observable<BaseEntity<String>> text();

        @ApiInfo("登录")
        @ReLoginInfo(true)
        @POST("login")
        Observable<BaseEntity<Bean>> login(@Body Bean bean);

        @GET("page")
        Observable<BaseEntity<BaseListEntity<Bean>>> page();
    }

    static class Bean {
        String name;
        String note;
    }

    /**
     * reply is read when each call runs, so a test can change it between two calls on the same
     * service.
     */
    private String reply;
    private Request received;
    private Api api;

    @Before
    public void setUp() {
        // The interceptor never calls chain.proceed, so nothing leaves the process. The localhost
        // URL only serves as Retrofit's base URL.
        final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            received = chain.request();
            return new Response.Builder().request(received).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), reply)).build();
        }).build();
        api = new RepositoryManager() {
            @Override
            public String getUrl() {
                return "http://localhost/";
            }

            @Override
            public OkHttpClient getOkHttpClient() {
                return client;
            }
        }.obtainRetrofitService(Api.class);
    }

    @Test
    public void stringEnvelopeKeepsAnyDataAsText() {
        // With a String envelope, a JSON object in data comes back as its own JSON text. The
        // apiInfo is the @ApiInfo value of the called method.
        reply = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":[1,2]}}";
        BaseEntity<String> ok = api.text().blockingFirst();
        assertTrue(ok.isSuccess());
        assertEquals("{\"a\":[1,2]}", ok.getData());
        assertEquals("取文本", ok.getApiInfo());

        // When the reply has no data field, a String envelope's data is an empty string, not null.
        reply = "{\"code\":500,\"msg\":\"bad\"}";
        BaseEntity<String> failed = api.text().blockingFirst();
        assertFalse(failed.isSuccess());
        assertEquals("bad", failed.getMessage());
        assertEquals("", failed.getData());
    }

    @Test
    public void gsonEnvelopeCarriesAnnotationsAndSendsJsonWithoutNulls() {
        Bean bean = new Bean();
        bean.name = "a";
        // bean.note stays null and the sent body holds only name, so null fields are left out of
        // the JSON. Code 401 is not success, and isReLogin comes from @ReLoginInfo(true).
        reply = "{\"code\":401,\"msg\":\"expired\",\"data\":null}";
        BaseEntity<Bean> entity = api.login(bean).blockingFirst();

        assertEquals("{\"name\":\"a\"}", ((JsonBody) received.body()).getContent());
        assertEquals(401, entity.getCode());
        assertFalse(entity.isSuccess());
        assertEquals("expired", entity.getMessage());
        assertEquals("登录", entity.getApiInfo());
        assertTrue(entity.isReLogin());
    }

    @Test
    public void pageIsReadAndAWrongShapeIsAParseError() {
        reply = "{\"code\":200,\"msg\":\"\",\"data\":{\"records\":[{\"name\":\"x\"}],\"total\":37,\"size\":10,\"current\":1,\"pages\":4}}";
        BaseListEntity<Bean> page = api.page().blockingFirst().getData();
        assertEquals("x", page.getRecords().get(0).name);
        assertEquals(37, page.getTotal());
        assertEquals(1, page.getCurrent());
        assertEquals(4, page.getPages());

        // data is an array where a page object is expected. The failure comes through the
        // Observable's error path, read here with test(), and ExceptionHandle maps it to
        // PARSE_ERROR.
        reply = "{\"code\":200,\"data\":[]}";
        Throwable error = api.page().test().errors().get(0);
        ExceptionHandle.ResponseThrowable mapped = ExceptionHandle.handleException(error);
        assertEquals(ExceptionHandle.ERROR.PARSE_ERROR, mapped.code);
        assertEquals("数据解析异常", mapped.msg);
    }
}
