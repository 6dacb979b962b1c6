/*
 * Gives typed entry points to the popup-window dialog layout. The inflate overloads build a new
 * view tree from R.layout.dialog_pic_img_popupwindow_layout, and the bind overloads wrap a view
 * tree that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes an Object component.
 * Those overloads hand the layout id to ViewDataBinding, which builds the concrete binding. The
 * class declares no view fields, so callers reach the views only through getRoot().
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;

public abstract class DialogPicImgPopupwindowLayoutBinding extends ViewDataBinding {

    protected DialogPicImgPopupwindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPicImgPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPicImgPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for that
        // layout id, typed as this class.
        return ViewDataBinding.<DialogPicImgPopupwindowLayoutBinding>inflateInternal(inflater, R.layout.dialog_pic_img_popupwindow_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPicImgPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPicImgPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag leave the new view tree detached and without
        // parent layout params.
        return ViewDataBinding.<DialogPicImgPopupwindowLayoutBinding>inflateInternal(inflater, R.layout.dialog_pic_img_popupwindow_layout, null, false, component);
    }
    public static DialogPicImgPopupwindowLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPicImgPopupwindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout. The layout id lets the library
        // choose the matching binding class.
        return (DialogPicImgPopupwindowLayoutBinding) bind(component, view, R.layout.dialog_pic_img_popupwindow_layout);
    }
}
