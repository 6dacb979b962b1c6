/*
 * Binds the payment order screen, which has four payment choice buttons, a title bar and a price
 * text, and also holds a bindable PaymentOrder. Views are fixed at construction, while the order
 * is held in mOrder; setOrder is abstract, so the subclass decides how setting an order updates
 * the views. The static factories inflate or bind R.layout.payment_order and return a binding of
 * this type.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.model.PaymentOrder;

import pers.lizechao.android_lib.ui.layout.TitleBarView;

public abstract class PaymentOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAlipay;

  @NonNull
  public final TextView btnIntegral;

  @NonNull
  public final TextView btnMoney;

  @NonNull
  public final TextView btnWeixin;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvPrice;

  /**
   * Null until setOrder is first called, and getOrder returns whatever value was last stored here.
   */
  @Bindable
  protected PaymentOrder mOrder;

  /**
   * Takes the six views in a fixed order (Alipay, integral, money, WeChat buttons, then title bar
   * and price); a subclass must keep that order when passing mapped views.
   */
  protected PaymentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAlipay, TextView btnIntegral, TextView btnMoney, TextView btnWeixin,
      TitleBarView titleBarView, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlipay = btnAlipay;
    this.btnIntegral = btnIntegral;
    this.btnMoney = btnMoney;
    this.btnWeixin = btnWeixin;
    this.titleBarView = titleBarView;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by the subclass, which is expected to store the order in mOrder and schedule a
   * rebind so the views reflect it.
   */
  public abstract void setOrder(@Nullable PaymentOrder order);

  @Nullable
  public PaymentOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static PaymentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentOrderBinding>inflateInternal(inflater, R.layout.payment_order, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the tree with no parent and no attaching; the caller must add the root view to the
    // hierarchy.
    return ViewDataBinding.<PaymentOrderBinding>inflateInternal(inflater, R.layout.payment_order, null, false, component);
  }

  public static PaymentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.payment_order.
    return (PaymentOrderBinding)bind(component, view, R.layout.payment_order);
  }
}
