/*
 * Abstract binding for the ok_rich_text_edit_image_view layout. It holds one bindable item
 * variable of type OkRichTextItem, which subclasses set through setItem. The static factories
 * inflate that layout or bind an existing view; each one ends in ViewDataBinding's inflateInternal
 * or bind with the layout id, using the default component unless one is passed. getItem returns
 * whatever setItem last stored, or null before that.
 */
package com.zentarel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentarel.base.R;
import com.zentarel.base.widget.okrichtext.OkRichTextItem;

public abstract class OkRichTextEditImageViewBinding extends ViewDataBinding {
  /**
   * Backing field for the layout's item variable; it is null until setItem is called.
   */
  @Bindable
  protected OkRichTextItem mItem;

  protected OkRichTextEditImageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each implementation decides whether storing the item also marks the bindings dirty; the
   * image-view implementation only stores it.
   */
  public abstract void setItem(@Nullable OkRichTextItem item);

  @Nullable
  public OkRichTextItem getItem() {
    return mItem;
  }

  @NonNull
  public static OkRichTextEditImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @MainThread
  @Deprecated
  public static OkRichTextEditImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<OkRichTextEditImageViewBinding>inflateInternal(inflater, R.layout.ok_rich_text_edit_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static OkRichTextEditImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @MainThread
  @Deprecated
  public static OkRichTextEditImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to add the returned root view
    // itself.
    return ViewDataBinding.<OkRichTextEditImageViewBinding>inflateInternal(inflater, R.layout.ok_rich_text_edit_image_view, null, false, component);
  }

  public static OkRichTextEditImageViewBinding bind(@NonNull View view) {
    // Uses the default component, like the other shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OkRichTextEditImageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding registered for this layout id on the view and casts it to this type.
    return (OkRichTextEditImageViewBinding)bind(component, view, R.layout.ok_rich_text_edit_image_view);
  }
}
