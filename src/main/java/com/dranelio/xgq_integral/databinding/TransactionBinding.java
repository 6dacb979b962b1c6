/*
 * Exposes a PageStateView, an OkTitleBarView and an X5WebView from the transaction layout,
 * together with static factories for that layout. The inflate overloads create the view tree,
 * optionally inside a parent. The bind overloads wrap a tree inflated earlier. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and each path ends in inflateInternal or
 * bind with R.layout.transaction before casting to TransactionBinding.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public abstract class TransactionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final pers.lizechao.android_lib.ui.widget.PageStateView pageStateView;
    @NonNull
    public final pers.lizechao.android_lib.ui.layout.OkTitleBarView titleBarView;
    @NonNull
    public final com.zentarel.base.widget.x5web.X5WebView web;

    protected TransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pers.lizechao.android_lib.ui.widget.PageStateView pageStateView
        , pers.lizechao.android_lib.ui.layout.OkTitleBarView titleBarView
        , com.zentarel.base.widget.x5web.X5WebView web
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three views are final and taken from the layout, so callers drive them directly; no
        // bound expressions change them.
        this.pageStateView = pageStateView;
        this.titleBarView = titleBarView;
        this.web = web;
    }

    // inflate
    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root. With false, root only supplies layout params.
        return (TransactionBinding)ViewDataBinding.<TransactionBinding>inflateInternal(inflater, R.layout.transaction, root, attachToRoot, component);
    }
    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the layout's root keeps no layout_ attributes from a container.
        return (TransactionBinding)ViewDataBinding.<TransactionBinding>inflateInternal(inflater, R.layout.transaction, null, false, component);
    }
    // bind
    @NonNull
    public static TransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.transaction for the cast to succeed.
        return (TransactionBinding)bind(component, view, R.layout.transaction);
    }
}
