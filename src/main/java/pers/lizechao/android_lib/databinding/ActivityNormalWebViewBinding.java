/*
 * Data binding class for activity_normal_web_view, exposing its content FrameLayout and
 * OkTitleBarView as final fields set once in the constructor. The inflate and bind overloads
 * without a component pass the default component to deprecated overloads that inflate or bind this
 * layout id.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.layout.OkTitleBarView;

public abstract class ActivityNormalWebViewBinding extends ViewDataBinding {
    /**
     * Container from the layout's fl_content view, as wired by the generated implementation.
     */
    @NonNull
    public final FrameLayout flContent;
    /**
     * Title bar from the titleBarView id.
     */
    @NonNull
    public final OkTitleBarView titleBarView;

    protected ActivityNormalWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
        , OkTitleBarView titleBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.titleBarView = titleBarView;
    }

    @NonNull
    public static ActivityNormalWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once; false uses root only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNormalWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNormalWebViewBinding>inflateInternal(inflater, R.layout.activity_normal_web_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNormalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNormalWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and leaves the view unattached.
        return ViewDataBinding.<ActivityNormalWebViewBinding>inflateInternal(inflater, R.layout.activity_normal_web_view, null, false, component);
    }
    public static ActivityNormalWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNormalWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_normal_web_view.
        return (ActivityNormalWebViewBinding) bind(component, view, R.layout.activity_normal_web_view);
    }
}
