/*
 * Exposes the save button and map view of the merchant address layout as typed fields, and
 * provides inflate and bind factories for R.layout.merchant_apply_address. The two-argument
 * inflate overloads add the default component and forward to the deprecated ones, which call
 * inflateInternal; the bind pair works the same way through ViewDataBinding.bind. The concrete
 * subclass locates both views and hands them to the protected constructor.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.dranelio.xgq_integral.R;

public abstract class MerchantApplyAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final MapView map;

  /**
   * Receives the button first and the map second; a subclass must pass them in that order or the
   * casts it made will be stored under the wrong names.
   */
  protected MerchantApplyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.map = map;
  }

  @NonNull
  public static MerchantApplyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null when none
    // was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantApplyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MerchantApplyAddressBinding>inflateInternal(inflater, R.layout.merchant_apply_address, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantApplyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantApplyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the result must be added to
    // a container by the caller.
    return ViewDataBinding.<MerchantApplyAddressBinding>inflateInternal(inflater, R.layout.merchant_apply_address, null, false, component);
  }

  public static MerchantApplyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantApplyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.merchant_apply_address.
    return (MerchantApplyAddressBinding)bind(component, view, R.layout.merchant_apply_address);
  }
}
