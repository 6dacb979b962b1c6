/*
 * Gives typed access to the ok_one_choice layout's list view (brvList) and its quexiao TextView,
 * and offers static factories that inflate that layout or bind an existing view of it. Each
 * factory without a component argument fetches DataBindingUtil's default component and delegates
 * to the matching deprecated overload. That overload hands R.layout.ok_one_choice to
 * ViewDataBinding. Views reach the constructor already located, so both fields are final and set
 * once.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.widget.BaseRecycleView;

public abstract class OkOneChoiceBinding extends ViewDataBinding {
    @NonNull
    public final BaseRecycleView brvList;
    @NonNull
    public final TextView quexiao;

    protected OkOneChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseRecycleView brvList
        , TextView quexiao
    ) {
        // The local field count is how many observable fields the subclass watches. The two fields
        // below are plain view references, not observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.brvList = brvList;
        this.quexiao = quexiao;
    }

    @NonNull
    public static OkOneChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkOneChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters for the inflated view. The view is added to
        // root only when attachToRoot is true.
        return ViewDataBinding.<OkOneChoiceBinding>inflateInternal(inflater, R.layout.ok_one_choice, root, attachToRoot, component);
    }
    @NonNull
    public static OkOneChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkOneChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<OkOneChoiceBinding>inflateInternal(inflater, R.layout.ok_one_choice, null, false, component);
    }
    public static OkOneChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OkOneChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from ok_one_choice.
        return (OkOneChoiceBinding) bind(component, view, R.layout.ok_one_choice);
    }
}
