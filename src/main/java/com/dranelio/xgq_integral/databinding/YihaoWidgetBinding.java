package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

/**
 * Typed entry point for R.layout.yihao_widget; the layout declares no variables, so this binding
 * only holds its root.
 */
public abstract class YihaoWidgetBinding extends ViewDataBinding {
  protected YihaoWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YihaoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component that DataBindingUtil keeps.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YihaoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YihaoWidgetBinding>inflateInternal(inflater, R.layout.yihao_widget, root, attachToRoot, component);
  }

  @NonNull
  public static YihaoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YihaoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from one.
    return ViewDataBinding.<YihaoWidgetBinding>inflateInternal(inflater, R.layout.yihao_widget, null, false, component);
  }

  public static YihaoWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YihaoWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated yihao_widget layout.
    return (YihaoWidgetBinding)bind(component, view, R.layout.yihao_widget);
  }
}
