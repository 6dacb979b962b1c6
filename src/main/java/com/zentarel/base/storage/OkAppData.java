/*
 * Keeps the login token, user type and AppConfig in Storage under fixed keys. Each getter reloads
 * from Storage on every call and overwrites its static field with the result. A missing value maps
 * to an empty string or a new default AppConfig. Each setter updates the field and then stores the
 * value.
 */
package com.zentarel.base.storage;

import com.zentarel.base.model.AppConfig;

import pers.lizechao.android_lib.storage.db.Storage;

public class OkAppData {
    private static String token = "";
    public static String tokenName = "token";
    private static String userType = "";
    private static  AppConfig appCfg;

    public static String getToken() {
        token = Storage.getStaticInstance().load(String.class, "StaticData_OKToken");
        if (token == null) {
            return "";
        } else {
            return token;
        }
    }

    public static void setToken(String token) {
        OkAppData.token = token;
        Storage.getStaticInstance().store(OkAppData.token, "StaticData_OKToken");
    }

    public static String getUserType() {
        userType = Storage.getStaticInstance().load(String.class, "StaticData_UserType");
        if (userType == null) {
            return "";
        } else {
            return userType;
        }
    }

    public static void setUserType(String userType) {
        OkAppData.userType = userType;
        Storage.getStaticInstance().store(OkAppData.userType, "StaticData_UserType");
    }

    /**
     * The default returned when nothing is stored is not saved, so each call returns a new object
     * until setAppCfg or AppConfig.build stores one.
     */
    public static AppConfig getAppCfg() {
        appCfg = Storage.getStaticInstance().load(AppConfig.class,"StaticData_AppCfg");
        if(appCfg==null){
            return  new AppConfig();
        }
        return appCfg;
    }

    public static void setAppCfg(AppConfig appCfg) {
        OkAppData.appCfg = appCfg;
        Storage.getStaticInstance().store(appCfg,"StaticData_AppCfg");
    }
}
