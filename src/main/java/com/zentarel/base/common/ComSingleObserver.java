/*
 * Maps a Single's outcome onto the base class's hooks: an error goes to onThrowError and then to
 * onFinally with 5, and a value goes to onFinally with 9.
 */
package com.zentarel.base.common;

import com.zentarel.base.api.AppNetStatus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 请求单一Single event的时候使用，如果需要展示等待框可以使用ComSingleWaitViewObserver
 */
public abstract class ComSingleObserver<T> extends AppNetStatus implements SingleObserver<T> {

    /**
     * Ignores the Disposable; the state-view and wait-view subclasses override this to show their
     * progress.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onThrowError(e);
        onFinally(5, e);
    }

    @Override
    public void onSuccess(T t) {
        onFinally(9, t);
    }

}
