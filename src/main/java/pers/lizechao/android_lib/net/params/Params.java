package pers.lizechao.android_lib.net.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the request parameter an api method argument is sent as.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Params {
    /**
     * When two arguments share a name, the later one replaces the earlier.
     */
    String name();
}
