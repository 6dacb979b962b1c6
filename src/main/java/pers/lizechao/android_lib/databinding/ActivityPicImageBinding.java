/*
 * Data binding class for activity_pic_image with no fields: the public inflate and bind overloads
 * take the default component from DataBindingUtil and delegate to deprecated overloads that
 * inflate or bind this layout id through ViewDataBinding.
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

public abstract class ActivityPicImageBinding extends ViewDataBinding {

    protected ActivityPicImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params; true also adds the view to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPicImageBinding>inflateInternal(inflater, R.layout.activity_pic_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPicImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false return a detached view.
        return ViewDataBinding.<ActivityPicImageBinding>inflateInternal(inflater, R.layout.activity_pic_image, null, false, component);
    }
    public static ActivityPicImageBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless the app set one through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPicImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from activity_pic_image.
        return (ActivityPicImageBinding) bind(component, view, R.layout.activity_pic_image);
    }
}
