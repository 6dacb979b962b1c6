/*
 * Web page activity with a title bar, built on NormalWebActivity with the activity_normal_web_view
 * layout and a normal status bar state. showWebView opens it by passing this class to
 * NormalWebActivity.showWebView with the title and url.
 */
package com.zentarel.base.widget.webview;

import android.content.Context;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.databinding.ActivityNormalWebViewBinding;
import pers.lizechao.android_lib.support.webview.NormalWebActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;

/**
 * 带标题栏的网页页面（如协议页）。
 */
public class MHWebView extends NormalWebActivity<ActivityNormalWebViewBinding> {

    public static void showWebView(Context context, String title, String url) {
        NormalWebActivity.showWebView(context, title, url, MHWebView.class);
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }
}
