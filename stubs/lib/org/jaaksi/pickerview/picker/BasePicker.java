// Stand-in for org.jaaksi:pickerview's BasePicker (that library is not served): wheels in a row
// under a top bar, shown in a bottom dialog.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    protected final Context context;
    private final Interceptor interceptor;
    private final LinearLayout rootLayout;
    private final LinearLayout pickerContainer;
    private ITopBar topBar;
    private Dialog dialog;

    protected BasePicker(Context context, Interceptor interceptor) {
        this.context = context;
        this.interceptor = interceptor;
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        pickerContainer = new LinearLayout(context);
        rootLayout.addView(pickerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds a wheel tagged with tag, after the interceptor has styled it. */
    protected PickerView createPickerView(Object tag) {
        PickerView pickerView = new PickerView(context);
        pickerView.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) interceptor.intercept(pickerView, params);
        pickerContainer.addView(pickerView, params);
        return pickerView;
    }

    /** Reports the selection to the listener. */
    protected abstract void onConfirm();

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public void setTopBar(ITopBar topBar) {
        if (this.topBar != null) rootLayout.removeView(this.topBar.getTopBarView());
        this.topBar = topBar;
        rootLayout.addView(topBar.getTopBarView(), 0);
        topBar.getBtnCancel().setOnClickListener(v -> dismiss());
        topBar.getBtnConfirm().setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootLayout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }
}
