/*
 * Provides static entry points for the start layout, which exposes no views or variables through
 * this type. The inflate overloads inflate R.layout.start, optionally into a parent. The bind
 * overloads wrap a view already inflated from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public abstract class StartBinding extends ViewDataBinding {

    protected StartBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the base binding state is set up, because this layout has no public view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    // inflate
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the result to root. With false, root only supplies layout params.
        return (StartBinding)ViewDataBinding.<StartBinding>inflateInternal(inflater, R.layout.start, root, attachToRoot, component);
    }
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's layout_ attributes are not applied.
        return (StartBinding)ViewDataBinding.<StartBinding>inflateInternal(inflater, R.layout.start, null, false, component);
    }
    // bind
    @NonNull
    public static StartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StartBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.start for the cast to hold.
        return (StartBinding)bind(component, view, R.layout.start);
    }
}
