/*
 * Exposes the two views of R.layout.id_name that have ids, the btnNext TextView and the idName
 * EditText. Static factories either inflate that layout or bind an existing view from it. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * overloads that take one. IdNameBindingImpl supplies the views to the constructor.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public abstract class IdNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText idName;

  /**
   * The two views are stored exactly as passed. _localFieldCount goes to ViewDataBinding to size
   * its observer table.
   */
  protected IdNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, EditText idName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.idName = idName;
  }

  @NonNull
  public static IdNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still provides layout parameters, but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdNameBinding>inflateInternal(inflater, R.layout.id_name, root, attachToRoot, component);
  }

  @NonNull
  public static IdNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false means the view is inflated detached, with no parent layout
    // parameters.
    return ViewDataBinding.<IdNameBinding>inflateInternal(inflater, R.layout.id_name, null, false, component);
  }

  public static IdNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from R.layout.id_name.
    return (IdNameBinding)bind(component, view, R.layout.id_name);
  }
}
