/*
 * Retrofit service interface whose methods all take the request address through @Url, so one
 * interface serves any endpoint, and a relative address is resolved against the Retrofit base URL.
 * Methods returning BaseEntity<String> are decoded by StringResponseBodyConverter, which
 * MyGsonConverterFactory picks by matching that exact type. Uploads and downloads return the raw
 * ResponseBody instead.
 */
package cn.talrator.merchant.library.network;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 定义网络请求的API，所有请求均使用动态URL
 * GET、DELETE、PUT 请求
 * POST请求: 表单提交、JSON提交、文件上传
 * 文件下载
 */

public interface CoreApi {
    /**
     * get请求
     */
    @GET
    Observable<BaseEntity<String>> get(@Url String url);

    /**
     * Sends the caller's Cache-Control value as a request header, so a single call can ask for,
     * e.g., "no-cache" without changing the client.
     */
    @GET
    Observable<BaseEntity<String>> get(@Url String url, @Header("Cache-Control") String cacheControl);

    /**
     * Each map entry becomes a query parameter, e.g. {page=2} adds ?page=2 to the URL.
     */
    @GET
    Observable<BaseEntity<String>> get(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * Delete
     */
    @DELETE
    Observable<BaseEntity<String>> delete(@Url String url);

    /**
     * Same query map handling as get, sent with DELETE.
     */
    @DELETE
    Observable<BaseEntity<String>> delete(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Put
     */
    @PUT
    Observable<BaseEntity<String>> put(@Url String url, @Body RequestBody body);

    /**
     * Same request shape as put(url, body); only the method name differs, and the body's own media
     * type decides how it is sent.
     */
    @PUT
    Observable<BaseEntity<String>> putJson(@Url String url, @Body RequestBody route);

    @PUT
    Observable<BaseEntity<String>> put(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * post请求
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<String>> post(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * Json 提交
     */
    @POST
    Observable<BaseEntity<String>> postJson(@Url String url, @Body RequestBody route);

    /**
     * 多文件上传
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @PartMap Map<String, RequestBody> maps);

    /**
     * Each part carries its own field name and headers, whereas in the PartMap overload the map
     * keys name the parts.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> parts);

    @Streaming
    @GET
    @Headers("downloadReqType:download")
    Flowable<ResponseBody> downloadFile(@Url String url);

    /**
     * Range selects the bytes to fetch, e.g. "bytes=1024-" asks for everything from offset 1024,
     * which lets a partial download continue.
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String url, @Header("Range") String range);
}
