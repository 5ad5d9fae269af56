package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.network.body.JsonBody;

import com.google.gson.Gson;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a @Body value as JSON. Gson leaves null fields out.
 */
final class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final Gson gson;

    MyGsonRequestBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) {
        return new JsonBody(gson.toJson(value));
    }
}
