package com.zentarel.base.common;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

import pers.lizechao.android_lib.utils.DialogUtil;

/**
 * 单一Single 请求并展示等待框
 */
public abstract class ComSingleWaitViewObserver<T> extends ComSingleObserver<T> {
    //等待框所依附的activity，结束后置空防止内存泄漏
    private Activity activity;

    public ComSingleWaitViewObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(T t) {
        // As in onError, super runs first, so onFinally(9, t) runs with the dialog still showing.
        super.onSuccess(t);
        DialogUtil.dismissDialog();
        //防止内存泄漏
        activity = null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DialogUtil.showDialog(activity, "正在加载中……");
    }

    @Override
    public void onError(Throwable e) {
        // Here super runs before the dismiss, the reverse of the Complete variant, so onFinally
        // runs with the dialog still showing.
        super.onError(e);
        DialogUtil.dismissDialog();
        //防止内存泄漏
        activity = null;
    }
}
