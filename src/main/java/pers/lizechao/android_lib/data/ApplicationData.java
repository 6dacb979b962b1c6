package pers.lizechao.android_lib.data;

import android.content.Context;

/**
 * The application context, set by ProjectConfig.init.
 */
public class ApplicationData {
    /**
     * Null until ProjectConfig.init runs, so read it only after that.
     */
    public static Context applicationContext;
}
