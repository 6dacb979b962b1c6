/*
 * A web page with a title bar and a NormalWebFragment. It reads its url and title from the Intent
 * that showWebView builds. BaseActivity calls initIntentParams before initExtraView, so both
 * values are set before the title bar and the fragment use them. Subclasses provide the binding
 * type, the layout and the bar state.
 */
package pers.lizechao.android_lib.support.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.layout.OkTitleBarView;

/**
 * 通用网页页面：标题栏显示 title，fl_content 中放 NormalWebFragment 加载 url。
 * 布局需含 titleBarView 与 fl_content。
 */
public abstract class NormalWebActivity<B extends ViewDataBinding> extends BaseActivity<B> {
    protected String url;
    protected String title;
    protected NormalWebFragment fragment;

    public static void showWebView(Context context, String title, String url, Class<? extends NormalWebActivity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("url", url);
        // These extra keys must match the ones read in initIntentParams.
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
    protected void initExtraView() {
        super.initExtraView();
        ((OkTitleBarView) findViewById(R.id.titleBarView)).setTitleData(true, title);
        // The fragment field is assigned before the transaction, and the fragment later calls
        // onSetting on this activity. There, fragment.jsBridgeHelper already exists, so handlers
        // can be registered through it.
        fragment = NormalWebFragment.newInstance(url);
        // commitNow performs the replace synchronously instead of queueing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
    }

    /**
     * 网页设置完成、加载之前调用，子类在此注册 JS 桥的处理方法。
     */
    public void onSetting(WebView webView) {
    }
}
