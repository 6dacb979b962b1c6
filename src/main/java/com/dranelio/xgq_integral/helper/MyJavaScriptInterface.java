/*
 * Extends the page bridge with three more script-callable methods: choosing an image to upload,
 * capturing the web view, and sharing a link. Each returns early without an activity and hands its
 * work to the UI thread, where it either posts to the Bus or runs the capture.
 */
package com.dranelio.xgq_integral.helper;

import android.app.Activity;
import android.util.ArrayMap;
import android.webkit.JavascriptInterface;

import com.zentarel.base.utils.ScreenShot;
import com.zentarel.base.widget.x5web.X5WebView;

import java.io.IOException;

import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.utils.DialogUtil;

public class MyJavaScriptInterface extends JavaScriptInterface {
    /**
     * Separate copies of the activity and web view, since the parent's fields are private.
     */
    private Activity activity;
    private X5WebView x5WebView;

    public MyJavaScriptInterface(Activity activity, X5WebView webView) {
        super(activity, webView);
        this.activity = activity;
        this.x5WebView = webView;
    }

    public MyJavaScriptInterface(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @JavascriptInterface
    public void upload_file_image(String type) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Listeners on the image_show channel receive the type string exactly as the page
                // sent it.
                Bus.getInstance().with("image_show", String.class).setValue(type);
            }
        });
    }

    @JavascriptInterface
    public void screenshot(String msg) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An IOException from the capture shows a failure toast; otherwise the page's
                    // msg is shown as the success toast.
                    ScreenShot.getWebViewBitmap(x5WebView, activity);
                    DialogUtil.ShowToast(msg);
                } catch (IOException e) {
                    DialogUtil.ShowToast("截屏失败");
                }
            }
        });
    }

    @JavascriptInterface
    public void share_url(String url, String title, String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayMap data = new ArrayMap();
                // Appending an empty string turns a null argument into the text "null", so the map
                // always holds three strings.
                data.put("url", url + "");
                data.put("title", title + "");
                data.put("message", message + "");
                Bus.getInstance().with("web_share", ArrayMap.class).setValue(data);
            }
        });
    }

}
