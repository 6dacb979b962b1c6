/*
 * Holds the page state view, OkTitleBarView and X5WebView of R.layout.user, and offers factories
 * that inflate that layout or bind an existing view of it. The plain overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or
 * ViewDataBinding.bind and cast the result. The protected constructor receives the views already
 * found by the subclass.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;
import com.zentarel.base.widget.x5web.X5WebView;

import pers.lizechao.android_lib.ui.layout.OkTitleBarView;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public abstract class UserBinding extends ViewDataBinding {
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final OkTitleBarView titleBarView;

  @NonNull
  public final X5WebView web;

  /**
   * Stores the three mapped views in final fields; a subclass must pass them as page state, title
   * bar, web view.
   */
  protected UserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageStateView pageStateView, OkTitleBarView titleBarView, X5WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageStateView = pageStateView;
    this.titleBarView = titleBarView;
    this.web = web;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so behaviour matches the deprecated overload called with that
    // same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserBinding>inflateInternal(inflater, R.layout.user, root, attachToRoot, component);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root stands alone until the caller
    // places it.
    return ViewDataBinding.<UserBinding>inflateInternal(inflater, R.layout.user, null, false, component);
  }

  public static UserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view came from for the cast to succeed.
    return (UserBinding)bind(component, view, R.layout.user);
  }
}
