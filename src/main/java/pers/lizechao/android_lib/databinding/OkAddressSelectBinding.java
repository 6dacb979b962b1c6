/*
 * Gives typed access to the address selection layout. It has three parts: a HeadFootRecycleView
 * list, a TabLayout, and the binding of an included picker top bar, exposed as topbar. The inflate
 * overloads build R.layout.ok_address_select, and the bind overloads wrap an existing tree. Each
 * overload without a component adds the default component and forwards. The protected constructor
 * receives all three parts from the concrete subclass and stores them in public final fields.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.widget.HeadFootRecycleView;

public abstract class OkAddressSelectBinding extends ViewDataBinding {
    /**
     * The list view, taken from the subclass's id map and fixed for the binding's lifetime.
     */
    @NonNull
    public final HeadFootRecycleView recycleView;
    /**
     * The tab strip, stored once by the constructor.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is the binding object of the included top bar, not a view. Its own views and its
     * rebinding are reached through it.
     */
    @NonNull
    public final OkPickerTopbarBinding topbar;

    /**
     * The arguments must arrive in this order (list, tabs, top bar), which is the order the
     * subclass passes them.
     */
    protected OkAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeadFootRecycleView recycleView
        , TabLayout tabLayout
        , OkPickerTopbarBinding topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.tabLayout = tabLayout;
        this.topbar = topbar;
    }

    @NonNull
    public static OkAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating this layout also inflates the included top bar, so topbar is filled in the
        // returned binding.
        return ViewDataBinding.<OkAddressSelectBinding>inflateInternal(inflater, R.layout.ok_address_select, root, attachToRoot, component);
    }
    @NonNull
    public static OkAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, with no parent layout params.
        return ViewDataBinding.<OkAddressSelectBinding>inflateInternal(inflater, R.layout.ok_address_select, null, false, component);
    }
    public static OkAddressSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OkAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of R.layout.ok_address_select.
        return (OkAddressSelectBinding) bind(component, view, R.layout.ok_address_select);
    }
}
