/*
 * Collects library settings and applies them in init: it stores the application context, gives
 * OkHttpInstance the factory class, installs the crash handler through CrashHandle.getInstance,
 * and initializes FrescoUtils. The factory class defaults to DefaultOkHttpFactory and is read only
 * in init, so setOkHttpFactoryClass must be called before init to have any effect.
 */
package pers.lizechao.android_lib;

import android.app.Application;

import pers.lizechao.android_lib.common.CrashHandle;
import pers.lizechao.android_lib.data.ApplicationData;
import pers.lizechao.android_lib.net.api.NetAlert;
import pers.lizechao.android_lib.net.okhttp.DefaultOkHttpFactory;
import pers.lizechao.android_lib.net.okhttp.OkHttpInstance;
import pers.lizechao.android_lib.support.pay.PayExtraData;

/**
 * Library set-up, run from Application.onCreate: collect the settings, then init.
 */
public class ProjectConfig {
    private Class<? extends DefaultOkHttpFactory> okHttpFactoryClass = DefaultOkHttpFactory.class;
    private NetAlert netAlert;

    private ProjectConfig() {
    }

    public static ProjectConfig Create(Application application) {
        return new ProjectConfig();
    }

    public void setOkHttpFactoryClass(Class<? extends DefaultOkHttpFactory> okHttpFactoryClass) {
        this.okHttpFactoryClass = okHttpFactoryClass;
    }

    public void setPayKey(String wxPayId, String aliPayId) {
        // The pay keys go straight into static fields of PayExtraData rather than this object, so
        // they are stored whether or not init runs.
        PayExtraData.wxPayId = wxPayId;
        PayExtraData.aliPayId = aliPayId;
    }

    public void setNetAlert(NetAlert netAlert) {
        this.netAlert = netAlert;
    }

    public void init(Application application) {
        ApplicationData.applicationContext = application;
        OkHttpInstance.setFactoryClass(okHttpFactoryClass);
        CrashHandle.getInstance();
        pers.lizechao.android_lib.support.img.load.FrescoUtils.init(application);
    }
}
