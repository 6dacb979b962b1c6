/*
 * Exposes eight views of R.layout.login as public final fields: text views, two EditTexts, a
 * CheckBox and an OkTitleBarView. The static factories inflate that layout or bind an existing
 * view of it. The non-deprecated overloads supply DataBindingUtil's default component and forward
 * to the overloads that take one. LoginBindingImpl fills the constructor, which lists its
 * parameters in the same order as the fields.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

import pers.lizechao.android_lib.ui.layout.OkTitleBarView;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPwd;

  @NonNull
  public final TextView btnReg;

  @NonNull
  public final CheckBox checkTongyi;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final OkTitleBarView titleBarView;

  @NonNull
  public final TextView txtUserTiaokuan;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPwd, TextView btnReg, CheckBox checkTongyi, EditText code, TextView login,
      EditText phone, OkTitleBarView titleBarView, TextView txtUserTiaokuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwd = btnPwd;
    this.btnReg = btnReg;
    this.checkTongyi = checkTongyi;
    this.code = code;
    this.login = login;
    this.phone = phone;
    this.titleBarView = titleBarView;
    this.txtUserTiaokuan = txtUserTiaokuan;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component. With attachToRoot false, root lends only its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login and returns the binding created for it, cast to
    // LoginBinding.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, with no parent layout
    // parameters.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an R.layout.login tree.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
