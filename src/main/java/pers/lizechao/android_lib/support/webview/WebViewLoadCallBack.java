/*
 * Six hooks for following one WebView's setup and loading. The two error hooks carry the url and a
 * Throwable.
 */
package pers.lizechao.android_lib.support.webview;

import android.webkit.WebView;

/**
 * 网页加载状态回调：设置、标题、开始、完成、加载失败、HTTP 错误。
 */
public interface WebViewLoadCallBack {
    void onSetting(WebView webView);

    void onTitle(String title);

    void onStartLoad(String url);

    void onCompleteLoad(String url);

    void onLoadError(String url, Throwable throwable);

    void onHttpError(String url, Throwable throwable);
}
