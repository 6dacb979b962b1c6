package pers.lizechao.android_lib.net.api;

import pers.lizechao.android_lib.net.params.FormParams;

/**
 * The request being converted: its declaration and the params that were sent.
 */
public class ApiRequestParams {
    /**
     * The params are the merged set that was actually sent.
     */
    public final ApiRequest<?> request;
    public final FormParams params;

    public ApiRequestParams(ApiRequest<?> request, FormParams params) {
        this.request = request;
        this.params = params;
    }
}
