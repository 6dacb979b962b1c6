package com.dranelio.xgq_integral.api;

import com.zentarel.base.api.OkNetHelper;

/**
 * The app's Api, built on first use (after App.onCreate has set the urls) and again whenever the
 * api or image url was changed since, because OkNetHelper reads them once.
 */
public class NetHelper extends OkNetHelper<Api> {
    private static NetHelper instance;
    private static String builtFor;

    private NetHelper() {
        super(Api.class);
    }

    /**
     * Synchronized so that callers racing on the first call build and keep a single instance.
     */
    public static synchronized Api getApi() {
        // If either url changes, say from "a b" to "a c", this key no longer matches and a new
        // instance is built.
        String urls = getAPiBaseUrl() + " " + getImageBaseUrl();
        if (instance == null || !urls.equals(builtFor)) {
            instance = new NetHelper();
            builtFor = urls;
        }
        return instance.api;
    }
}
