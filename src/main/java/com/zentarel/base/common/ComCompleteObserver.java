/*
 * Maps a Completable's end events onto the base class's hooks: an error goes to onThrowError and
 * then to onFinally with 5, and completion goes to onFinally with 9.
 */
package com.zentarel.base.common;

import com.zentarel.base.api.AppNetStatus;

import io.reactivex.CompletableObserver;

/**
 * 请求单一Complete event的时候使用，如果需要展示等待框可以使用ComCompleteWaitViewObserver
 */
public abstract class ComCompleteObserver extends AppNetStatus implements CompletableObserver {

    @Override
    public void onError(Throwable e) {
        onThrowError(e);
        onFinally(5, e);
    }

    @Override
    public void onComplete() {
        onFinally(9, null);
    }

}
