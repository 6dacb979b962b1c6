/*
 * Declares the binding type for sticky_recycler_view_real_layout, with no variables. It exposes a
 * HeadFootRecycleView and the LinearLayout that holds the sticky view as final fields. The static
 * inflate and bind overloads fill in the default DataBindingComponent and let ViewDataBinding
 * create or attach the concrete binding for this layout, which supplies the two views through the
 * constructor.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.widget.HeadFootRecycleView;

public abstract class StickyRecyclerViewRealLayoutBinding extends ViewDataBinding {
    @NonNull
    public final HeadFootRecycleView headFootRecycleView;
    @NonNull
    public final LinearLayout stickyViewParent;
    /**
     * Called by the concrete subclass with views it has already located. _localFieldCount is that
     * subclass's number of observed objects.
     */
    protected StickyRecyclerViewRealLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeadFootRecycleView headFootRecycleView
        , LinearLayout stickyViewParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headFootRecycleView = headFootRecycleView;
        this.stickyViewParent = stickyViewParent;
    }
    @NonNull
    public static StickyRecyclerViewRealLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StickyRecyclerViewRealLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. The view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<StickyRecyclerViewRealLayoutBinding>inflateInternal(inflater, R.layout.sticky_recycler_view_real_layout, root, attachToRoot, component);
    }
    @NonNull
    public static StickyRecyclerViewRealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StickyRecyclerViewRealLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent's layout parameters are applied and the root is
        // returned detached.
        return ViewDataBinding.<StickyRecyclerViewRealLayoutBinding>inflateInternal(inflater, R.layout.sticky_recycler_view_real_layout, null, false, component);
    }
    public static StickyRecyclerViewRealLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static StickyRecyclerViewRealLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an existing view of this layout through the given component.
        return (StickyRecyclerViewRealLayoutBinding)bind(component, view, R.layout.sticky_recycler_view_real_layout);
    }
}
