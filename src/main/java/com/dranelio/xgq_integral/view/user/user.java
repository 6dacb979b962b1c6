/*
 * Shows the personal-center H5 page "/pages/index/user" in a WebView and exposes a
 * JavaScriptInterface to it as AndroidWebView. The WebView load callbacks set the PageStateView:
 * loading when a load starts, normal when it finishes, and error on a load or HTTP error. Refresh
 * from that state reloads the page. The title bar starts transparent and follows the scroll offset
 * on API 23 and up. The WebView is paused and resumed with the fragment's lifecycle and
 * visibility, and it is torn down before super.onDestroy.
 */
package com.dranelio.xgq_integral.view.user;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.UserBinding;
import com.dranelio.xgq_integral.helper.JavaScriptInterface;

import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseFragment;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public class user extends BaseFragment<UserBinding> implements WebViewLoadCallBack {

    @Override
    protected int getLayoutId() {
        return R.layout.user;
    }

    @Override
    protected void initExtraView(View rootView) {
        super.initExtraView(rootView);
        initTitleBar();
        // Reloads whatever page the WebView now shows.
        viewBind.pageStateView.setRefreshNotify(()->{
            viewBind.web.reload();
        });
        // Added before loadUrl so scripts on the first page can reach AndroidWebView.
        viewBind.web.addJavascriptInterface(new JavaScriptInterface(getActivity(),viewBind.web),"AndroidWebView");
        viewBind.web.setWebViewLoadCallBack(this);
        viewBind.web.loadUrl(NetHelper.getH5Url("/pages/index/user"));
    }

    private void initTitleBar() {
        viewBind.titleBarView.setTitleData(false, "个人中心");
        viewBind.titleBarView.setMaxTop();
        viewBind.titleBarView.setTitleAlpha(0);
        // setOnScrollChangeListener on View needs API 23; below that the title stays at alpha 0.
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
     * Needed because hide/show does not send onPause/onResume to the fragment, which would leave a
     * hidden WebView running.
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
        // The WebView is removed from its parent first, because destroy is meant to be called on a
        // detached WebView. Loading is stopped and JavaScript is disabled before destroy.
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

    @Override
    public void onLoadError(String url, Throwable error) {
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
