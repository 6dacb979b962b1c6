/*
 * Binds the app_web_full_view layout and exposes its container, page state view and title bar as
 * final fields. Every static factory ends in a ViewDataBinding call with this layout id. The
 * inflate overloads build new views and the bind overloads wrap an existing view. The forms
 * without a component argument pass DataBindingUtil's default component.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

import pers.lizechao.android_lib.ui.layout.OkTitleBarView;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public abstract class AppWebFullViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final OkTitleBarView titleBarView;

  /**
   * Fields are assigned once here from views the subclass has already looked up, so none is
   * reassigned later.
   */
  protected AppWebFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, PageStateView pageStateView, OkTitleBarView titleBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.pageStateView = pageStateView;
    this.titleBarView = titleBarView;
  }

  @NonNull
  public static AppWebFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppWebFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppWebFullViewBinding>inflateInternal(inflater, R.layout.app_web_full_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppWebFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppWebFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated with a null root and attachToRoot false, so the
    // returned root is not attached anywhere.
    return ViewDataBinding.<AppWebFullViewBinding>inflateInternal(inflater, R.layout.app_web_full_view, null, false, component);
  }

  public static AppWebFullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppWebFullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from app_web_full_view.
    return (AppWebFullViewBinding)bind(component, view, R.layout.app_web_full_view);
  }
}
