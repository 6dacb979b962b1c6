/*
 * Bridges the permission result back to UpdateH5Service. A grant shows the progress dialog for the
 * held task. A refusal reports "err:permission" through the service's package-visible notification
 * field.
 */
package com.dranelio.xgq_integral.helper;

import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.support.download.manager.DownloadTask;

class UpdateH5ServicePermissionCallBack implements PermissionHelper.CallBack {
    final UpdateH5Service service;
    final DownloadTask task;


    UpdateH5ServicePermissionCallBack(UpdateH5Service service, DownloadTask task) {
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
