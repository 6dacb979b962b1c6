/*
 * Forwards the storage-permission result to UpdateService. On a grant it shows the download
 * progress dialog for its task. On a refusal it reports "err:permission" and no dialog appears.
 */
package com.dranelio.xgq_integral.helper;

import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.support.download.manager.DownloadTask;

class UpdateServicePermissionCallBack implements PermissionHelper.CallBack {
    final UpdateService service;
    final DownloadTask task;


    UpdateServicePermissionCallBack(UpdateService service, DownloadTask task) {
        this.service = service;
        this.task = task;
    }


    @Override
    public void succeed() {
        service._createProgressDialog(task);
    }

    @Override
    public void fail(String[] permissions) {
        service.notification.notifying("err:permission");
    }
}
