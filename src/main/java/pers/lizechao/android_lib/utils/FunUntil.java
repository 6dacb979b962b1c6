/*
 * Static actions on an activity: restarting the app from its launch intent, opening an APK file or
 * uri with the system installer, and putting plain text on the clipboard.
 */
package pers.lizechao.android_lib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 常用功能：重启应用、安装 apk、复制到剪贴板。
 */
public class FunUntil {

    /** 清空任务栈重新打开启动页，并结束当前进程以重置静态状态。 */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK takes effect only together with NEW_TASK. It removes the task's existing
            // activities before the launch activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // If the package has no launch intent, the activity still finishes and the process is
        // killed, so the app simply closes.
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public static void openApk(Activity activity, Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // READ_URI_PERMISSION lets the installer read a content uri handed out by the
        // FileProvider. NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** 7.0 起经 <包名>.FileProvider 取 content uri。 */
    public static void openApk(Activity activity, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        openApk(activity, uri);
    }

    public static void copyStringToClip(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
