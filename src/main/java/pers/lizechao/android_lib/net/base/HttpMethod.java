/*
 * HTTP verb; GET sends params in the query, POST in a body.
 */
package pers.lizechao.android_lib.net.base;

public enum HttpMethod {
    GET, POST
}
