/*
 * Reads the app's own versionName from the package manager, and returns an empty string if the
 * lookup throws NameNotFoundException.
 */
package pers.lizechao.android_lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息。
 */
public class DeviceUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
