/*
 * Shows short toasts through the application context and forwards the wait dialog to the
 * WaitViewManager singleton.
 */
package pers.lizechao.android_lib.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import pers.lizechao.android_lib.data.ApplicationData;
import pers.lizechao.android_lib.ui.manager.WaitViewManager;

/**
 * 提示与等待框。
 */
public class DialogUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 任意线程可调，在主线程弹出。 */
    public static void ShowToast(String msg) {
        Runnable show = () -> Toast.makeText(ApplicationData.applicationContext, msg, Toast.LENGTH_SHORT).show();
        // On the main thread the toast runs at once, with no posting delay. From any other thread
        // the main handler queues it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    public static void showDialog(Activity activity, String msg) {
        WaitViewManager.getInstance().showDialog(activity, msg, null);
    }

    public static void dismissDialog() {
        WaitViewManager.getInstance().dismissDialog();
    }
}
