/*
 * Downloads a zipped web bundle from the server and unpacks it into the app's external "h5"
 * folder, then reports the outcome through the NotificationStatus as "true", "err" or
 * "err:permission". checkUpdate asks the server for a version and compares it with the version
 * stored for the last download. Depending on that, it either reports success at once or calls
 * createOrResumeDownLoadTask. That method reuses, restarts or creates a DownloadTask, keyed by a
 * uuid kept in Storage, and starts it. createProgressDialog then requests storage permission, and
 * the permission callback calls _createProgressDialog, which shows progress and unzips the
 * finished file.
 */
package com.dranelio.xgq_integral.helper;

import android.Manifest;
import androidx.appcompat.app.AppCompatActivity;

import com.zentarel.base.utils.ZipUtils;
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
import pers.lizechao.android_lib.utils.DialogUtil;

public class UpdateH5Service {
    private AppCompatActivity activity;
    NotificationStatus notification;
    /**
     * Storage key holding the uuid of the current bundle download, so a later run can find and
     * resume the same DownloadTask.
     */
    private static final String UUID_TAG = "updateh5_uuid";
    /**
     * Storage key holding the server version the current download belongs to; checkUpdate and
     * createOrResumeDownLoadTask both compare against it.
     */
    private static final String UUID_TAG_VERSION = "updateh5_uuid_version";

    public UpdateH5Service(AppCompatActivity activity, NotificationStatus notification) {
        this.activity = activity;
        this.notification = notification;
    }


    public void checkUpdate() {
        NetHelper.getApi().checkH5Update().subscribe(new SingleObserver<AppUpdate>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AppUpdate appUpdate) {
                // A null version from the server means there is nothing to fetch, so the caller is
                // told to proceed with "true".
                if (appUpdate.getAppVersion() == null) {
                    notification.notifying("true");
                } else {
                    String appVersion = Storage.getStaticInstance().load(String.class, UUID_TAG_VERSION);
                    // No stored version means no bundle was ever downloaded here, so a download
                    // always starts.
                    if(appVersion == null){
                        createProgressDialog(createOrResumeDownLoadTask(appUpdate));
                    } else if (appUpdate.getAppVersion() ==null||Objects.equals(appUpdate.getAppVersion(), appVersion)) {
                        // With the same version as stored, the bundle counts as installed only if
                        // its unpacked index.html is present; otherwise it is downloaded again.
                        String targetFile = activity.getExternalFilesDir("h5").getPath() + "/index.html";
                        if (!new File(targetFile).exists()) {
                            createProgressDialog(createOrResumeDownLoadTask(appUpdate));
                        } else {
                            notification.notifying("true");
                        }
                    } else{
                        // For a different version the old index.html is removed first, so if this
                        // download does not complete, the next run finds the new version stored
                        // but no index.html and downloads again; a failed delete is only logged.
                        try{
                            String targetPath =  activity.getExternalFilesDir("h5").getPath() ;
                            File file = new File(targetPath+"/index.html");
                            file.delete();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        createProgressDialog(createOrResumeDownLoadTask(appUpdate));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed check is reported as "err".
                notification.notifying("err");
            }
        });
    }

    /**
     * Returns the running or newly started task, or null when a finished download for the same
     * version already exists, in which case it unpacks that file itself.
     */
    private DownloadTask createOrResumeDownLoadTask(AppUpdate update) {
        String uuid = Storage.getStaticInstance().load(String.class, UUID_TAG);
        String appVersion = Storage.getStaticInstance().load(String.class, UUID_TAG_VERSION);
        DownloadTask task = DownloadTask.getByUuid(uuid);

        // Reuse path: a matching stored version and a task whose download is complete skip the
        // network entirely.
        if (Objects.equals(appVersion, update.getAppVersion()) && task != null && task.checkDownLoadFinish()) {
            openUpdateFile(task.getDownloadFile());
            return null;
        }

        // A new task is needed when none is found, the version changed, or the download URL
        // changed; the stale task is deleted first.
        if (task == null || !Objects.equals(appVersion, update.getAppVersion()) || !Objects.equals(task.getUrl(), update.getDownUrl())) {
            if (task != null) {
                task.deleteDownLoad();
            }

            // Example: version 2.3 gives "update_2.3" followed directly by the current millisecond
            // time and ".zip", so repeated downloads of one version get distinct names.
            String fileName = "update_" + update.getAppVersion() + System.currentTimeMillis() + ".zip";
            File f = FileStoreManager.getFileStore(StoreMedium.External).createFile(uuid, Path.from("/update_downLoad", fileName));

            task = DownloadTask.create();
            task.setTargetFilePath(f.getPath());

            // Both keys are written together so the next call can match this task to this version.
            Storage.getStaticInstance().store(task.getDownLoadMsg().uuid, UUID_TAG);

            Storage.getStaticInstance().store(update.getAppVersion(), UUID_TAG_VERSION);
        }

        // A resumed task that is still downloading is left alone; otherwise the URL and config are
        // set and the download is started.
        if (!task.isDownLoading()) {
            task.setUrl(update.getDownUrl());
            task.setConfig(new DownLoadConfig(false, true));
            task.startDownload(activity);
        }

        return task;
    }

    private void createProgressDialog(DownloadTask task) {
        // The download is already running at this point; the permission result, under request code
        // 1, only decides whether the progress dialog appears. Null means the bundle was already
        // unpacked.
        if (task != null) PermissionHelper.getInstance().request(activity, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new UpdateH5ServicePermissionCallBack(this, task));
    }

    final void _createProgressDialog(DownloadTask task) {
        if (task == null) {
            return;
        }
        // The dialog cannot be closed by back or by touching outside, so the user waits until the
        // download finishes or stops.
        NormalDialog progressDialog = new NormalDialog.Builder(activity).isProgressMode(true)
                .title("正在下载资源文件")
                .canBackCancel(false)
                .canTouchCancel(false).build();
        progressDialog.showDialog();

        // Callbacks are tied to the activity: a stop shows a toast, closes the dialog and reports
        // "err", while a finish closes it and unpacks the file.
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
            // The archive is extracted into the h5 folder and "true" is reported from the unzip
            // completion callback; any exception shows a toast and reports "err".
            ZipUtils.UnZipFolder(file.getAbsolutePath(), activity.getExternalFilesDir("h5").getPath(),()-> notification.notifying("true"));
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtil.ShowToast("下载错误！请检查网络后重新打开应用");
            notification.notifying("err");
        }
    }
}
