/*
 * Converts API responses, as raw bytes or a string, into objects of a given Type and judges
 * success, using the request's params.
 */
package pers.lizechao.android_lib.net.api;

import java.lang.reflect.Type;

public interface ApiDataConversion {
    <T> Object getBody(byte[] body, Type clazz, ApiRequestParams params) throws Exception;

    boolean isSucceedBody(byte[] body, ApiRequestParams params) throws Exception;

    <T> Object getBean(String body, Type clazz, ApiRequestParams params) throws Exception;

    boolean isSucceed(String body, ApiRequestParams params) throws Exception;
}
