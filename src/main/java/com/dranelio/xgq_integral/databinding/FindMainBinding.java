/*
 * Binds the find_main layout, exposing a title bar plus eleven LinearLayout entries (six card
 * tags, four school items and btnFapiao) as final fields. Static inflate overloads create the
 * views from find_main, and bind overloads wrap a view already inflated from it. All of them go
 * through ViewDataBinding, with the default DataBindingUtil component when none is passed.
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

import pers.lizechao.android_lib.ui.layout.OkTitleBarView;

public abstract class FindMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFapiao;

  @NonNull
  public final LinearLayout cardTag10;

  @NonNull
  public final LinearLayout cardTag11;

  @NonNull
  public final LinearLayout cardTag12;

  @NonNull
  public final LinearLayout cardTag13;

  @NonNull
  public final LinearLayout cardTag14;

  @NonNull
  public final LinearLayout cardTag9;

  @NonNull
  public final LinearLayout schoolBase;

  @NonNull
  public final LinearLayout schoolImages;

  @NonNull
  public final LinearLayout schoolSchedule;

  @NonNull
  public final LinearLayout schoolTeacher;

  @NonNull
  public final OkTitleBarView titleBarView;

  /**
   * Parameters come in alphabetical name order, with cardTag9 after cardTag14, so the subclass
   * passes its slots in that order rather than by slot number.
   */
  protected FindMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFapiao, LinearLayout cardTag10, LinearLayout cardTag11,
      LinearLayout cardTag12, LinearLayout cardTag13, LinearLayout cardTag14,
      LinearLayout cardTag9, LinearLayout schoolBase, LinearLayout schoolImages,
      LinearLayout schoolSchedule, LinearLayout schoolTeacher, OkTitleBarView titleBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFapiao = btnFapiao;
    this.cardTag10 = cardTag10;
    this.cardTag11 = cardTag11;
    this.cardTag12 = cardTag12;
    this.cardTag13 = cardTag13;
    this.cardTag14 = cardTag14;
    this.cardTag9 = cardTag9;
    this.schoolBase = schoolBase;
    this.schoolImages = schoolImages;
    this.schoolSchedule = schoolSchedule;
    this.schoolTeacher = schoolTeacher;
    this.titleBarView = titleBarView;
  }

  @NonNull
  public static FindMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, attachToRoot decides whether the new root is added to it; the layout id is
    // always find_main.
    return ViewDataBinding.<FindMainBinding>inflateInternal(inflater, R.layout.find_main, root, attachToRoot, component);
  }

  @NonNull
  public static FindMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<FindMainBinding>inflateInternal(inflater, R.layout.find_main, null, false, component);
  }

  public static FindMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from find_main.
    return (FindMainBinding)bind(component, view, R.layout.find_main);
  }
}
