package com.zentarel.base.widget.x5web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;

/**
 * 腾讯 X5 内核的 WebView：开启 JS，白名单内的地址在本页打开，其余交给系统，
 * 加载状态通过 WebViewLoadCallBack 回调。
 */
public class X5WebView extends WebView {
    /**
     * Static, so an entry applies to every instance; addUrlWhite keeps entries non-null, non-empty
     * and unique.
     */
    private static final List<String> urlWhite = new ArrayList<>();
    private WebViewLoadCallBack webViewLoadCallBack;
    private boolean loadError;

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(client);
    }

    /**
     * 加入白名单：地址以其开头或含有该域名的页面在本 WebView 中打开。
     */
    public static void addUrlWhite(String... urls) {
        for (String url : urls) {
            if (url != null && !url.isEmpty() && !urlWhite.contains(url))
                urlWhite.add(url);
        }
    }

    private static boolean isWhite(String url) {
        if (url.startsWith("file://"))
            return true;
        String host = Uri.parse(url).getHost();
        for (String white : urlWhite) {
            if (url.startsWith(white) || (host != null && host.endsWith(white)))
                return true;
        }
        return false;
    }

    public void setWebViewLoadCallBack(WebViewLoadCallBack webViewLoadCallBack) {
        this.webViewLoadCallBack = webViewLoadCallBack;
        // 系统内核时内部视图就是 android.webkit.WebView，X5 内核时为 null
        View view = getView();
        // onSetting runs at once, receiving the platform WebView only when the inner view is one;
        // the callback must be non-null here.
        webViewLoadCallBack.onSetting(view instanceof android.webkit.WebView ? (android.webkit.WebView) view : null);
    }

    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (isWhite(url))
                return false;
            // 白名单外（外部网站、电话、微信、支付宝等）交给系统处理
            try {
                // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; any failure,
                // such as no app for the scheme, is swallowed and the load still counts as
                // handled.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ignored) {
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Each new page clears the flag, so an earlier failure doesn't hide this page's
            // completion.
            loadError = false;
            if (webViewLoadCallBack != null)
                webViewLoadCallBack.onStartLoad(url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // 出错的页面也会走到这里，错误状态保持不变
            if (webViewLoadCallBack != null && !loadError) {
                webViewLoadCallBack.onTitle(webView.getTitle());
                webViewLoadCallBack.onCompleteLoad(url);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Only main-frame failures mark the page as failed; errors in sub-resources are
            // ignored.
            if (request.isForMainFrame()) {
                loadError = true;
                if (webViewLoadCallBack != null)
                    webViewLoadCallBack.onLoadError(request.getUrl().toString(), new Exception(String.valueOf(error.getDescription())));
            }
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(webView, request, response);
            // Same rule for HTTP errors; the exception carries only the status code, for example
            // HTTP 404.
            if (request.isForMainFrame()) {
                loadError = true;
                if (webViewLoadCallBack != null)
                    webViewLoadCallBack.onHttpError(request.getUrl().toString(), new Exception("HTTP " + response.getStatusCode()));
            }
        }
    };
}
