/*
 * onStop and onFinish end a run; onProgress gets a whole percentage.
 */
package pers.lizechao.android_lib.support.download.manager;

import java.io.File;

import pers.lizechao.android_lib.support.download.comm.TaskMsg;

/**
 * 下载消息回调，在主线程调用
 */
public interface DownloadMsgCallBack {
    void onStart(TaskMsg msg);

    void onStop(Throwable throwable);

    void onFinish(File file);

    void onProgress(int progress);
}
