/*
 * Gives typed entry points to the album item layout, for example for list rows. The inflate
 * overloads create R.layout.item_album_layout either under a parent or detached. The bind
 * overloads wrap a view that already exists. Overloads without a component call
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take one, and those forward
 * to ViewDataBinding. The class adds no view fields, so the concrete subclass decides everything
 * the binding does.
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

public abstract class ItemAlbumLayoutBinding extends ViewDataBinding {

    protected ItemAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local field count is passed through unchanged. This class adds no state of its own.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose root is the inflated album item. If attachToRoot is true, that
        // root is already inside the root parent.
        return ViewDataBinding.<ItemAlbumLayoutBinding>inflateInternal(inflater, R.layout.item_album_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated row receives no layout params from a container until
        // the caller attaches it.
        return ViewDataBinding.<ItemAlbumLayoutBinding>inflateInternal(inflater, R.layout.item_album_layout, null, false, component);
    }
    public static ItemAlbumLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view that was inflated from this layout. It does not inflate anything
        // new.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlbumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create. The cast fails if view
        // came from a different layout.
        return (ItemAlbumLayoutBinding) bind(component, view, R.layout.item_album_layout);
    }
}
