/*
 * Wraps one AlertDialog that the private constructor creates as soon as Builder.build() passes the
 * builder in. Both cancel options default to true. In progress mode a horizontal ProgressBar with
 * a max of 100 becomes the dialog's content view, and setProgress feeds it. Otherwise the bar
 * stays null and setProgress does nothing. showDialog and dismissDialog always act on that same
 * dialog, so it can be shown again after it is dismissed.
 */
package pers.lizechao.android_lib.ui.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

/**
 * 普通对话框，进度模式下带一条 0~100 的横向进度条。
 */
public class NormalDialog {
    private final AlertDialog dialog;
    /**
     * Null unless progress mode was chosen, which is why setProgress checks it first.
     */
    private ProgressBar progressBar;

    private NormalDialog(Builder builder) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.activity).setTitle(builder.title);
        if (builder.progressMode) {
            progressBar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            // The padding is 20 dp turned into pixels by the display density and truncated. At
            // density 3.0 that is 60 px on each side.
            int padding = (int) (builder.activity.getResources().getDisplayMetrics().density * 20);
            progressBar.setPadding(padding, padding, padding, padding);
            dialogBuilder.setView(progressBar);
        }
        dialog = dialogBuilder.create();
        dialog.setCancelable(builder.backCancel);
        dialog.setCanceledOnTouchOutside(builder.touchCancel);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        // The isShowing check turns dismissing a dialog that was never shown, or is already
        // closed, into a no-op.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public static class Builder {
        private final Activity activity;
        private boolean progressMode;
        private String title;
        private boolean backCancel = true;
        private boolean touchCancel = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder isProgressMode(boolean progressMode) {
            this.progressMode = progressMode;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder canBackCancel(boolean backCancel) {
            this.backCancel = backCancel;
            return this;
        }

        public Builder canTouchCancel(boolean touchCancel) {
            this.touchCancel = touchCancel;
            return this;
        }

        public NormalDialog build() {
            return new NormalDialog(this);
        }
    }
}
