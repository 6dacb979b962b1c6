/*
 * Exposes the nine views of the R.layout.user_reg screen as typed fields: a checkbox, four edit
 * fields, a title bar and three text views. It offers inflate and bind factories for that layout.
 * The plain overloads add DataBindingUtil's default component and forward to the deprecated ones,
 * which call inflateInternal or ViewDataBinding.bind and cast the result. There is no bindable
 * variable, so the fields are the only contact point with the screen.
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

public abstract class UserRegBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkTongyi;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText parent;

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
   * Takes the nine views in alphabetical field order; a subclass must pass its mapped views in
   * exactly this order, since several share the type EditText or TextView and a swap would not
   * fail at compile time.
   */
  protected UserRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkTongyi, EditText code, TextView login, EditText parent, EditText password,
      EditText phone, TextView sendCode, OkTitleBarView titleBarView, TextView txtUserTiaokuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkTongyi = checkTongyi;
    this.code = code;
    this.login = login;
    this.parent = parent;
    this.password = password;
    this.phone = phone;
    this.sendCode = sendCode;
    this.titleBarView = titleBarView;
    this.txtUserTiaokuan = txtUserTiaokuan;
  }

  @NonNull
  public static UserRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both using R.layout.user_reg,
    // so all of them build the same tree.
    return ViewDataBinding.<UserRegBinding>inflateInternal(inflater, R.layout.user_reg, root, attachToRoot, component);
  }

  @NonNull
  public static UserRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<UserRegBinding>inflateInternal(inflater, R.layout.user_reg, null, false, component);
  }

  public static UserRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRegBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from R.layout.user_reg; a view from any other layout does not produce this
    // binding type.
    return (UserRegBinding)bind(component, view, R.layout.user_reg);
  }
}
