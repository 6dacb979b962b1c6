/*
 * Gives typed access to the ok_picker_select_one layout's PickerView and to the binding of its
 * included top bar, and offers static factories that inflate that layout or bind an existing view
 * of it. Factories without a component argument take DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass R.layout.ok_picker_select_one to
 * ViewDataBinding. The subclass locates both parts before calling the constructor, so the fields
 * are final and assigned once.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jaaksi.pickerview.widget.PickerView;
import pers.lizechao.android_lib.R;

public abstract class OkPickerSelectOneBinding extends ViewDataBinding {
    @NonNull
    public final PickerView pickerview;
    @NonNull
    public final OkPickerTopbarBinding topbar;

    protected OkPickerSelectOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PickerView pickerview
        , OkPickerTopbarBinding topbar
    ) {
        // The local field count is the number of observed fields the subclass tracks, such as an
        // included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerview = pickerview;
        this.topbar = topbar;
    }

    @NonNull
    public static OkPickerSelectOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkPickerSelectOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives layout parameters. The view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<OkPickerSelectOneBinding>inflateInternal(inflater, R.layout.ok_picker_select_one, root, attachToRoot, component);
    }
    @NonNull
    public static OkPickerSelectOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkPickerSelectOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller adds the returned root view.
        return ViewDataBinding.<OkPickerSelectOneBinding>inflateInternal(inflater, R.layout.ok_picker_select_one, null, false, component);
    }
    public static OkPickerSelectOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OkPickerSelectOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from ok_picker_select_one.
        return (OkPickerSelectOneBinding) bind(component, view, R.layout.ok_picker_select_one);
    }
}
