package com.zentarel.base.common;

import io.reactivex.disposables.Disposable;

import pers.lizechao.android_lib.ui.widget.PageStateView;

/**
 * 单一Single 请求并通过PageStateView展示页面状态
 */
public abstract class ComSingleStateViewObserver<T> extends ComSingleObserver<T> {
    //结束后置空防止内存泄漏
    private PageStateView stateView;

    /**
     * stateView must not be null: onSubscribe calls it before anything else.
     */
    public ComSingleStateViewObserver(PageStateView stateView) {
        this.stateView = stateView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The view stays in the loading state until onSuccess or onError runs.
        stateView.setState(PageStateView.State.Loading);
    }

    @Override
    public void onSuccess(T t) {
        // As in onError, the state is set before super, so onFinally(9, t) sees the view normal.
        stateView.setState(PageStateView.State.Normal);
        super.onSuccess(t);
        //防止内存泄漏
        stateView = null;
    }

    @Override
    public void onError(Throwable e) {
        // The error state is set before super.onError, so onFinally sees the view already in the
        // error state.
        stateView.setState(PageStateView.State.Error);
        super.onError(e);
        //防止内存泄漏
        stateView = null;
    }
}
