package pers.lizechao.android_lib.net.api;

/**
 * Names the cache entry of a request ("api_net_cache:" keys in the DB storage). No api method in
 * this tree is declared cacheable, so the engine reads and writes no entry.
 */
public class DefaultCacheInterceptor {
    /**
     * The key uses only the path, so "/user" gives "api_net_cache:/user" whatever the params.
     */
    protected <T> String getUniqueKey(ApiRequest<T> request) {
        return "api_net_cache:" + request.getPath();
    }
}
