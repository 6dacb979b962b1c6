package com.dranelio.xgq_integral.view.base;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentarel.base.widget.x5web.X5WebView;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.databinding.AppWebFullViewBinding;
import com.dranelio.xgq_integral.helper.MyJavaScriptInterface;

import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.ui.widget.PageStateView;

/**
 * Full-screen twin of app_web_view: the page runs under a transparent status bar, with the same
 * JS bridge, load states and history-first back.
 */
public class app_web_full_view extends BaseActivity<AppWebFullViewBinding> implements WebViewLoadCallBack {

    private String url = "";
    private X5WebView x5WebView;

    public static void show_view(Context context, String url) {
        Intent intent = new Intent(context, app_web_full_view.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initIntentParams() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initExtraView() {
        super.initExtraView();
        // Built in code rather than in the layout, then added to fill llContainer.
        x5WebView = new X5WebView(getActivity(), null);
        // The page calls the bridge by the name "AndroidWebView"; home registers its bridge under
        // the same name.
        x5WebView.addJavascriptInterface(new MyJavaScriptInterface(this, x5WebView), "AndroidWebView");
        viewBind.llContainer.addView(x5WebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The title stays empty until the page reports one through onTitle.
        viewBind.titleBarView.setTitleData(true, "");
        viewBind.titleBarView.setMaxTop();
        // The back arrow and the hardware back key both walk page history first and close only at
        // its start.
        viewBind.titleBarView.setLeftClickListener(v -> {
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
            } else {
                finish();
            }
        });
        // Retry from the error state reloads the current page, not necessarily the initial url.
        viewBind.pageStateView.setRefreshNotify(() -> x5WebView.reload());
        x5WebView.setWebViewLoadCallBack(this);
        x5WebView.loadUrl(url);
    }

    @Override
    public void onSetting(WebView webView) {
    }

    @Override
    public void onTitle(String title) {
        viewBind.titleBarView.setTitleData(true, title);
    }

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

    @Override
    public void onResume() {
        super.onResume();
        x5WebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        x5WebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached before destroy so the container no longer holds a view being torn down.
        viewBind.llContainer.removeView(x5WebView);
        x5WebView.stopLoading();
        x5WebView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        // The page draws under a transparent status bar.
        return StatusBarManager.BarState.Transparency;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_web_full_view;
    }
}
