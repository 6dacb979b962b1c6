/*
 * Exposes the title bar and ZXingView of the qrcode layout and offers static ways to get a binding
 * for it. A binding can be made by inflating the layout, alone or with a parent, or by wrapping a
 * view already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.qrcode, and the result is cast to QrcodeBinding.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public abstract class QrcodeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final pers.lizechao.android_lib.ui.layout.TitleBarView titleBarView;
    @NonNull
    public final cn.bingoogolapple.qrcode.zxing.ZXingView zxingview;

    protected QrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pers.lizechao.android_lib.ui.layout.TitleBarView titleBarView
        , cn.bingoogolapple.qrcode.zxing.ZXingView zxingview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are final and come from the layout, so they stay the same for the binding's
        // lifetime.
        this.titleBarView = titleBarView;
        this.zxingview = zxingview;
    }

    // inflate
    @NonNull
    public static QrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout params.
        return (QrcodeBinding)ViewDataBinding.<QrcodeBinding>inflateInternal(inflater, R.layout.qrcode, root, attachToRoot, component);
    }
    @NonNull
    public static QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout_ attributes are not resolved against any
        // container.
        return (QrcodeBinding)ViewDataBinding.<QrcodeBinding>inflateInternal(inflater, R.layout.qrcode, null, false, component);
    }
    // bind
    @NonNull
    public static QrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.qrcode, and the cast assumes the lookup
        // returns this binding type.
        return (QrcodeBinding)bind(component, view, R.layout.qrcode);
    }
}
