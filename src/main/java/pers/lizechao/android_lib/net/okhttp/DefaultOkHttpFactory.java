package pers.lizechao.android_lib.net.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the shared OkHttp client; ProjectConfig.setOkHttpFactoryClass may name a subclass.
 */
public class DefaultOkHttpFactory {
    /**
     * A subclass needs a public no-argument constructor, because OkHttpInstance creates it by
     * reflection.
     */
    public OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
