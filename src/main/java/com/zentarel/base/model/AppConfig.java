/*
 * Holds chained settings for the app title (empty by default) and whether the login box shows the
 * agreement (true by default); build stores this object through OkAppData so getAppCfg returns it
 * later.
 */
package com.zentarel.base.model;

import com.zentarel.base.storage.OkAppData;

public class AppConfig {
    /**
     * 登录框是否显示协议
     */
    private boolean login_xieyi = true;
    private String app_title = "";

    public String getApp_title() {
        return app_title;
    }

    public AppConfig setApp_title(String app_title) {
        this.app_title = app_title;
        return this;
    }

    public AppConfig build() {
        OkAppData.setAppCfg(this);
        return this;
    }

    public boolean isLogin_xieyi() {
        return login_xieyi;
    }

    public AppConfig setLogin_xieyi(boolean login_xieyi) {
        this.login_xieyi = login_xieyi;
        return this;
    }
}
