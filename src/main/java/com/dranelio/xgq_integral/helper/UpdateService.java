/*
 * Checks the server for a newer app build, downloads the APK and hands it to the system installer.
 * checkUpdate compares the server version with the installed version name. Only when the server's
 * version is higher does it call createOrResumeDownLoadTask, which reuses, restarts or creates a
 * DownloadTask tracked by a uuid and version in Storage. createProgressDialog then requests
 * storage permission, and the permission callback calls _createProgressDialog to show progress and
 * open the APK when done. Results reach the caller as "true", "err" or "err:permission".
 */
package com.dranelio.xgq_integral.helper;

import android.Manifest;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.model.AppUpdate;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Objects;

import pers.lizechao.android_lib.function.NotificationStatus;
import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.storage.file.FileStoreManager;
import pers.lizechao.android_lib.storage.file.Path;
import pers.lizechao.android_lib.storage.file.StoreMedium;
import pers.lizechao.android_lib.support.download.comm.DownLoadConfig;
import pers.lizechao.android_lib.support.download.comm.TaskMsg;
import pers.lizechao.android_lib.support.download.manager.DownloadMsgCallBack;
import pers.lizechao.android_lib.support.download.manager.DownloadTask;
import pers.lizechao.android_lib.ui.layout.NormalDialog;
import pers.lizechao.android_lib.utils.DeviceUtil;
import pers.lizechao.android_lib.utils.DialogUtil;
import pers.lizechao.android_lib.utils.FunUntil;

public class UpdateService {
    private AppCompatActivity activity;
    NotificationStatus notification;
    /**
     * Replaced in the constructor by the package name plus ".FileProvider"; it must match the
     * FileProvider authority declared for the app or getUriForFile throws.
     */
    private String authority = "com.dranelio.xgq_integral.FileProvider";
    private static final String UUID_TAG = "update_uuid";
    private static final String UUID_TAG_VERSION = "update_uuid_version";

    public UpdateService(AppCompatActivity activity, NotificationStatus notification) {
        authority = activity.getApplication().getPackageName() + ".FileProvider";
        this.activity = activity;
        this.notification = notification;
    }

    public void checkUpdate() {
        NetHelper.getApi().checkUpdate().subscribe(new SingleObserver<AppUpdate>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AppUpdate appUpdate) {
                // An update is offered only for a non-null server version that differs from the
                // installed one and compares higher. For example, server 1.2.10 against installed
                // 1.2.9 downloads. By contrast, 1.2 against 1.2.0 differ as strings but compare
                // equal, so nothing is downloaded.
                if (appUpdate.getAppVersion() != null && !Objects.equals(appUpdate.getAppVersion(), DeviceUtil.getVersionName(activity)) &&  compareVersion(appUpdate.getAppVersion(), DeviceUtil.getVersionName(activity)) > 0) {
                    createProgressDialog(createOrResumeDownLoadTask(appUpdate));
                } else {
                    notification.notifying("true");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed check still reports "true", so the app continues on the installed
                // version.
                notification.notifying("true");
            }
        });
    }

    // 按 "." 分段比较数字，1.10.0 新于 1.9.0
    private static int compareVersion(String a, String b) {
        // Missing segments count as 0, non-digits are stripped, and the leading "0" keeps empty
        // segments parseable. For example, "2.0" against "2.0.1" compares 0 with 1 and returns a
        // negative value, and "1.3-beta" reads as 1.3.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong("0" + x[i].replaceAll("\\D", "")) : 0;
            long q = i < y.length ? Long.parseLong("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private DownloadTask createOrResumeDownLoadTask(AppUpdate update) {
        String uuid = Storage.getStaticInstance().load(String.class, UUID_TAG);
        String appVersion = Storage.getStaticInstance().load(String.class, UUID_TAG_VERSION);
        DownloadTask task = DownloadTask.getByUuid(uuid);
        // A completed download for the same stored version is installed directly, and null tells
        // the caller to show no dialog.
        if (Objects.equals(appVersion, update.getAppVersion()) && task != null && task.checkDownLoadFinish()) {
            openUpdateFile(task.getDownloadFile());
            return null;
        }

        // A missing task or a change of version or URL discards the old download and starts a
        // fresh file; both Storage keys are then rewritten.
        if (task == null || !Objects.equals(appVersion, update.getAppVersion()) || !Objects.equals(task.getUrl(), update.getDownUrl())) {
            if (task != null) {
                task.deleteDownLoad();
            }

            // Example: version 3.1 yields "update_3.1", then the millisecond time, then ".apk".
            String fileName = "update_" + update.getAppVersion() + System.currentTimeMillis() + ".apk";
            File f = FileStoreManager.getFileStore(StoreMedium.External).createFile(uuid, Path.from("/update_downLoad", fileName));

            task = DownloadTask.create();
            task.setTargetFilePath(f.getPath());

            Storage.getStaticInstance().store(task.getDownLoadMsg().uuid, UUID_TAG);

            Storage.getStaticInstance().store(update.getAppVersion(), UUID_TAG_VERSION);
        }

        // A task still downloading from an earlier call keeps running untouched.
        if (!task.isDownLoading()) {
            task.setUrl(update.getDownUrl());
            task.setConfig(new DownLoadConfig(false, true));
            task.startDownload(activity);
        }

        return task;
    }

    private void createProgressDialog(DownloadTask task) {
        // The APK download is already running; the permission result, under request code 1, only
        // decides whether the progress dialog appears.
        if (task != null) PermissionHelper.getInstance().request(activity, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new UpdateServicePermissionCallBack(this, task));
    }

    final void _createProgressDialog(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Unlike the bundle updater, back can dismiss this dialog; touching outside cannot.
        NormalDialog progressDialog = new NormalDialog.Builder(activity).isProgressMode(true)
                .title("正在下载最新版")
                .canBackCancel(true)
                .canTouchCancel(false).build();
        progressDialog.showDialog();

        // A stop shows a toast, closes the dialog and reports "err"; a finish closes it and opens
        // the installer without reporting "true".
        task.registerMsgCallBack(activity, new DownloadMsgCallBack() {
            @Override
            public void onStart(TaskMsg msg) {


            }

            @Override
            public void onStop(Throwable e) {
                DialogUtil.ShowToast("下载错误！请检查网络后重新打开应用");
                progressDialog.dismissDialog();
                notification.notifying("err");
            }

            @Override
            public void onFinish(File file) {
                progressDialog.dismissDialog();
                openUpdateFile(file);
            }

            @Override
            public void onProgress(int progress) {
                progressDialog.setProgress(progress);
            }

        });

    }

    private void openUpdateFile(File file) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(activity, authority, file);
                FunUntil.openApk(activity, apkUri);
            } else {
                FunUntil.openApk(activity, file);
            }
        } catch (Exception e) {
            // An install failure only shows a toast; no status is reported to the caller.
            e.printStackTrace();
            DialogUtil.ShowToast("安装失败！请到应用商店更新");
        }
    }
}
