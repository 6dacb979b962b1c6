/*
 * Extends the library's NormalWebActivity with an optional share mode and a JavaScript bridge
 * handler that closes the page. showShareWebView adds an isShare flag to the intent.
 * initIntentParams reads that flag and copies the loaded url into shareUrl. initExtraView then
 * adds a right title button that copies this url to the clipboard.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dranelio.xgq_integral.R;

import pers.lizechao.android_lib.databinding.ActivityNormalWebViewBinding;
import pers.lizechao.android_lib.support.webview.NormalWebActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;
import pers.lizechao.android_lib.utils.FunUntil;

public class base_web extends NormalWebActivity<ActivityNormalWebViewBinding> {

    @Override
    protected void initExtraView() {
        super.initExtraView();
        if(isShare){
            viewBind.titleBarView.setTitleData(true,title,"点击分享");
            viewBind.titleBarView.setRightClickListener(v->{
                // Clicking does nothing when no url was passed.
                if(null!=shareUrl){
                    FunUntil.copyStringToClip(getActivity(),shareUrl);
                    DialogUtil.ShowToast("请到微信中粘贴！");
                }
            });
        }
    }

    public static void showWebView(Context context,String title, String url) {
        NormalWebActivity.showWebView(context,title,url,base_web.class);
    }

    private String realUrl;
    private Boolean isShare=false;
    private String shareUrl;

    public static void showShareWebView(Context context,String title, String url) {
        Intent intent=new Intent(context,base_web.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("isShare",true);
        context.startActivity(intent);
    }

    @Override
    public void initIntentParams() {
        super.initIntentParams();
        Intent intent = getIntent();
        isShare = intent.getBooleanExtra("isShare",false);
        // url is filled by super.initIntentParams, so the shared link is the starting page rather
        // than any page reached later.
        shareUrl = url;
    }

    @Override
    public void onSetting(WebView webView) {
        // A page that calls the finish handler closes this activity; the handler ignores the data
        // and the callback.
        fragment.jsBridgeHelper.registerHandler("finish", (data, function) -> {
            finish();
        });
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
