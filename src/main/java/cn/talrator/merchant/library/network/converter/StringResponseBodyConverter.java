/*
 * Decodes a response into a BaseEntity whose data is always a String. The body is parsed with
 * org.json, code, msg and data are copied from the top-level object, and apiInfo comes from the
 * factory.
 */
package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import com.elvishew.xlog.XLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class StringResponseBodyConverter<T> implements Converter<ResponseBody, BaseEntity> {
    private final static String RE_CODE = "code";
    private final static String RE_MESSAGE = "msg";
    private final static String RE_RESULT = "data";
    private final String apiInfo;

    public StringResponseBodyConverter(String apiInfo) {
        this.apiInfo = apiInfo;
    }

    @Override
    public BaseEntity convert(ResponseBody value) throws IOException {
        String response = value.string();
        BaseEntity entity;
        try {
            JSONObject jsonObject = new JSONObject(response);
            entity = new BaseEntity();
            if (jsonObject.has(RE_CODE)) {
                // optInt coerces numeric strings, e.g. "200" gives 200, and falls back to 1 when
                // the value can't be read as a number; a missing code key leaves the BaseEntity
                // default.
                entity.setCode(jsonObject.optInt(RE_CODE, 1));
            }
            if (jsonObject.has(RE_MESSAGE)) {
                entity.setMessage(jsonObject.optString(RE_MESSAGE));
            }
            if (jsonObject.has(RE_RESULT)) {
                // optString turns any value into text, so an object like {"id":5} arrives as its
                // JSON string for the caller to parse further.
                entity.setData(jsonObject.optString(RE_RESULT));
            } else {
                entity.setData("");
            }
            entity.setApiInfo(apiInfo);
        } catch (JSONException e) {
            XLog.d("String 解析时Json异常");
            // A body that is not a JSON object, e.g. plain text or an array, ends up here and
            // yields an entity with empty data and apiInfo set.
            entity = new BaseEntity();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (jsonObject != null) {
                if (jsonObject.has(RE_CODE)) {
                    entity.setCode(jsonObject.optInt(RE_CODE, 1));
                }
                if (jsonObject.has(RE_MESSAGE)) {
                    entity.setMessage(jsonObject.optString(RE_MESSAGE));
                }
            }
            entity.setData("");
            entity.setApiInfo(apiInfo);
        } finally {
            // Closing in finally releases the body on both the success and the error path.
            value.close();
        }
        return entity;
    }
}
