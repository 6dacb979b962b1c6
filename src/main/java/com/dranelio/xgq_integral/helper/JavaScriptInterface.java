/*
 * Bridge object whose public methods, marked @JavascriptInterface, can be called by script in the
 * hosting web view. Each call opens an app screen, starts map navigation, posts an event on the
 * shared Bus, runs a callback in the page, or restarts the app. WebView invokes these methods on a
 * background thread, so the ones that touch the UI or the web view post their work with
 * runOnUiThread. The web view reference is set only by the two-argument constructor and is needed
 * by local_city.
 */
package com.dranelio.xgq_integral.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.amap.api.navi.AmapNaviType;
import com.zentarel.base.common.ComSingleWaitViewObserver;
import com.zentarel.base.utils.AmapNaviUtil;
import com.zentarel.base.utils.AntiShakeUtils;
import com.zentarel.base.widget.x5web.X5WebView;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.model.SystemData;
import com.dranelio.xgq_integral.view.base.app_qrcode;
import com.dranelio.xgq_integral.view.base.app_web_full_view;
import com.dranelio.xgq_integral.view.base.app_web_view;
import com.dranelio.xgq_integral.view.base.login;
import com.dranelio.xgq_integral.view.merchant.merchant_apply_address;
import com.dranelio.xgq_integral.view.payment.payment_order;
import com.dranelio.xgq_integral.view.user.id_name;

import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.utils.DialogUtil;
import pers.lizechao.android_lib.utils.FunUntil;

public class JavaScriptInterface {

    private Activity context;
    private X5WebView x5WebView;
    private String TAG = "JAVASCRIPT";

    public JavaScriptInterface(Activity activity) {
        this.context = activity;
    }

    /**
     * Needed whenever the page may call local_city, which loads a script into this web view.
     */
    public JavaScriptInterface(Activity activity, X5WebView webView) {
        this.context = activity;
        this.x5WebView = webView;
    }

    @JavascriptInterface
    public void close() {
        // Returns silently when no activity was supplied; otherwise finishing ends the hosting
        // screen.
        if (context == null) {
            return;
        }
        context.finish();
    }

    @JavascriptInterface
    public void open_url(String url) {
        // The page passes a path that NetHelper.getH5Url turns into the address to load; open_http
        // below passes its argument through unchanged.
        app_web_view.show_view(context, NetHelper.getH5Url(url));
    }

    @JavascriptInterface
    public void open_url_full(String url) {
        app_web_full_view.show_view(context, NetHelper.getH5Url(url));
    }

    @JavascriptInterface
    public void open_http(String url) {
        app_web_view.show_view(context, url);
    }

    @JavascriptInterface
    public void payment(String json) {
        // The third argument names the pay channel: an empty string here, "alipay" or "weixin" in
        // the variants below.
        payment_order.show_view(context, json, "");
    }

    @JavascriptInterface
    public void pay_alipay(String json) {
        Log.i("somo", json);
        payment_order.show_view(context, json, "alipay");
    }

    @JavascriptInterface
    public void qrcode() {
        app_qrcode.show_view(context, "app_web_view_qrcode");
    }


    @JavascriptInterface
    public void navigation(String name, double lat, double lon) {
        // Drops a call that follows the previous one too quickly, so a double tap in the page
        // starts only one navigation.
        if (AntiShakeUtils.isFastDoubleClick()) {
            return;
        }
        Log.i("somo", "navigation:" + name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses callNav's default travel mode; the ride and walk variants differ only in
                // the AmapNaviType they pass.
                AmapNaviUtil.callNav(context, name, lat, lon);
            }
        });
    }


    @JavascriptInterface
    public void navigation_ride(String name, double lat, double lon) {
        if (AntiShakeUtils.isFastDoubleClick()) {
            return;
        }
        Log.i("somo", "navigation:" + name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AmapNaviUtil.callNav(context, name, lat, lon, AmapNaviType.RIDE);
            }
        });
    }


    @JavascriptInterface
    public void navigation_walk(String name, double lat, double lon) {
        if (AntiShakeUtils.isFastDoubleClick()) {
            return;
        }
        Log.i("somo", "navigation:" + name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AmapNaviUtil.callNav(context, name, lat, lon, AmapNaviType.WALK);
            }
        });
    }

    @JavascriptInterface
    public void pay_weixin(String json) {
        Log.i("somo", json);
        payment_order.show_view(context, json, "weixin");
    }

    @JavascriptInterface
    public void open_page(String page) {
        // Only these three page names are recognised; any other name shows a toast asking the user
        // to contact support.
        if ("cheng_quan_mall".equals(page)) {
            // the wait dialog must be created on the UI thread, not the JS bridge thread
            context.runOnUiThread(() -> NetHelper.getApi()
                    .third_chengquan_mall()
                    .subscribe(new ComSingleWaitViewObserver<String>(context) {
                        @Override
                        public void onSuccess(String mall_url) {
                            super.onSuccess(mall_url);
                            app_web_view.show_view(JavaScriptInterface.this.context, mall_url);
                        }
                    }));
        } else if (page.equals("set_id_name")) {
            id_name.show_view(context);
        } else if (page.equals("mercant_apply_address")) {
            merchant_apply_address.show_view(context);
        } else {
            DialogUtil.ShowToast("未知的页面操作，请联系客服");
        }
    }




    @JavascriptInterface
    public void login(String msg) {
        if (msg != null) {
            Log.i(TAG + ":LOGIN", msg);
        }
        // The stored token is cleared before the login screen opens.
        AppData.setToken("");

        login.show_view(context);
    }

    @JavascriptInterface
    public void reboot(String type) {
        if (type != null) {
            Log.i(TAG + ":LOGIN", type);
        }

        // An update_version restart is skipped when the app config's login_xieyi flag is set or
        // NetHelper reports debug mode; every other type, null included, restarts at once.
        if ("update_version".equals(type)) {
            if (AppData.getAppCfg().isLogin_xieyi()) {
                return;
            }
            if (NetHelper.getIsDebug()) {
                return;
            }
        }
        FunUntil.restartApp(context);
    }

    @JavascriptInterface
    public void city_select() {
        if (context == null) {
            return;
        }

        // Uses a 1500 ms window, so repeated taps within that time post one event.
        if ((AntiShakeUtils.isFastDoubleClick(1500))) {
            return;
        }
        context.runOnUiThread(() -> {
            // Listeners on the city_select channel receive true; posting from the UI thread keeps
            // setValue on the main thread.
            Bus.getInstance().with("city_select", Boolean.class).setValue(true);
        });
    }

    @JavascriptInterface
    public void local_city() {
        Log.i("somo", "local_city");
        context.runOnUiThread(() -> {
            String local_city = "";
            SystemData systemData = AppData.getAppData();
            // Example: lat 30.5 and lon 114.3 produce a page call to callback('',30.5,114.3); the
            // city argument is always an empty string.
            String action = "javascript:window.getApp().$ok.app.callback('" + local_city + "'," + systemData.getLat() + "," + systemData.getLon() + ");";
            x5WebView.loadUrl(action);
        });
    }

    @JavascriptInterface
    public void open_browser(String url) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The prefix check admits both http and https addresses; anything else shows a
                    // failure toast instead of firing the view intent.
                    if (!url.startsWith("http")) {
                        DialogUtil.ShowToast("打开失败");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            });
        }
    }

}
