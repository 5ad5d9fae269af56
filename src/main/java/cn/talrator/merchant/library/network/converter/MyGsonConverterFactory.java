/*
 * Retrofit converter factory that picks the response converter for each service method. It reads
 * ApiInfo and ReLoginInfo from the method's annotations, sends BaseEntity<String> to
 * StringResponseBodyConverter and every other type to a Gson-backed GsonResponseBodyConverter.
 * Request bodies of any type go to MyGsonRequestBodyConverter with the same Gson instance.
 */
package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.network.annotation.ApiInfo;
import cn.talrator.merchant.library.network.annotation.ReLoginInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyGsonConverterFactory extends Converter.Factory {
    /**
     * BaseEntity<String> 的类型名
     */
    private static final String BASE_ENTITY_STRING = "cn.talrator.merchant.library.mvp.model.bean.BaseEntity<java.lang.String>";

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // When a method carries neither annotation, the defaults apply: empty apiInfo and reLogin
        // false.
        String apiInfo = "";
        boolean reLogin = false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ApiInfo) {
                apiInfo = ((ApiInfo) annotation).value();
            } else if (annotation instanceof ReLoginInfo) {
                reLogin = ((ReLoginInfo) annotation).value();
            }
        }
        // 单独处理 BaseEntity<String> 的解析类
        if (BASE_ENTITY_STRING.equals(type.toString())) {
            // BaseEntity<String> bypasses Gson, so data arrives as text whatever its JSON shape.
            return new StringResponseBodyConverter(apiInfo);
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, apiInfo, reLogin);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new MyGsonRequestBodyConverter<>(gson);
    }
}
