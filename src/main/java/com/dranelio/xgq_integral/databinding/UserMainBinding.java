/*
 * Gives typed access to the title bar and app version text of R.layout.user_main, and offers the
 * standard inflate and bind factories for that layout. Each overload without a component argument
 * supplies DataBindingUtil's default and forwards to the deprecated one. The deprecated overloads
 * call inflateInternal or ViewDataBinding.bind with the layout id and cast the result.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

import pers.lizechao.android_lib.ui.layout.OkTitleBarView;

public abstract class UserMainBinding extends ViewDataBinding {
  @NonNull
  public final OkTitleBarView titleBarView;

  @NonNull
  public final TextView txtAppVersion;

  /**
   * Receives the title bar first and the version text second; the subclass casts them from its
   * mapped array in that order.
   */
  protected UserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OkTitleBarView titleBarView, TextView txtAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarView = titleBarView;
    this.txtAppVersion = txtAppVersion;
  }

  @NonNull
  public static UserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the view is attached to root only if attachToRoot is
    // true and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMainBinding>inflateInternal(inflater, R.layout.user_main, root, attachToRoot, component);
  }

  @NonNull
  public static UserMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent, so the caller adds the root view to a container.
    return ViewDataBinding.<UserMainBinding>inflateInternal(inflater, R.layout.user_main, null, false, component);
  }

  public static UserMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.user_main.
    return (UserMainBinding)bind(component, view, R.layout.user_main);
  }
}
