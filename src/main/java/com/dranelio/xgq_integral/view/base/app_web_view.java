/*
 * Hosts one X5WebView in a full-page activity, loads the url passed through the intent, and lets
 * page scripts reach native code through a JavaScript bridge and three Bus channels. A page asks
 * for an image pick on image_show. The chosen file is uploaded with the requested type, and its
 * returned URL is passed back by evaluating window.getApp().$ok.app.callback, the same callback
 * that receives results from app_web_view_qrcode. The web_share channel turns the title bar's
 * right text into a copy-link button. Load callbacks switch the PageStateView between loading,
 * normal and error, and back presses walk the web history before the activity closes.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Observer;

import com.zentarel.base.common.ComSingleWaitViewObserver;
import com.zentarel.base.widget.x5web.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.AppWebViewBinding;
import com.dranelio.xgq_integral.helper.MyJavaScriptInterface;
import com.dranelio.xgq_integral.model.UpFile;

import org.json.JSONObject;

import java.io.File;

import pers.lizechao.android_lib.storage.file.Path;
import pers.lizechao.android_lib.support.img.upload.ColorState;
import pers.lizechao.android_lib.support.img.upload.UploadConfig;
import pers.lizechao.android_lib.support.img.upload.UploadImageManager;
import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.ui.ok.OkImageSelect;
import pers.lizechao.android_lib.ui.widget.PageStateView;
import pers.lizechao.android_lib.utils.DialogUtil;
import pers.lizechao.android_lib.utils.FunUntil;
import pers.lizechao.android_lib.utils.UriUtils;

public class app_web_view extends BaseActivity<AppWebViewBinding> implements WebViewLoadCallBack {

    private String url = "";
    /**
     * Read from the intent in initIntentParams. When it is empty, myWebChromeClient replaces the
     * bar title with the page's own title once progress reaches 100.
     */
    private String title = "";
    /**
     * getBarState returns a transparent status bar when this equals 1 and the normal bar
     * otherwise.
     */
    private int full = 0;

    /**
     * Built once in initExtraView and reused if that method runs again. The lifecycle methods and
     * the back key check it for null before use.
     */
    private X5WebView x5WebView = null;

    /**
     * Receives the upload type a page requests on image_show and opens the image picker for it.
     */
    private Observer<String> image_observer = new Observer<String>() {
        @Override
        public void onChanged(String type) {
            image_show(type);
        }
    };

    /**
     * Turns a page's share request into a right-hand title button: the map supplies the button
     * text, the link to copy and the toast shown after copying.
     */
    private final Observer<ArrayMap> share = new Observer<ArrayMap>() {
        @Override
        public void onChanged(ArrayMap arrayMap) {
            // url and message are read here once and captured by the click listener below.
            ArrayMap data = new ArrayMap(arrayMap);
            String url =  (String)data.get("url");
            String message  =  (String)data.get("message");
            viewBind.titleBarView.getBinding().getTitleData().setRight_text(  (String)data.get("title"));
            viewBind.titleBarView.getBinding().getTitleData().setRight_text_show(true);
            viewBind.titleBarView.setRightClickListener(v->{
                FunUntil.copyStringToClip(getActivity(),url);
                DialogUtil.ShowToast(message);
            });
        }
    };

    /**
     * Example: a scan result a"b is quoted to the literal "a\"b", so the page callback receives it
     * as a single JS string argument.
     */
    private Observer<String> app_web_view_qrcode = new Observer<String>() {
        @Override
        public void onChanged(String qrcode) {
            // 扫码结果作为JS字符串字面量传入，避免引号破坏脚本
            x5WebView.loadUrl("javascript:window.getApp().$ok.app.callback("+JSONObject.quote(qrcode)+");");
        }
    };

    @Override
    protected void initExtraView() {
        super.initExtraView();

        // The bridge object is registered under the name AndroidWebView only when the view is
        // first created, so a second run does not add it again.
        if (x5WebView == null) {
            x5WebView = new X5WebView(getActivity(), null);
            //把js端的android对象设置成javascript桥梁的初始化对象
            x5WebView.addJavascriptInterface(new MyJavaScriptInterface(this, x5WebView), "AndroidWebView");
        }

        // A view can have only one parent, so a reused web view is detached by emptying its old
        // parent before it is added to llContainer.
        ViewGroup parent = (ViewGroup) x5WebView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        viewBind.llContainer.addView(x5WebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // image_show calls imageSelect.show() with no null check, so the picker must exist before
        // any image_show message arrives.
        init_upimage();

        Log.i("url", url);
        viewBind.titleBarView.setTitleData(true, title);
        // The back arrow behaves like the hardware back key: it hides the share button and steps
        // back while history exists, and otherwise closes the activity.
        viewBind.titleBarView.setLeftClickListener(v -> {
            if (x5WebView != null && x5WebView.canGoBack()) {
                viewBind.titleBarView.getBinding().getTitleData().setRight_text_show(false);
                x5WebView.goBack();
            } else {
                finish();
            }
        });

        // The chrome client and the load callback are set before loadUrl, so the first load
        // already reports its progress and state.
        initHardwareAccelerate();
        x5WebView.setWebChromeClient(new myWebChromeClient());
        x5WebView.setWebViewLoadCallBack(this);
        x5WebView.loadUrl(url);

        // The error state's refresh action reloads the current page, not the starting url.
        viewBind.pageStateView.setRefreshNotify(() -> {
            x5WebView.reload();
        });

        // Each observer uses this activity as its lifecycle owner.
        Bus.getInstance().with("web_share", ArrayMap.class).observe(this,share);
        Bus.getInstance().with("image_show", String.class).observe(this,image_observer);
        Bus.getInstance().with("app_web_view_qrcode", String.class).observe(this,app_web_view_qrcode);
    }

    /**
     * Required by WebViewLoadCallBack and empty here. The bar title is handled by
     * myWebChromeClient instead.
     */
    @Override
    public void onSetting(android.webkit.WebView webView) {

    }

    @Override
    public void onTitle(String title) {

    }

    /**
     * Load events drive PageStateView: start shows Loading, completion shows Normal, and both load
     * and HTTP errors show Error with the refresh action set in initExtraView.
     */
    @Override
    public void onStartLoad(String url) {
        viewBind.pageStateView.setState(PageStateView.State.Loading);
    }

    @Override
    public void onCompleteLoad(String url) {
        viewBind.pageStateView.setState(PageStateView.State.Normal);
    }

    @Override
    public void onLoadError(String url, Throwable e) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onHttpError(String url, Throwable e) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    /**
     * Created in init_upimage. image_show stores the type in image_up_type before opening it, so
     * the finish callback uploads with that type.
     */
    private OkImageSelect imageSelect;
    private void image_show(String type){
        image_up_type = type;
        imageSelect.show();
    }
    /**
     * Configures the picker with the camera option on and cropping off, using Path /school/photo,
     * and toasts when picking fails.
     */
    private void init_upimage(){
        UploadConfig.Builder builder = new UploadConfig.Builder();
        builder.cultRatio(16f / 9);
        builder.showCamera(true);
        builder.needCult(false);
        builder.colorState(new ColorState().setTitleBtnBackColor(R.color.transparent));
        imageSelect = new OkImageSelect(getActivity(), Path.parse("/school/photo"), builder.build(), new UploadImageManager.UploadImageListener() {
            @Override
            public void onFinish(Uri[] imgUrls) {
                upLoadHead(imgUrls[0], image_up_type);
            }

            @Override
            public void onFail() {
                DialogUtil.ShowToast("选取图片失败！");
            }
        } );
    }

    /**
     * Starts as file. Each image_show message overwrites it, so two quick requests both upload
     * with the later type.
     */
    private String image_up_type = "file";
    /**
     * Resolves the content Uri to a file path, uploads it with the given type and the constant 1,
     * then quotes the returned URL into the page callback.
     */
    private void upLoadHead(Uri imgUri, String type) {
        String realpath = UriUtils.getRealPathFromUri(getContentResolver(),imgUri);

        NetHelper.getApi().up_image(new File(realpath), type,1 ).subscribe(new ComSingleWaitViewObserver<UpFile>(activity) {

            @Override
            public void onSuccess(UpFile upFile) {
                // The base observer's success handling runs before the page is notified.
                super.onSuccess(upFile);
                x5WebView.loadUrl("javascript:window.getApp().$ok.app.callback("+JSONObject.quote(upFile.getUrl())+");");
            }
        });
    };

    /**
     * Replaces the bar title with the page's title at 100% progress only when no title was passed;
     * a passed title stays fixed.
     */
    private class myWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            if (newProgress == 100 && title.equals("")) {
                viewBind.titleBarView.setTitleData(true, webView.getTitle());
            }
        }
    }

    public static void show_view(Context context, String url) {
        // Passes an empty title so that the page's own title is shown once loading completes.
        show_view(context, url, "");
    }

    public static void show_view(Context context, String url, String title) {
        Intent intent = new Intent(context, app_web_view.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initIntentParams() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        if(full==1){
            return StatusBarManager.BarState.Transparency;
        }
        return StatusBarManager.BarState.Normal;
    }

    /**
     * Forwards activity resume and pause to the web view after the base class has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (x5WebView != null)
            x5WebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (x5WebView != null)
            x5WebView.onPause();
    }

    /**
     * Removes two Bus observers and tears down the web view before super.onDestroy. The teardown
     * stops loading, turns off JavaScript, clears history and content, then destroys the view. Any
     * exception is swallowed so that the base teardown still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            Bus.getInstance().with("web_share", ArrayMap.class).removeObserver(share);
            Bus.getInstance().with("image_show", String.class).removeObserver(image_observer);

            if (x5WebView != null) {
                ViewParent parent = x5WebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(x5WebView);
                }

                x5WebView.stopLoading();
                x5WebView.getSettings().setJavaScriptEnabled(false);
                x5WebView.clearHistory();
                x5WebView.clearView();
                x5WebView.removeAllViews();
                x5WebView.destroy();
            }
        } catch (Exception ignored) {

        }

        super.onDestroy();
    }

    /**
     * Only the back key is intercepted. Each history step hides a share button set by the page
     * being left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5WebView == null)
                return super.onKeyDown(keyCode, event);
            // 首先判断是否是webView界面，是就执行一系列webView操作，不是就默认返回事件
            if (x5WebView.canGoBack()) {
                viewBind.titleBarView.getBinding().getTitleData().setRight_text_show(false);
                x5WebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the window's hardware-acceleration flag on API 11 and above. Errors from parsing the
     * SDK string or from the window are ignored.
     */
    private void initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_web_view;
    }
}
