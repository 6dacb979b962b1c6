package pers.lizechao.android_lib.net.okhttp;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app, made by the configured factory class on first use.
 */
public class OkHttpInstance {
    private static Class<? extends DefaultOkHttpFactory> factoryClass = DefaultOkHttpFactory.class;
    private static OkHttpClient client;

    public static synchronized void setFactoryClass(Class<? extends DefaultOkHttpFactory> cls) {
        // Switching to a different class drops the cached client so the next getClient builds a
        // new one. Clients already handed out stay in use.
        if (cls != factoryClass)
            client = null;
        factoryClass = cls;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            try {
                // A factory class that cannot be instantiated surfaces as IllegalStateException.
                client = factoryClass.newInstance().createClient();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return client;
    }
}
