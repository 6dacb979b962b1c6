/*
 * One shared instance asks for runtime permissions and keeps each caller's callback under its
 * request code until the activity passes the result back. request skips permissions that are
 * already granted. onRequestPermissionsResult takes the callback out and reports either success or
 * the list of refused permissions. Results for codes that have no stored callback are ignored.
 */
package pers.lizechao.android_lib.support.aop.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请；结果由 BaseActivity.onRequestPermissionsResult 转交回来。
 */
public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    /**
     * Pending callbacks by request code. A second request with the same code replaces the first
     * callback, which then never fires.
     */
    private final SparseArray<CallBack> callBacks = new SparseArray<>();

    public static PermissionHelper getInstance() {
        return instance;
    }

    /** 已全部授予时直接 succeed，否则只申请未授予的那些。 */
    public void request(Activity activity, int requestCode, String[] permissions, CallBack callBack) {
        // Only the ungranted permissions are collected; when none remain, succeed runs before
        // request returns and nothing is stored.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callBack.succeed();
            return;
        }
        // Stored before the system dialog is requested, so the result can find it.
        callBacks.put(requestCode, callBack);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CallBack callBack = callBacks.get(requestCode);
        if (callBack == null) {
            return;
        }
        // Removed before any call, so each callback fires at most once.
        callBacks.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as refused: two permissions with
            // the results [GRANTED] call fail with the second one.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // 申请被打断时结果为空，按失败处理
        if (denied.isEmpty() && grantResults.length > 0) {
            callBack.succeed();
        } else {
            callBack.fail(denied.toArray(new String[0]));
        }
    }

    public interface CallBack {
        void succeed();

        void fail(String[] permissions);
    }
}
