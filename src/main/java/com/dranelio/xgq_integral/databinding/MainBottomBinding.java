/*
 * Exposes the five LinearLayouts of R.layout.main_bottom (bottomFind, bottomHome, bottomMall,
 * bottomMerchant and bottomMy) as public final fields. The layout is used directly or through
 * MainBinding's include. Static factories inflate it or bind an existing view of it. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the ones that take one.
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

public abstract class MainBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomFind;

  @NonNull
  public final LinearLayout bottomHome;

  @NonNull
  public final LinearLayout bottomMall;

  @NonNull
  public final LinearLayout bottomMerchant;

  @NonNull
  public final LinearLayout bottomMy;

  /**
   * The five views are stored as passed, in alphabetical order of field name, which is not the
   * layout order that MainBottomBindingImpl reads.
   */
  protected MainBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomFind, LinearLayout bottomHome, LinearLayout bottomMall,
      LinearLayout bottomMerchant, LinearLayout bottomMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFind = bottomFind;
    this.bottomHome = bottomHome;
    this.bottomMall = bottomMall;
    this.bottomMerchant = bottomMerchant;
    this.bottomMy = bottomMy;
  }

  @NonNull
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This fills in the default component. With attachToRoot false, root gives only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_bottom and returns the binding for its root.
    return ViewDataBinding.<MainBottomBinding>inflateInternal(inflater, R.layout.main_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<MainBottomBinding>inflateInternal(inflater, R.layout.main_bottom, null, false, component);
  }

  public static MainBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.main_bottom tree.
    return (MainBottomBinding)bind(component, view, R.layout.main_bottom);
  }
}
