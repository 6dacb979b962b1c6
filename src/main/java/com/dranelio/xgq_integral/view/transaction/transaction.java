/*
 * Hosts the cart H5 page "/pages/index/mallcar" in a WebView and exposes a JavaScriptInterface to
 * it under the name AndroidWebView. The WebView load callbacks drive a PageStateView: a load that
 * starts shows the loading state, one that finishes shows normal, and a load or HTTP error shows
 * the error state, whose refresh reloads the page. The title bar starts transparent and follows
 * the scroll offset on API 23 and up. The WebView is paused and resumed with the fragment's
 * visibility and lifecycle, and it is detached and destroyed before super.onDestroy.
 */
package com.dranelio.xgq_integral.view.transaction;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.zentarel.base.utils.AntiShakeUtils;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.TransactionBinding;
import com.dranelio.xgq_integral.helper.JavaScriptInterface;
import com.dranelio.xgq_integral.view.base.main;

import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseFragment;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public class transaction extends BaseFragment<TransactionBinding> implements WebViewLoadCallBack {

    @Override
    protected int getLayoutId() {
        return R.layout.transaction;
    }


    @Override
    protected void initExtraView(View rootView) {
        super.initExtraView(rootView);

        initTitleBar();

        // Reloads the page now in the WebView, not the start URL.
        viewBind.pageStateView.setRefreshNotify(()->{
            viewBind.web.reload();
        });

        // Registered before loadUrl so the first page can already call AndroidWebView.
        viewBind.web.addJavascriptInterface(new JavaScriptInterface(getActivity(),viewBind.web),"AndroidWebView");
        viewBind.web.setWebViewLoadCallBack(this);
        viewBind.web.loadUrl(NetHelper.getH5Url("/pages/index/mallcar"));
    }

    /**
     * Puts the city from main into the title bar's right text; the value of AppData.getAppData()
     * is not used.
     */
    public void get_data(){
        String city_title = main.getLocalCity();
        viewBind.titleBarView.getTitleData().setRight_text(city_title);

        AppData.getAppData();
    }

    private void initTitleBar() {
        viewBind.titleBarView.setTitleData(false, "购物车");
        viewBind.titleBarView.setMaxTop();
        // Starts fully transparent; the scroll listener below changes it.
        viewBind.titleBarView.setTitleAlpha(0);

        // Drops taps within 1500 ms of the last one and does nothing else.
        viewBind.titleBarView.setRightClickListener(v -> {
            if (AntiShakeUtils.isFastDoubleClick(1500)) {
                return;
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices keep the title
        // at alpha 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBind.web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    viewBind.titleBarView.setTitleAlpha(scrollY, 30, 150);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * onAttach(Context) already handles API 23 and up, so this check keeps onAttachToContext from
     * running twice there.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        boolean isMainView = (context instanceof main);
    }

    /**
     * A fragment switched with hide/show gets no onPause/onResume, so the WebView is paused and
     * resumed here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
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
        // WebView.destroy must be called only after the view has been removed from the view tree.
        // The WebView is therefore detached from its parent first, then loading is stopped,
        // JavaScript is disabled and history is cleared.
        if (viewBind.web != null) {

            ViewParent parent = viewBind.web.getParent();

            if (parent != null) {
                ((ViewGroup) parent).removeView(viewBind.web);
            }

            viewBind.web.stopLoading();
            viewBind.web.getSettings().setJavaScriptEnabled(false);
            viewBind.web.clearHistory();
            viewBind.web.clearView();
            viewBind.web.removeAllViews();
            viewBind.web.destroy();
        }
        // super runs last so viewBind is still usable during the teardown above.
        super.onDestroy();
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
    public void onTitle(String title) {

    }

    /**
     * Load errors and HTTP errors both lead to the error state, from which refresh reloads.
     */
    @Override
    public void onLoadError(String failingUrl, Throwable error) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onHttpError(String url, Throwable error) {
        viewBind.pageStateView.setState(PageStateView.State.Error);
    }

    @Override
    public void onSetting(WebView webView) {

    }
}
