/*
 * Converts a response body into type T using a Gson TypeAdapter chosen by MyGsonConverterFactory.
 * When the result is a BaseEntity, it is stamped with the apiInfo and reLogin values the factory
 * read from the service method's annotations.
 */
package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final String apiInfo;
    private final boolean reLogin;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, String apiInfo, boolean reLogin) {
        this.gson = gson;
        this.adapter = adapter;
        this.apiInfo = apiInfo;
        this.reLogin = reLogin;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // bytes() reads the whole body into memory and consumes it, so parsing works from this
        // copy, decoded as UTF-8.
        byte[] bytes = value.bytes();
        JsonReader jsonReader = null;
        try {
            InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-8");
            jsonReader = gson.newJsonReader(reader);
            T result = adapter.read(jsonReader);
            // Results that are not a BaseEntity, e.g. a plain List, are returned untouched.
            if (result instanceof BaseEntity) {
                ((BaseEntity) result).setApiInfo(apiInfo);
                ((BaseEntity) result).setReLogin(reLogin);
            }
            return result;
        } finally {
            // jsonReader.close() 会关闭传入的 reader，所以不用手动关闭
            if (null != jsonReader) {
                jsonReader.close();
            }
        }
    }
}
