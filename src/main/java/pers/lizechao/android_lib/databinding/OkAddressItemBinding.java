/*
 * Gives typed access to the address item layout: its TextView tvAddress and one bindable
 * OptionDataSet variable named adress. The inflate overloads build R.layout.ok_address_item, and
 * the bind overloads wrap an existing tree. Overloads without a component use the default
 * component. The subclass constructor supplies tvAddress, and the subclass also implements
 * setAdress. getAdress returns whatever value is held in mAdress.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import pers.lizechao.android_lib.R;

public abstract class OkAddressItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass mapped by id.
     */
    @NonNull
    public final TextView tvAddress;
    @Bindable
    protected OptionDataSet mAdress;

    protected OkAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
    }

    /**
     * setVariable in the concrete class forwards to this method when it receives the BR.adress id.
     */
    public abstract void setAdress(@Nullable OptionDataSet adress);

    @Nullable
    public OptionDataSet getAdress() {
        // Returns null until setAdress has been called.
        return mAdress;
    }

    @NonNull
    public static OkAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds R.layout.ok_address_item and returns the binding the library creates for it.
        return ViewDataBinding.<OkAddressItemBinding>inflateInternal(inflater, R.layout.ok_address_item, root, attachToRoot, component);
    }
    @NonNull
    public static OkAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller attaches the row to a container.
        return ViewDataBinding.<OkAddressItemBinding>inflateInternal(inflater, R.layout.ok_address_item, null, false, component);
    }
    public static OkAddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OkAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an address item.
        return (OkAddressItemBinding) bind(component, view, R.layout.ok_address_item);
    }
}
