/*
 * Converts a response body into type T like GsonResponseBodyConverter, but when the JSON does not
 * fit T it falls back to a bare BaseEntity holding only the top-level code and msg. The body is
 * held as a byte array so the same content can be parsed a second time.
 */
package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter1<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final String apiInfo;
    private final boolean reLogin;

    GsonResponseBodyConverter1(Gson gson, TypeAdapter<T> adapter, String apiInfo, boolean reLogin) {
        this.gson = gson;
        this.adapter = adapter;
        this.apiInfo = apiInfo;
        this.reLogin = reLogin;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 先按目标类型解析，Json 格式不符时只取 code 和 msg 放入 BaseEntity 返回
        byte[] bytes = value.bytes();
        JsonReader jsonReader = null;
        JsonReader fallbackReader = null;
        try {
            InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-8");
            jsonReader = gson.newJsonReader(reader);
            // Gson throws JsonSyntaxException when a value's JSON type clashes with T, e.g. data
            // is a string where T expects an object; other exceptions are not caught and propagate
            // to the caller.
            T result = adapter.read(jsonReader);
            if (result instanceof BaseEntity) {
                ((BaseEntity) result).setApiInfo(apiInfo);
                ((BaseEntity) result).setReLogin(reLogin);
            }
            return result;
        } catch (JsonSyntaxException e) {
            try {
                XLog.d("解析时Json异常");
                // Parses the same bytes again from the start, because the first reader has already
                // advanced past them.
                InputStreamReader fallbackReader1 = new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-8");
                fallbackReader = gson.newJsonReader(fallbackReader1);
                BaseEntity entity = new BaseEntity();

                // Expects the top-level value to be an object; if it is not, or code is not an
                // integer, the reader throws and the caller gets that error. Example:
                // {"code":500,"msg":"fail","data":"x"} yields code 500 and message fail, with
                // every other field skipped.
                fallbackReader.beginObject();
                while (fallbackReader.hasNext()) {
                    String name = fallbackReader.nextName();
                    if ("code".equals(name)) {
                        entity.setCode(fallbackReader.nextInt());
                    } else if ("msg".equals(name)) {
                        entity.setMessage(fallbackReader.nextString());
                    } else {
                        fallbackReader.skipValue();
                    }
                }
                fallbackReader.endObject();
                // The fallback BaseEntity is returned as T with only code and message filled;
                // apiInfo and reLogin are not set on it.
                return (T) entity;
            } finally {
                // jsonReader.close() 会关闭传入的 reader，所以不用手动关闭
                if (null != jsonReader) {
                    jsonReader.close();
                }
                if (null != fallbackReader) {
                    fallbackReader.close();
                }
            }
        } finally {
            // jsonReader.close() 会关闭传入的 reader，所以不用手动关闭
            if (null != jsonReader) {
                jsonReader.close();
            }
        }
    }
}
