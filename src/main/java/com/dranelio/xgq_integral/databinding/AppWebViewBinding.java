/*
 * Binds the app_web_view layout, holding its container, page state view and title bar in final
 * fields. The inflate overloads create the views and the bind overloads attach to a view that
 * already exists. Each goes through ViewDataBinding with the app_web_view layout id, and the
 * overloads that take no component use DataBindingUtil's default one.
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

import pers.lizechao.android_lib.ui.layout.TitleBarView;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public abstract class AppWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * Typed as TitleBarView, so the layout's title bar element must be of that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final TitleBarView titleBarView;

  protected AppWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, PageStateView pageStateView, TitleBarView titleBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.pageStateView = pageStateView;
    this.titleBarView = titleBarView;
  }

  @NonNull
  public static AppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppWebViewBinding>inflateInternal(inflater, R.layout.app_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds with a null parent and attachToRoot false, so the returned root is not yet in any
    // view hierarchy.
    return ViewDataBinding.<AppWebViewBinding>inflateInternal(inflater, R.layout.app_web_view, null, false, component);
  }

  public static AppWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from app_web_view.
    return (AppWebViewBinding)bind(component, view, R.layout.app_web_view);
  }
}
