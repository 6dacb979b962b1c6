/*
 * Sets up the page's WebView. The url travels through the fragment arguments, and the bridge is
 * built before the host's onSetting runs. The host activity must be a NormalWebActivity because of
 * the cast.
 */
package pers.lizechao.android_lib.support.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.databinding.FragmentNormalWebBinding;
import pers.lizechao.android_lib.ui.common.BaseFragment;

/**
 * NormalWebActivity 的网页部分：开启 JS，装上 JS 桥，交给页面 onSetting 后加载 url。
 */
public class NormalWebFragment extends BaseFragment<FragmentNormalWebBinding> {
    public JsBridgeHelper jsBridgeHelper;

    public static NormalWebFragment newInstance(String url) {
        NormalWebFragment fragment = new NormalWebFragment();
        Bundle args = new Bundle();
        // The url is kept in the arguments rather than a field, so it is still there when the
        // system recreates the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_web;
    }

    @Override
    protected void initExtraView(View root) {
        super.initExtraView(root);
        WebView webView = viewBind.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        jsBridgeHelper = new JsBridgeHelper(webView);
        ((NormalWebActivity<?>) requireActivity()).onSetting(webView);
        // The url loads last, so handlers registered in onSetting exist before the page's scripts
        // can call them.
        webView.loadUrl(requireArguments().getString("url"));
    }
}
