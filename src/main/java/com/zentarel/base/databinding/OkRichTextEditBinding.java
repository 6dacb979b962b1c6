/*
 * Abstract binding for the ok_rich_text_edit layout, which exposes its okMain LinearLayout to
 * callers. Its static factories either inflate the layout or bind a view that is already inflated.
 * Every path passes the layout id to ViewDataBinding's inflateInternal or bind, using
 * DataBindingUtil's default component unless one is given. The concrete work lives in
 * OkRichTextEditBindingImpl.
 */
package com.zentarel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentarel.base.R;

public abstract class OkRichTextEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout okMain;

  protected OkRichTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout okMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okMain = okMain;
  }

  @NonNull
  public static OkRichTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil, then delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @MainThread
  @Deprecated
  public static OkRichTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation: with attachToRoot true and a non-null root,
    // the new view is added to root.
    return ViewDataBinding.<OkRichTextEditBinding>inflateInternal(inflater, R.layout.ok_rich_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static OkRichTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @MainThread
  @Deprecated
  public static OkRichTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<OkRichTextEditBinding>inflateInternal(inflater, R.layout.ok_rich_text_edit, null, false, component);
  }

  public static OkRichTextEditBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OkRichTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (OkRichTextEditBinding)bind(component, view, R.layout.ok_rich_text_edit);
  }
}
