/*
 * Shows the merchant web page in a WebView and passes the device position to it. After the page
 * load has started, getAddress asks for coarse location permission. When it is granted, it runs
 * GetLocationHelper, whose success callback stores latitude and longitude in AppData and calls
 * get_data, which runs a script that hands them to the page. onCompleteLoad sends them again after
 * any load once the helper has succeeded. The title fade, page-state handling and WebView teardown
 * follow the mall page, and the location helper is also stopped and destroyed on destroy.
 */
package com.dranelio.xgq_integral.view.merchant;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.zentarel.base.helper.GetLocationHelper;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.MerchantBinding;
import com.dranelio.xgq_integral.helper.JavaScriptInterface;
import com.dranelio.xgq_integral.model.SystemData;

import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.support.webview.WebViewLoadCallBack;
import pers.lizechao.android_lib.ui.common.BaseFragment;
import pers.lizechao.android_lib.ui.widget.PageStateView;
import pers.lizechao.android_lib.utils.DialogUtil;

public class merchant extends BaseFragment<MerchantBinding> implements WebViewLoadCallBack {
    /**
     * Stays null until permission is granted, which is why onCompleteLoad and onDestroy check it
     * before use.
     */
    private GetLocationHelper getLocationHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.merchant;
    }

    @Override
    protected void initExtraView(View view) {
        super.initExtraView(view);
        initTitleBar();
        viewBind.pageStateView.setRefreshNotify(() -> viewBind.web.reload());
        viewBind.web.addJavascriptInterface(new JavaScriptInterface(getActivity(), viewBind.web), "AndroidWebView");
        viewBind.web.setWebViewLoadCallBack(this);
        viewBind.web.loadUrl(NetHelper.getH5Url("/pages/index/merchant"));
        // The location request starts right after loadUrl, so get_data may run before the page has
        // defined window.getApp; onCompleteLoad then sends the position again.
        getAddress();
    }

    private void initTitleBar() {
        // The title is a fixed string, not the app title from AppData.
        viewBind.titleBarView.setTitleData(false, "壹号商家");
        viewBind.titleBarView.setMaxTop();
        viewBind.titleBarView.setTitleAlpha(0.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBind.web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(android.view.View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    viewBind.titleBarView.setTitleAlpha(scrollY, 30, 150);
                }
            });
        }
    }

    /**
     * Builds a javascript: URL that calls window.getApp().$ok.app.callback with an empty first
     * argument, then latitude and longitude. The doubles are joined with Java's default
     * formatting, so 30.5 and 120.25 give callback('',30.5,120.25).
     */
    public void get_data() {
        SystemData appData = AppData.getAppData();

        viewBind.web.loadUrl("javascript:window.getApp().$ok.app.callback(''," + appData.getLat() + "," + appData.getLon() + ");");
    }

    private void getAddress() {
        Log.i("somo", "getAddress");

        // Only coarse location is requested. If it is denied, fail just logs, the helper stays
        // null, and get_data is never called from this fragment.
        PermissionHelper.getInstance().request(getActivity(), 14455,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,//位置，无法获取位置
                },
                new PermissionHelper.CallBack() {
                    @Override
                    public void succeed() {
                        // This progress dialog is closed by onChange on the first update, or by
                        // stop_location, whichever comes first.
                        DialogUtil.showDialog(getActivity(), "获取定位");
                        getLocationHelper = new GetLocationHelper(getActivity());
                        getLocationHelper.setOnLocationSucceed(new GetLocationHelper.onLocationSucceed() {
                            @Override
                            public void locationSucceed() {
                                Log.i("somo", "getAddress.locationSucceed");
                                // The helper is stopped as soon as one position arrives, so only a
                                // single reading is used.
                                getLocationHelper.stop();
                                double lat = getLocationHelper.getaMapLocation().getLatitude();
                                double lon = getLocationHelper.getaMapLocation().getLongitude();
                                // The coordinates go into the shared AppData, where get_data reads
                                // them back.
                                AppData.getAppData().setLat(lat).setLon(lon).build();
                                Log.i("somo", "getAddress.lat");
                                // true makes stop_location push the new position into the page.
                                stop_location(true);
                            }

                            @Override
                            public void locationFail() {
                                DialogUtil.ShowToast("定位失败！");
                                // false closes the dialog without calling get_data.
                                stop_location(false);
                            }

                            @Override
                            public void onChange(AMapLocation aMapLocation) {
                                // Logs the city of each update and closes the progress dialog.
                                Log.i("somo", aMapLocation.getCity());
                                DialogUtil.dismissDialog();
                            }
                        });
                        getLocationHelper.start();
                        Log.i("somo", "getAddress.start");
                    }

                    @Override
                    public void fail(String[] strings) {
                        Log.i("somo", "getAddress.fail");
                    }
                });
    }


    /**
     * Common end of a location attempt: it closes the dialog, stops the helper, and sends the
     * stored position to the page only when isReturn is true. getLocationHelper must already
     * exist, so callers reach it only after succeed has created it.
     */
    private void stop_location(boolean isReturn) {
        DialogUtil.dismissDialog();
        getLocationHelper.stop();
        if (isReturn) {
            get_data();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Same as in onResume and onPause: hide and show skip those callbacks, so the WebView is
        // paused or resumed here instead.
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

    /**
     * The location attempt ends first, with its dialog, and its client is released. The WebView
     * is detached from its parent before destroy(). super.onDestroy runs last, so the view
     * binding is still valid during the teardown.
     */
    @Override
    public void onDestroy() {
        if (getLocationHelper != null) {
            stop_location(false);
            getLocationHelper.destroy();
        }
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
        // After any load, including a reload from the page-state view, the position is sent again
        // once a reading has been taken. Before the first reading, the success callback sends it
        // instead.
        if (getLocationHelper != null && getLocationHelper.isHaveSucceed()) {
            get_data();
        }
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
