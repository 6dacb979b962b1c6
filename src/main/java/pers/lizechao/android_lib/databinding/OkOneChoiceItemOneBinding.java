/*
 * Exposes one bindable String, mName, for the ok_one_choice_item_one layout, plus static factories
 * that inflate or bind that layout. getName returns the field. setName is implemented by the
 * subclass, which records the change and refreshes the view. Factories without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.ok_one_choice_item_one to ViewDataBinding.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;

public abstract class OkOneChoiceItemOneBinding extends ViewDataBinding {
    @Bindable
    protected String mName;

    protected OkOneChoiceItemOneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind. Setting mName
     * directly would not update the view.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static OkOneChoiceItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkOneChoiceItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives layout parameters. The view is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<OkOneChoiceItemOneBinding>inflateInternal(inflater, R.layout.ok_one_choice_item_one, root, attachToRoot, component);
    }
    @NonNull
    public static OkOneChoiceItemOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkOneChoiceItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view.
        return ViewDataBinding.<OkOneChoiceItemOneBinding>inflateInternal(inflater, R.layout.ok_one_choice_item_one, null, false, component);
    }
    public static OkOneChoiceItemOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OkOneChoiceItemOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from ok_one_choice_item_one.
        return (OkOneChoiceItemOneBinding) bind(component, view, R.layout.ok_one_choice_item_one);
    }
}
