package com.dranelio.xgq_integral.view.home;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.HomeBinding;
import com.dranelio.xgq_integral.helper.JavaScriptInterface;
import com.dranelio.xgq_integral.model.SystemData;

import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseFragment;
import pers.lizechao.android_lib.ui.widget.PageStateView;

/**
 * First tab: the H5 home page (/pages/index/index) with the JS bridge, its load state in
 * pageStateView and a title bar that fades in on scroll.
 */
public class home extends BaseFragment<HomeBinding> implements WebViewLoadCallBack {

    @Override
    protected int getLayoutId() {
        return R.layout.home;
    }

    @Override
    protected void initExtraView(View view) {
        super.initExtraView(view);
        initTitleBar();
        // Retry reloads whatever page the web view holds now.
        viewBind.pageStateView.setRefreshNotify(() -> viewBind.web.reload());
        // "AndroidWebView" is the name the page's script calls the bridge by.
        viewBind.web.addJavascriptInterface(new JavaScriptInterface(getActivity(), viewBind.web), "AndroidWebView");
        viewBind.web.setWebViewLoadCallBack(this);
        viewBind.web.loadUrl(NetHelper.getH5Url("/pages/index/index"));
    }

    private void initTitleBar() {
        viewBind.titleBarView.setTitleData(false, AppData.getAppCfg().getApp_title());
        viewBind.titleBarView.setMaxTop();
        // The title starts invisible and appears as the page scrolls.
        viewBind.titleBarView.setTitleAlpha(0.0F);
        // View.setOnScrollChangeListener exists only from API 23; below that the title stays
        // invisible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBind.web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    viewBind.titleBarView.setTitleAlpha(scrollY, 30, 150);
                }
            });
        }
    }

    /**
     * Passes the stored latitude and longitude to the page, as merchant.get_data does.
     */
    public void get_data() {
        SystemData appData = AppData.getAppData();
        // Numbers are inlined as JS literals, e.g. lat 31.2 and lon 121.5 give
        // callback('',31.2,121.5); unset values arrive as 0.0.
        viewBind.web.loadUrl("javascript:window.getApp().$ok.app.callback(''," + appData.getLat() + "," + appData.getLon() + ");");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hide and show do not pause a fragment, so the page is paused and resumed here by hand.
        if (viewBind.web != null) {
            if (hidden) {
                viewBind.web.onPause();
            } else {
                viewBind.web.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBind.web.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBind.web.onPause();
    }

    @Override
    public void onDestroy() {
        if (viewBind.web != null) {
            ViewParent viewParent = viewBind.web.getParent();
            // Removed from its parent first so the layout no longer holds the view being
            // destroyed.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(viewBind.web);
            }
            viewBind.web.stopLoading();
            viewBind.web.getSettings().setJavaScriptEnabled(false);
            viewBind.web.clearHistory();
            viewBind.web.clearView();
            viewBind.web.removeAllViews();
            viewBind.web.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSetting(WebView webView) {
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
    public void onLoadError(String url, Throwable throwable) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onHttpError(String url, Throwable throwable) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onTitle(String title) {
    }
}
