/*
 * Builds a focusable PopupWindow from the Builder's view and size, full width and wrap-content
 * height by default. The transparent background together with setOutsideTouchable lets a tap
 * outside close it. showInBottom anchors it to the bottom of the activity's decor view, dims the
 * window to half opacity when enableScreenDown is set, and reports onShow. Every dismissal, from
 * dismiss() or an outside tap, goes through the dismiss listener, which restores full opacity and
 * reports onDismiss.
 */
package pers.lizechao.android_lib.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 对 PopupWindow 的封装：从底部弹出，点外部关闭，可选把背后的页面调暗。
 */
public class PopupViewEx {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private final boolean enableScreenDown;
    private final OnShowListener onShowListener;

    private PopupViewEx(Activity activity, Builder builder) {
        this.activity = activity;
        this.enableScreenDown = builder.enableScreenDown;
        this.onShowListener = builder.onShowListener;
        // The last argument makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // 0 is the unset default and leaves the PopupWindow's own animation style in place.
        if (builder.animStyle != 0) {
            popupWindow.setAnimationStyle(builder.animStyle);
        }
        popupWindow.setOnDismissListener(() -> {
            setScreenAlpha(1f);
            if (onShowListener != null) onShowListener.onDismiss();
        });
    }

    public void showInBottom() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setScreenAlpha(0.5f);
        if (onShowListener != null) onShowListener.onShow();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setScreenAlpha(float alpha) {
        // Without the flag, both dimming and restoring are skipped, so the window's alpha is never
        // touched.
        if (!enableScreenDown) return;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface OnShowListener {
        void onShow();

        void onDismiss();
    }

    public static class Builder {
        private View view;
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle;
        private boolean enableScreenDown;
        private OnShowListener onShowListener;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** 自底部滑入滑出。 */
        public Builder setAnimStyleBottom() {
            this.animStyle = android.R.style.Animation_InputMethod;
            return this;
        }

        /** 弹出时调暗背后的页面。 */
        public Builder setEnableScreenDown(boolean enableScreenDown) {
            this.enableScreenDown = enableScreenDown;
            return this;
        }

        public Builder setOnShowListener(OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        /**
         * The activity is given here rather than to the Builder. It supplies both the anchor view
         * and the window whose alpha is dimmed.
         */
        public PopupViewEx build(Activity activity) {
            return new PopupViewEx(activity, this);
        }
    }
}
