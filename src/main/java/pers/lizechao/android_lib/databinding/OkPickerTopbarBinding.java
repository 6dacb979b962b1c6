/*
 * Declares the binding type for the ok_picker_topbar layout: a cancel ImageView, a confirm
 * TextView, a divider View and a title TextView, exposed as final fields set once by the
 * constructor. The static inflate and bind methods resolve the default DataBindingComponent and
 * then let ViewDataBinding inflate or attach the layout. They return the concrete binding it
 * creates.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;

public abstract class OkPickerTopbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount is the number of observed objects the concrete subclass tracks. The view
     * arguments come from that subclass's slot array.
     */
    protected OkPickerTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnCancel
        , TextView btnConfirm
        , View divider
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.divider = divider;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with the default component. As with LayoutInflater, root supplies layout
     * parameters, and the view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static OkPickerTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkPickerTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OkPickerTopbarBinding>inflateInternal(inflater, R.layout.ok_picker_topbar, root, attachToRoot, component);
    }
    @NonNull
    public static OkPickerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkPickerTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached to anything.
        return ViewDataBinding.<OkPickerTopbarBinding>inflateInternal(inflater, R.layout.ok_picker_topbar, null, false, component);
    }
    public static OkPickerTopbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static OkPickerTopbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated ok_picker_topbar view using the given component.
        return (OkPickerTopbarBinding)bind(component, view, R.layout.ok_picker_topbar);
    }
}
