/*
 * Abstract binding for ok_rich_text_edit_text_view. It exposes the btnMvUp button image, the
 * editBox container and the menuBox container, plus one bindable item of type OkRichTextItem. The
 * static factories inflate the layout or bind an existing view through ViewDataBinding with the
 * layout id, using the default component unless one is given. The implementation fills the three
 * view fields from the mapped bindings and shows the item's info text.
 */
package com.zentarel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentarel.base.R;
import com.zentarel.base.widget.okrichtext.OkRichTextItem;

public abstract class OkRichTextEditTextViewBinding extends ViewDataBinding {
  /**
   * Taken from slot 3 of the mapped bindings, through the btn_mv_up id.
   */
  @NonNull
  public final ImageView btnMvUp;

  /**
   * Slot 0, the root of this layout, so it is also the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout editBox;

  /**
   * Slot 2, found through the menu_box id.
   */
  @NonNull
  public final LinearLayout menuBox;

  /**
   * The item whose info text the layout shows; it is null until setItem is called.
   */
  @Bindable
  protected OkRichTextItem mItem;

  protected OkRichTextEditTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnMvUp, LinearLayout editBox, LinearLayout menuBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMvUp = btnMvUp;
    this.editBox = editBox;
    this.menuBox = menuBox;
  }

  /**
   * In the implementation this stores the item, marks it dirty, fires BR.item and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable OkRichTextItem item);

  @Nullable
  public OkRichTextItem getItem() {
    return mItem;
  }

  @NonNull
  public static OkRichTextEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @MainThread
  @Deprecated
  public static OkRichTextEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through: when attachToRoot is true and root is non-null,
    // the view is added to root.
    return ViewDataBinding.<OkRichTextEditTextViewBinding>inflateInternal(inflater, R.layout.ok_rich_text_edit_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static OkRichTextEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @MainThread
  @Deprecated
  public static OkRichTextEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout params from the XML root are
    // not resolved against a parent.
    return ViewDataBinding.<OkRichTextEditTextViewBinding>inflateInternal(inflater, R.layout.ok_rich_text_edit_text_view, null, false, component);
  }

  public static OkRichTextEditTextViewBinding bind(@NonNull View view) {
    // Default-component shortcut for bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OkRichTextEditTextViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id on the view.
    return (OkRichTextEditTextViewBinding)bind(component, view, R.layout.ok_rich_text_edit_text_view);
  }
}
