/*
 * Runtime-visible method annotation; MyGsonConverterFactory reads its boolean, and the Gson
 * converters set it on BaseEntity results through setReLogin.
 */
package cn.talrator.merchant.library.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface ReLoginInfo {
    boolean value() default false;
}
