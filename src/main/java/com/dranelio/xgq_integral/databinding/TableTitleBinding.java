/*
 * Exposes the itemTitle TextView of the table_title layout and offers static ways to obtain a
 * binding for it. A binding can come from inflating the layout, with or without a parent, or from
 * wrapping an existing view from that layout. The component-less overloads forward
 * DataBindingUtil's default component, and each path ends in inflateInternal or bind with
 * R.layout.table_title.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public abstract class TableTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView itemTitle;

    protected TableTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The TextView is final, so callers set its text directly rather than through bound
        // expressions.
        this.itemTitle = itemTitle;
    }

    // inflate
    @NonNull
    public static TableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only shapes the layout params and the view is not added.
        return (TableTitleBinding)ViewDataBinding.<TableTitleBinding>inflateInternal(inflater, R.layout.table_title, root, attachToRoot, component);
    }
    @NonNull
    public static TableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes on the layout's root are not resolved.
        return (TableTitleBinding)ViewDataBinding.<TableTitleBinding>inflateInternal(inflater, R.layout.table_title, null, false, component);
    }
    // bind
    @NonNull
    public static TableTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from R.layout.table_title.
        return (TableTitleBinding)bind(component, view, R.layout.table_title);
    }
}
