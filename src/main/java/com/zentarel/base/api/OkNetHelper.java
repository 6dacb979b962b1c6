/*
 * Builds a typed api proxy from an annotated interface and holds the static base urls that the
 * proxy uses. The constructor sets up three parts: a response converter that checks the JSON
 * status and unwraps result, a params factory that adds common fields and auth headers from
 * OkAppData, and a cache interceptor whose keys hash the request and the token. The base urls are
 * read at construction, so their setters must run before any subclass is created. Failed responses
 * surface as ApiErrorLogin or AppNetErrot, which AppNetStatus turns into messages.
 */
package com.zentarel.base.api;

import android.util.Log;

import com.annimon.stream.Stream;
import com.zentarel.base.storage.OkAppData;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

import pers.lizechao.android_lib.common.CrashHandle;
import pers.lizechao.android_lib.common.SerializerFactory;
import pers.lizechao.android_lib.net.api.ApiDataConversion;
import pers.lizechao.android_lib.net.api.ApiRequest;
import pers.lizechao.android_lib.net.api.ApiRequestCreater;
import pers.lizechao.android_lib.net.api.ApiRequestParams;
import pers.lizechao.android_lib.net.api.ComParamsBuilderFactory;
import pers.lizechao.android_lib.net.api.DefaultCacheInterceptor;
import pers.lizechao.android_lib.net.base.NetClient;
import pers.lizechao.android_lib.net.okhttp.OkHttpInstance;
import pers.lizechao.android_lib.net.params.FormParams;
import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.support.img.load.LoadImgManager;
import pers.lizechao.android_lib.utils.HashUtils;
import pers.lizechao.android_lib.utils.JavaUtils;

public abstract class OkNetHelper<T>{

    public static boolean getIsDebug() {
        return IsDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        IsDebug = isDebug;
    }

    private static boolean IsDebug;
    /**
     * The interface class handed to create(). Its annotated methods define the requests.
     */
    protected Class apiClass;
    /**
     * The proxy returned by create(), cast to T without a check. T must therefore be the interface
     * that apiClass names.
     */
    protected T api;
    private static String  ApiUrl = "";
    private static String  ImageUrl = "";
    private static String  H5Url = "";


    public static String getAPiBaseUrl() {
        return ApiUrl;
    }

    public static String getImageBaseUrl() {
        return ImageUrl;
    }

    public static String getH5Url() {
        return H5Url;
    }

    /**
     * url must be non-null. The token from OkAppData is always appended, with "&" if url already
     * has a query and "?" if not.
     */
    public static String getH5Url(String url) {
        // An empty H5Url is replaced with the default and stored back, so later getH5Url() calls
        // also return it.
        if (H5Url.equals(""))
            H5Url = "http://h5host.example/h5";

        if (H5Url.contains("file://")) {
            if (url.contains("?")) {
                return H5Url + "/index.html#" + url + "&token=" + OkAppData.getToken();
            } else
                return H5Url + "/index.html#" + url + "?token=" + OkAppData.getToken();
        } else {
            if (url.contains("http://") || url.contains("https://")) {
                if (url.contains("?"))
                    return url + "&token=" + OkAppData.getToken();
                else
                    return url + "?token=" + OkAppData.getToken();
            } else {
                if (url.contains("?"))
                    return H5Url + "/#" + url + "&token=" + OkAppData.getToken();
                else
                    return H5Url + "/#" + url + "?token=" + OkAppData.getToken();
            }
        }
    }

    public static void setAPiBaseUrl(String apiBaseUrl) {
        ApiUrl = apiBaseUrl;
    }

    public static void setImageBaseUrl(String imageBaseUrl) {
        ImageUrl = imageBaseUrl;
    }
    public static void setH5Url(String url) {
        H5Url = url;
    }

    /**
     * The image and api base urls are passed in here as values. A later setImageBaseUrl or
     * setAPiBaseUrl does not change an instance that already exists.
     */
    public OkNetHelper(Class cls) {
        this.apiClass = cls;
        LoadImgManager.getImgLoad().setBaseUrl(getImageBaseUrl());
        api = (T) new ApiRequestCreater.Builder()
                .setApiDataConversion(new ApiDataConversion() {
                    // Deserializes the body only to read its status. "0" passes, "login" throws
                    // ApiErrorLogin, and any other value throws AppNetErrot with the server
                    // message.
                    @Override
                    public boolean isSucceed(String s, ApiRequestParams apiRequestParams) throws Exception {
                        Log.i("net_data", s);
                        OkBean<Object> okBean = SerializerFactory.newInstance().createJsonSerializer().unSerial(s, JavaUtils.createType(OkBean.class, Object.class));
                        if (okBean.getStatus().equals("0"))
                            return true;
                        else if (okBean.getStatus().equals("login"))
                            throw new ApiErrorLogin(okBean.getMessage());
                        else
                            throw new AppNetErrot(okBean.getMessage());
                    }

                    @Override
                    public Object getBean(String s, Type type, ApiRequestParams apiRequestParams) throws Exception {
                        Log.i("net_data", type.toString());
                        Log.i("net_data", s);
                        // opt returns null when "result" is missing, and that takes the plain
                        // OkBean path below.
                        Object resultJSON = new JSONObject(s).opt("result");
                        OkBean<Object> okBean = null;
                        // A result object with a "list" key is parsed as OkBean<OkDataList<type>>,
                        // and only the list is returned. For example,
                        // {"status":"0","result":{"list":[1,2]}} with type List<Integer> returns
                        // [1,2].
                        if (resultJSON instanceof JSONObject && ((JSONObject) resultJSON).has("list")) {
                            okBean = SerializerFactory.newInstance().createJsonSerializer().unSerial(s, JavaUtils.createType(OkBean.class, JavaUtils.createType(OkDataList.class, type)));
                            if (okBean.getStatus().equals("0"))
                                return ((OkDataList<Object>) okBean.getResult()).list;
                        } else {
                            okBean = SerializerFactory.newInstance().createJsonSerializer().unSerial(s, JavaUtils.createType(OkBean.class, type));
                            if (okBean.getStatus().equals("0"))
                                return okBean.getResult();
                        }
                        // Both branches come here when the status is not "0". Login and other
                        // failures throw the same exceptions as isSucceed.
                        if (okBean.getStatus().equals("login"))
                            throw new ApiErrorLogin(okBean.getMessage());
                        else
                            throw new AppNetErrot(okBean.getMessage());
                    }

                    // Raw byte bodies are returned as they are, with no status check.
                    // isSucceedBody accepts every byte body.
                    @Override
                    public <T> Object getBody(byte[] bytes, Type type, ApiRequestParams apiRequestParams) throws Exception {
                        return bytes;
                    }

                    @Override
                    public boolean isSucceedBody(byte[] bytes, ApiRequestParams apiRequestParams) throws Exception {
                        return true;
                    }
                })
                .setNetClient(new NetClient.Builder()
                        .okHttpClient(OkHttpInstance.getClient())
                        .baseUrl(getAPiBaseUrl())
                        .build())
                .setParamsBuilderFactory(new ComParamsBuilderFactory() {
                    // Reads the token and user type each time it builds params, so a changed login
                    // is picked up on the next request. The fixed fields go in as form params.
                    // userType, appType and the token go in as headers.
                    @Override
                    protected FormParams createBuilder() {
                        String token = OkAppData.getToken();
                        String userType = OkAppData.getUserType();

                        return new FormParams.Builder()
                                .put("language", "cn")
                                .put("deviceType", "android")
                                .put("timestamp", "" + System.currentTimeMillis())
                                .put("flag", "flag")
                                .putHead("userType", userType) //用户认证反馈类型
                                .putHead("appType", "app") //程序类型
                                .putHead(OkAppData.tokenName, token)
                                .build();
                    }
                })
                .setCacheIntercept(new DefaultCacheInterceptor() {
                    // Builds the cache key from the request's url params. Two requests with the
                    // same key share a cached response.
                    @Override
                    protected <T> String getUniqueKey(ApiRequest<T> request) {
                        FormParams formParams = request.getBaseParams();
                        StringBuilder stringBuilder = new StringBuilder();
                        // Sorting by key makes the key independent of the order the params were
                        // added. Entries keyed "token" or "_t" are left out of the string.
                        Stream.of(formParams.getUrlParams()).sortBy(Map.Entry::getKey).filterNot(v -> v.getKey().equals("token") || v.getKey().equals("_t")).forEach(v -> {
                            stringBuilder
                                    .append("key:")
                                    .append(v.getKey())
                                    .append(" ")
                                    .append("value:")
                                    .append(v.getValue())
                                    .append("\n");
                        });
                        // The current token is hashed in, so different logins never share a cached
                        // entry. The fixed prefix is what the crash observer matches when it
                        // deletes.
                        return "api_net_cache:" + HashUtils.MD5(getAPiBaseUrl()
                                + request.getPath()
                                + request.getType()
                                + request.getHttpMethod().name()
                                + stringBuilder.toString()
                                + OkAppData.getToken());
                    }
                })
                .build()
                .create(apiClass);
        // On a crash, every stored entry whose key is like the "api_net_cache:" prefix is deleted.
        CrashHandle.getInstance().registerCrashObserver((t, e) -> Storage.getDBInstance().deleteLike("api_net_cache:"));
        // Stores the crash message under the crash-error log type in static storage.
        CrashHandle.getInstance().registerCrashObserver(new CrashHandle.CrashObserver() {
            @Override
            public void onCrash(Thread t, Throwable e) {
                Storage.getStaticInstance().store(e.getMessage(), "StaticData_LogType_CrashError");
            }
        });
    }
}
