/*
 * Binds the get_password layout and holds its views as final fields set once in the constructor:
 * three EditTexts (phone, code, password), a CheckBox, five TextViews and a title bar. The inflate
 * overloads build the views from get_password and the bind overloads wrap an existing view. Each
 * goes through ViewDataBinding, with DataBindingUtil's default component when none is passed.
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

public abstract class GetPasswordBinding extends ViewDataBinding {
  /**
   * btnPwd, btnReg, login and sendCode are typed as TextView, so only TextView methods are
   * reachable through these fields.
   */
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
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final OkTitleBarView titleBarView;

  @NonNull
  public final TextView txtUserTiaokuan;

  /**
   * Parameters arrive in alphabetical name order, matching the field list, so a subclass must pass
   * its views in this order regardless of where they sit in the layout.
   */
  protected GetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPwd, TextView btnReg, CheckBox checkTongyi, EditText code, TextView login,
      EditText password, EditText phone, TextView sendCode, OkTitleBarView titleBarView,
      TextView txtUserTiaokuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwd = btnPwd;
    this.btnReg = btnReg;
    this.checkTongyi = checkTongyi;
    this.code = code;
    this.login = login;
    this.password = password;
    this.phone = phone;
    this.sendCode = sendCode;
    this.titleBarView = titleBarView;
    this.txtUserTiaokuan = txtUserTiaokuan;
  }

  @NonNull
  public static GetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates get_password under the given parent; whether the root is attached follows
    // attachToRoot.
    return ViewDataBinding.<GetPasswordBinding>inflateInternal(inflater, R.layout.get_password, root, attachToRoot, component);
  }

  @NonNull
  public static GetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is unattached.
    return ViewDataBinding.<GetPasswordBinding>inflateInternal(inflater, R.layout.get_password, null, false, component);
  }

  public static GetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from get_password.
    return (GetPasswordBinding)bind(component, view, R.layout.get_password);
  }
}
