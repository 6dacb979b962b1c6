/*
 * Builds one blocking OkHttp call from a path, a verb, a body type and FormParams, then returns
 * the response text. The headers in the params go on every request, and the other params are
 * placed according to the verb and body type. The OkHttpClient and base URL are fixed by Builder,
 * and each execute call stands apart from the others.
 */
package pers.lizechao.android_lib.net.base;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pers.lizechao.android_lib.net.data.HttpCodeError;
import pers.lizechao.android_lib.net.params.FormParams;
import pers.lizechao.android_lib.net.params.ParamsType;

/**
 * Sends a request to baseUrl + path through OkHttp: GET params go in the query, POST params in a
 * form body, or in a multipart body with the file parts.
 */
public class NetClient {
    private final OkHttpClient okHttpClient;
    private final String baseUrl;

    private NetClient(Builder builder) {
        okHttpClient = builder.okHttpClient;
        baseUrl = builder.baseUrl;
    }

    /**
     * Returns the body text of a 2xx answer; other codes throw HttpCodeError.
     */
    public String execute(String path, HttpMethod method, ParamsType paramsType, FormParams params) throws IOException, HttpCodeError {
        // The path is appended as it is, without encoding. With the default empty baseUrl, the
        // path has to be a full URL.
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        Request.Builder request = new Request.Builder();
        // A null header value is sent as an empty string.
        for (Map.Entry<String, String> head : params.getHeads().entrySet())
            request.header(head.getKey(), head.getValue() == null ? "" : head.getValue());
        if (method == HttpMethod.GET) {
            // A path that already has a query keeps it: "/list?page=1" with the param size=20
            // becomes "/list?page=1&size=20".
            char separator = path.contains("?") ? '&' : '?';
            for (Map.Entry<String, String> p : params.getUrlParams().entrySet()) {
                // Null values are skipped, and files are never sent with GET.
                if (p.getValue() == null)
                    continue;
                url.append(separator).append(encode(p.getKey())).append('=').append(encode(p.getValue()));
                separator = '&';
            }
            request.get();
        } else {
            request.post(body(paramsType, params));
        }
        // try-with-resources closes the response, and its body with it, on every path.
        try (Response response = okHttpClient.newCall(request.url(url.toString()).build()).execute()) {
            if (!response.isSuccessful())
                throw new HttpCodeError(response.code(), response.message());
            ResponseBody body = response.body();
            // A missing body gives "" rather than null.
            return body == null ? "" : body.string();
        }
    }

    /**
     * A url-encoded form carries only the string params and drops any files. Multipart carries
     * both, and each file goes as application/octet-stream under its own file name.
     */
    private static RequestBody body(ParamsType paramsType, FormParams params) {
        if (paramsType == ParamsType.MultipartForm) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.getUrlParams().entrySet())
                if (p.getValue() != null)
                    multipart.addFormDataPart(p.getKey(), p.getValue());
            for (Map.Entry<String, File> f : params.getFiles().entrySet())
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f.getValue()));
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.getUrlParams().entrySet())
            if (p.getValue() != null)
                form.add(p.getKey(), p.getValue());
        return form.build();
    }

    /**
     * URLEncoder applies form encoding, so a space becomes "+" and "&" becomes "%26". UTF-8 is
     * always supported by the JVM, so the catch only satisfies the checked exception.
     */
    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private OkHttpClient okHttpClient;
        private String baseUrl = "";

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public NetClient build() {
            return new NetClient(this);
        }
    }
}
