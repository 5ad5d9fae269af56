package cn.talrator.merchant.library.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the service method for messages: MyGsonConverterFactory reads it at runtime and the
 * observers show value + "成功" / value + "失败".
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface ApiInfo {
    String value();
}
