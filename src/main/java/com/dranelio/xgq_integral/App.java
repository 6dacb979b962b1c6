/*
 * Sets process-wide configuration once, when the application starts. A shared ProjectConfig gets
 * an OkHttp factory class, payment keys and a network alert before init is called. Then default
 * page-state views, the user type and the NetHelper endpoints are set. attachBaseContext runs
 * before onCreate and passes the base context to Reflection.unseal straight after the superclass
 * call.
 */
package com.dranelio.xgq_integral;

import android.app.Application;
import android.content.Context;

import com.zentarel.base.api.AppNetStatus;
import com.zentarel.base.utils.reflection.Reflection;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.view.widget.StateViewFactory;

import pers.lizechao.android_lib.ProjectConfig;
import pers.lizechao.android_lib.net.okhttp.DefaultOkHttpFactory;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ProjectConfig config = ProjectConfig.Create(this);
        config.setOkHttpFactoryClass(DefaultOkHttpFactory.class);
        config.setPayKey("WECHAT_APP_ID_PLACEHOLDER","ALIPAY_APP_ID_PLACEHOLDER");
        config.setNetAlert(new AppNetStatus());
        config.init(this);
        PageStateView.setDefaultFactory(new StateViewFactory());
        AppData.setUserType("MEMBER");
        NetHelper.setIsDebug(false);
        // Reads back the flag set on the line above to choose which endpoint set applies; only the
        // debug branch sets an H5 URL.
        if (NetHelper.getIsDebug()){
            NetHelper.setAPiBaseUrl("http://dev.example:16051");
            NetHelper.setImageBaseUrl("http://dev.example:16051");
            NetHelper.setH5Url("http://dev.example:16052");
        }else {
            NetHelper.setAPiBaseUrl("https://api.example");//生产地址
            NetHelper.setImageBaseUrl("https://cdn.example");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Reflection.unseal(base);
    }
}
