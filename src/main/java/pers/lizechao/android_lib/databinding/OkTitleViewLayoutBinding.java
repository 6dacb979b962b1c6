/*
 * Declares the binding type for ok_title_view_layout: a back area, a left image and its text, a
 * right image, a right container, right text, title text and the root title container, plus an
 * observable TitleData variable. Subclasses implement setTitleData to store the value, observe it
 * and schedule a rebind. getTitleData returns whatever was last stored. The static inflate and
 * bind overloads fill in the default DataBindingComponent and let ViewDataBinding create or attach
 * the concrete binding.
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
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.layout.TitleData;

public abstract class OkTitleViewLayoutBinding extends ViewDataBinding {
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
    @Bindable
    protected TitleData mTitleData;
    /**
     * Views arrive already located by the subclass. _localFieldCount tells the base class how many
     * observable objects the subclass tracks.
     */
    protected OkTitleViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLayout
        , ImageView leftImg
        , TextView leftImgText
        , ImageView rightImg
        , FrameLayout rightLayout
        , TextView rightText
        , TextView title
        , FrameLayout titleContent
    ) {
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
    @Nullable
    public TitleData getTitleData() {
        return mTitleData;
    }
    /**
     * @param titleData The new value, or {@code null} to remove it.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);
    @NonNull
    public static OkTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ok_title_view_layout and returns the binding created for it, attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.<OkTitleViewLayoutBinding>inflateInternal(inflater, R.layout.ok_title_view_layout, root, attachToRoot, component);
    }
    @NonNull
    public static OkTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent, so the returned root view is detached.
        return ViewDataBinding.<OkTitleViewLayoutBinding>inflateInternal(inflater, R.layout.ok_title_view_layout, null, false, component);
    }
    public static OkTitleViewLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static OkTitleViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout in its binding, using the given component.
        return (OkTitleViewLayoutBinding)bind(component, view, R.layout.ok_title_view_layout);
    }
}
