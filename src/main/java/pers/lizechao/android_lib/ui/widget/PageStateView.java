/*
 * A FrameLayout that covers a page while it loads, is empty or has failed. The first time a state
 * is requested, its view is built from the static factory and kept as a child. setState makes this
 * view GONE for Normal; for the other states it becomes visible and shows only that state's child.
 * refreshNotify is read when the error view is clicked, so it can be set before or after that view
 * exists.
 */
package pers.lizechao.android_lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pers.lizechao.android_lib.function.Notification;
import pers.lizechao.android_lib.ui.layout.DefaultStateViewFactory;

/**
 * 页面状态视图：加载中、空、出错时显示工厂给出的视图，正常时隐藏自己；点击出错视图重新加载。
 */
public class PageStateView extends FrameLayout {
    public enum State {
        Loading, Normal, Error, Null
    }

    /**
     * The factory is only read when a state view is first created, so replacing it affects only
     * views that have not been built yet.
     */
    private static StateViewFactory defaultFactory = new DefaultStateViewFactory();

    /** 全局替换状态视图工厂，应用启动时调用。 */
    public static void setDefaultFactory(StateViewFactory factory) {
        defaultFactory = factory;
    }

    private Notification refreshNotify;
    private View loadingView;
    private View nullView;
    private View errorView;

    public PageStateView(Context context) {
        super(context);
    }

    public PageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshNotify(Notification refreshNotify) {
        this.refreshNotify = refreshNotify;
    }

    public void setState(State state) {
        if (state == State.Normal) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        View show;
        if (state == State.Loading) {
            if (loadingView == null) loadingView = addStateView(defaultFactory.createLoadingView(getContext(), this));
            show = loadingView;
        } else if (state == State.Error) {
            if (errorView == null) {
                errorView = addStateView(defaultFactory.createErrorView(getContext(), this));
                errorView.setOnClickListener(v -> {
                    if (refreshNotify != null) refreshNotify.notifying();
                });
            }
            show = errorView;
        } else {
            if (nullView == null) nullView = addStateView(defaultFactory.createNullView(getContext(), this));
            show = nullView;
        }
        // Every other child is hidden, including any view added to this layout from elsewhere, so
        // only one view is visible at a time.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == show ? VISIBLE : GONE);
        }
    }

    private View addStateView(View view) {
        addView(view);
        return view;
    }

    /**
     * 状态视图工厂，视图以 parent 取布局参数但不挂上去。
     */
    public static abstract class StateViewFactory {
        public abstract View createLoadingView(Context context, ViewGroup parent);

        public abstract View createNullView(Context context, ViewGroup parent);

        public abstract View createErrorView(Context context, ViewGroup parent);
    }
}
