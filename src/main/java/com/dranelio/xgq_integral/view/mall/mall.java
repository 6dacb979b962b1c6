/*
 * Shows a mall web page in a WebView inside a fragment, with a title bar that fades in as the page
 * scrolls. initExtraView sets up the refresh action, the script bridge and the load callback
 * before loading the URL, so the callbacks below can move the PageStateView between Loading,
 * Normal and Error. The WebView is paused and resumed with the fragment lifecycle and also when
 * the fragment is hidden or shown. It is torn down before super.onDestroy runs.
 */
package com.dranelio.xgq_integral.view.mall;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.MallBinding;
import com.dranelio.xgq_integral.helper.JavaScriptInterface;

import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseFragment;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public class mall extends BaseFragment<MallBinding> implements WebViewLoadCallBack {

    @Override
    protected int getLayoutId() {
        return R.layout.mall;
    }

    @Override
    protected void initExtraView(View view) {
        super.initExtraView(view);
        initTitleBar();

        // A refresh from the page-state view reloads the page, and onStartLoad then puts the view
        // back into Loading.
        viewBind.pageStateView.setRefreshNotify(() -> viewBind.web.reload());
        // A WebView only exposes an injected object after its next page load, so the bridge has to
        // be added before loadUrl for the first page to see it.
        viewBind.web.addJavascriptInterface(new JavaScriptInterface(getActivity(), viewBind.web), "AndroidWebView");
        viewBind.web.setWebViewLoadCallBack(this);
        viewBind.web.loadUrl(NetHelper.getH5Url("/pages/index/mall"));
    }

    private void initTitleBar() {
        viewBind.titleBarView.setTitleData(false, AppData.getAppCfg().getApp_title());
        // The title starts fully transparent and stays hidden until the page scrolls.
        viewBind.titleBarView.setMaxTop();
        viewBind.titleBarView.setTitleAlpha(0.0F);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // keeps alpha 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBind.web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(android.view.View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Passes the vertical scroll offset and the bounds 30 and 150 to the title
                    // bar, which sets its alpha from them.
                    viewBind.titleBarView.setTitleAlpha(scrollY, 30, 150);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment does not call onPause or onResume, so the WebView is paused
        // or resumed here as well.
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
    public void onLoadError(String req, Throwable throwable) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onHttpError(String req, Throwable throwable) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onTitle(String title) {

    }
}
