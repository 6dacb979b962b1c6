/*
 * Exposes this object to page scripts as WebViewJavascriptBridge and keeps a map from handler
 * names to BridgeHandlers. A call is answered by running the page's named callback with the result
 * as a JSON string literal.
 */
package pers.lizechao.android_lib.support.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JS 桥：页面调用 WebViewJavascriptBridge.callHandler(name, data, callback)，
 * 在主线程交给注册的处理方法；callback 为页面全局函数名（可空），收到处理结果。
 */
public class JsBridgeHelper {
    public interface BridgeHandler {
        void handler(String data, CallBackFunction function);
    }

    public interface CallBackFunction {
        void onCallBack(String data);
    }

    private final WebView webView;
    /**
     * A second registerHandler under the same name replaces the first one.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public JsBridgeHelper(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    @JavascriptInterface
    public void callHandler(String name, String data, String callback) {
        // JavascriptInterface methods run on a background thread, so post moves the lookup and the
        // handler onto the WebView's thread.
        webView.post(() -> {
            BridgeHandler handler = handlers.get(name);
            // An unknown name is ignored, and no callback runs.
            if (handler != null)
                handler.handler(data, result -> {
                    if (callback != null && !callback.isEmpty())
                        webView.loadUrl("javascript:" + callback + "(" + JSONObject.quote(result) + ");");
                });
        });
    }
}
