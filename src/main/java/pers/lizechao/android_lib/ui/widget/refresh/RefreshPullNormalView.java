/*
 * Base class for pull-to-refresh headers. The constructor adds the subclass's view and then sets
 * NORMAL, so the first onViewStateChange call sees that view already attached. setPullStatus
 * forwards only real changes, so repeating the same status is ignored.
 */
package pers.lizechao.android_lib.ui.widget.refresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pers.lizechao.android_lib.ui.manager.ScreenManager;

/**
 * 下拉刷新头部的基类：子类创建视图，并随下拉状态切换显示。
 */
public abstract class RefreshPullNormalView extends FrameLayout {
    public enum PullStatus {
        NORMAL, PULL_CANCEL, PULL_REFRESH, ON_REFRESH, REFRESH_SUCCEED
    }

    protected final ScreenManager screenManager;
    private PullStatus pullStatus;

    public RefreshPullNormalView(Context context, boolean executePendingBindings) {
        super(context);
        screenManager = new ScreenManager(context);
        // onCreateView runs before any subclass constructor body, so subclass fields are still
        // unassigned here and during the first onViewStateChange.
        addView(onCreateView(context, this));
        setPullStatus(PullStatus.NORMAL);
    }

    /** 由刷新容器调用，状态变化时通知子类。 */
    public void setPullStatus(PullStatus status) {
        if (status != pullStatus) {
            pullStatus = status;
            onViewStateChange(status);
        }
    }

    protected abstract View onCreateView(Context context, ViewGroup parent);

    protected abstract void onViewStateChange(PullStatus status);
}
