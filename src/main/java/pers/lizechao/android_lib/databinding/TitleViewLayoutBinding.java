/*
 * Base binding for the title_view_layout layout. It holds the eight views of that layout as public
 * final fields, along with the TitleData they display. The static inflate and bind methods pass
 * the layout resource to ViewDataBinding, which builds and returns the concrete subclass. That
 * subclass implements setTitleData to store the value in mTitleData and refresh the views.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.ui.layout.TitleData;

public abstract class TitleViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftImgText;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleContent;

  /**
   * Null until setTitleData is called; getTitleData returns it as is.
   */
  @Bindable
  protected TitleData mTitleData;

  /**
   * Subclasses look the views up in the inflated layout and pass them here in this order.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected TitleViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, ImageView leftImg, TextView leftImgText, ImageView rightImg,
      FrameLayout rightLayout, TextView rightText, TextView title, FrameLayout titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.leftImg = leftImg;
    this.leftImgText = leftImgText;
    this.rightImg = rightImg;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.title = title;
    this.titleContent = titleContent;
  }

  public abstract void setTitleData(TitleData titleData);

  public TitleData getTitleData() {
    return mTitleData;
  }

  @NonNull
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overload lets a caller pass one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleViewLayoutBinding>inflateInternal(inflater, pers.lizechao.android_lib.R.layout.title_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<TitleViewLayoutBinding>inflateInternal(inflater, pers.lizechao.android_lib.R.layout.title_view_layout, null, false, component);
  }

  @NonNull
  public static TitleViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from title_view_layout; the cast assumes the view came from
    // that layout.
    return (TitleViewLayoutBinding)bind(component, view, pers.lizechao.android_lib.R.layout.title_view_layout);
  }
}
