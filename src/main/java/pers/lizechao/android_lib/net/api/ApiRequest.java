/*
 * Holds what is needed to send one request: the path, the Type the response is read into, the HTTP
 * method, how params are sent, and two parameter sets. Every field but baseParams is fixed at
 * construction. The constructor and getParamsType are package-private, so only code in this
 * package creates instances or reads the params type. allParams merges the two parameter sets into
 * one FormParams for sending.
 */
package pers.lizechao.android_lib.net.api;

import java.lang.reflect.Type;

import pers.lizechao.android_lib.net.base.HttpMethod;
import pers.lizechao.android_lib.net.params.FormParams;
import pers.lizechao.android_lib.net.params.ParamsType;

/**
 * One declared request: path, result type, method, the common (base) params and its own params.
 */
public class ApiRequest<T> {
    private final String path;
    /**
     * A reflect Type rather than a Class, so a parameterized result such as a generic list can be
     * described.
     */
    private final Type type;
    private final HttpMethod httpMethod;
    private final ParamsType paramsType;
    private final FormParams params;
    /**
     * Not final: setBaseParams can replace the common params after construction, and allParams
     * reads whichever is current.
     */
    private FormParams baseParams;

    ApiRequest(String path, Type type, HttpMethod httpMethod, ParamsType paramsType, FormParams baseParams, FormParams params) {
        this.path = path;
        this.type = type;
        this.httpMethod = httpMethod;
        this.paramsType = paramsType;
        this.baseParams = baseParams;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public Type getType() {
        return type;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public FormParams getBaseParams() {
        return baseParams;
    }

    public void setBaseParams(FormParams baseParams) {
        this.baseParams = baseParams;
    }

    ParamsType getParamsType() {
        return paramsType;
    }

    /**
     * Base params with the request's own params on top.
     */
    FormParams allParams() {
        // baseParams must be non-null when this runs, or it throws NullPointerException.
        return baseParams.newBuilder().putParams(params).build();
    }
}
