/*
 * Keeps one SystemData record in Storage under a fixed key and reads the user and member info out
 * of it.
 */
package com.dranelio.xgq_integral.config;

import com.zentarel.base.storage.OkAppData;
import com.dranelio.xgq_integral.model.MemberInfo;
import com.dranelio.xgq_integral.model.OkUser;
import com.dranelio.xgq_integral.model.SystemData;

import pers.lizechao.android_lib.storage.db.Storage;

public class AppData extends OkAppData {

    private static SystemData appData;

    /**
     * Reloads from storage on every call, overwriting the static field, and returns a new empty
     * SystemData when nothing is stored, so the result is never null.
     */
    public static SystemData getAppData() {
        appData = Storage.getStaticInstance().load(SystemData.class, "StaticData_AppData");
        return null == appData ? new SystemData() : appData;
    }

    public static void setAppData(SystemData appData) {
        AppData.appData = appData;
        Storage.getStaticInstance().store(AppData.appData, "StaticData_AppData");
    }

    public static OkUser getUser() {
        return getAppData().getUser();
    }

    public static MemberInfo getMemberInfo() {
        return getAppData().getMemberInfo();
    }


}
