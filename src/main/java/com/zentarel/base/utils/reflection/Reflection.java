package com.zentarel.base.utils.reflection;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 解除 Android 9 起对隐藏 API 的反射限制。
 */
public class Reflection {
    private static final String TAG = "Reflection";

    /**
     * 成功或无需解除返回 0；系统不允许修改时返回 -1，应用照常运行。
     */
    public static int unseal(Context context) {
        // Hidden-API checks start with Android 9, so older versions need nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            return 0;
        try {
            // 经由 Class 自身的反射方法取 VMRuntime，调用方就是系统类
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", new Class[0]);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
            // The prefix "L" matches every class signature, so all hidden members become reachable
            // in this process.
            setHiddenApiExemptions.invoke(getRuntime.invoke(null), (Object) new String[]{"L"});
            return 0;
        } catch (Throwable e) {
            Log.w(TAG, "unseal failed", e);
            return -1;
        }
    }
}
