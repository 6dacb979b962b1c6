/*
 * Shows a loading dialog over the given activity as soon as the Completable is subscribed. On
 * completion or error it dismisses the dialog, drops the activity reference and then reports
 * through onFinally.
 */
package com.zentarel.base.common;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

import pers.lizechao.android_lib.utils.DialogUtil;

/**
 * 单一Complete 请求并展示等待框
 */
public abstract class ComCompleteWaitViewObserver extends ComCompleteObserver {
    //等待框所依附的activity，结束后置空防止内存泄漏
    private Activity activity;

    public ComCompleteWaitViewObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        DialogUtil.dismissDialog();
        //防止内存泄漏
        activity = null;

        onFinally(9, null);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Reads the activity set by the constructor; after any end event the field is null, so a
        // second subscription would pass null here.
        DialogUtil.showDialog(activity, "正在加载中……");
    }

    @Override
    public void onError(Throwable e) {
        // As in onComplete, onFinally runs once, after the activity is dropped.
        DialogUtil.dismissDialog();
        onThrowError(e);
        //防止内存泄漏
        activity = null;

        onFinally(5, e);
    }
}
