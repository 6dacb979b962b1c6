/*
 * Read at runtime by ApiRequestCreater to build each request.
 */
package pers.lizechao.android_lib.net.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pers.lizechao.android_lib.net.params.ParamsType;

/**
 * Declares one endpoint on an api interface method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestParams {
    /**
     * Appended to the NetClient base URL exactly as written.
     */
    String path();

    /**
     * Unless these are set, the method is sent as a POST with a url-encoded form body.
     */
    HttpMethod method() default HttpMethod.POST;

    ParamsType paramsType() default ParamsType.Form;
}
