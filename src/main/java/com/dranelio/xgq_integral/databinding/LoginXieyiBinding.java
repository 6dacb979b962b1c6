/*
 * Exposes the five TextViews of R.layout.login_xieyi as public final fields. Static factories
 * inflate that layout or bind an existing view of it. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, and those call ViewDataBinding's
 * inflateInternal or bind with the layout id. LoginXieyiBindingImpl creates the instances.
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

public abstract class LoginXieyiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnJixu;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtXieyiUser;

  @NonNull
  public final TextView txtXieyiYinsi;

  /**
   * The views arrive in the order btnExit, btnJixu, txtInfo, txtXieyiUser, txtXieyiYinsi, and are
   * stored as passed. _localFieldCount sizes ViewDataBinding's observer table.
   */
  protected LoginXieyiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit, TextView btnJixu, TextView txtInfo, TextView txtXieyiUser,
      TextView txtXieyiYinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnJixu = btnJixu;
    this.txtInfo = txtInfo;
    this.txtXieyiUser = txtXieyiUser;
    this.txtXieyiYinsi = txtXieyiYinsi;
  }

  @NonNull
  public static LoginXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This fills in the default component. With attachToRoot false, the parent only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_xieyi and returns the binding made for its root.
    return ViewDataBinding.<LoginXieyiBinding>inflateInternal(inflater, R.layout.login_xieyi, root, attachToRoot, component);
  }

  @NonNull
  public static LoginXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached, with no parent layout parameters.
    return ViewDataBinding.<LoginXieyiBinding>inflateInternal(inflater, R.layout.login_xieyi, null, false, component);
  }

  public static LoginXieyiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginXieyiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.login_xieyi tree.
    return (LoginXieyiBinding)bind(component, view, R.layout.login_xieyi);
  }
}
