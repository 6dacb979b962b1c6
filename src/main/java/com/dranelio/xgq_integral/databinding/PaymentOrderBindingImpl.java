/*
 * Connects a payment-order screen's views to a PaymentOrder value. The constructor locates ten
 * views. setOrder stores the order and marks it dirty, and executeBindings later copies the
 * order's number, pay type name and pay type info into three text views. All coordination passes
 * through mDirtyFlags, which is read and written under the instance lock: bit 0x1 means the order
 * was replaced and bit 0x2 means a full refresh was requested. Nothing here reacts to changes made
 * inside an order object after it is set, because onFieldChange ignores every field.
 */
package com.dranelio.xgq_integral.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.BR;
import com.dranelio.xgq_integral.R;

public class PaymentOrderBindingImpl extends PaymentOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each view that has an id but no bound expression a fixed slot in the bindings
        // array. Slots 0 to 3 stay free for the tagged root and the three bound text views, so the
        // highest slot is 9 and mapBindings is asked for 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBarView, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.btn_alipay, 6);
        sViewsWithIds.put(R.id.btn_weixin, 7);
        sViewsWithIds.put(R.id.btn_integral, 8);
        sViewsWithIds.put(R.id.btn_money, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PaymentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UseSparseArrays")
    private PaymentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order (6, 8, 9, 7,
        // 4, 5). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (pers.lizechao.android_lib.ui.layout.TitleBarView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that let mapBindings find this view. The same is
        // done for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues a first pass so the three text views are written even if setOrder is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. 0x2 alone still passes
                // the 0x3 test in executeBindings, so every bound view is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the order id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.order == variableId) {
            setOrder((com.dranelio.xgq_integral.model.PaymentOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.dranelio.xgq_integral.model.PaymentOrder Order) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change first. requestRebind then queues
        // executeBindings instead of touching views now, so several setOrder calls made before the
        // pass runs collapse into one update.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setOrder that lands during this pass
        // sets 0x1 again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderNumber = null;
        com.dranelio.xgq_integral.model.PaymentOrder order = mOrder;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderPayTypeName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderPayTypeInfo = null;
        com.dranelio.xgq_integral.model.PaymentOrder.OrderBean androidxDatabindingViewDataBindingSafeUnboxOrder1Order = null;

        // 0x3 covers both the order bit and the refresh bit. After setOrder the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the values are read. A null order or a null getOrder() leaves all
        // three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxOrder1Order = order != null ? order.getOrder() : null;
            androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderNumber = androidxDatabindingViewDataBindingSafeUnboxOrder1Order != null ? androidxDatabindingViewDataBindingSafeUnboxOrder1Order.getOrderNumber() : null;
            androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderPayTypeName = androidxDatabindingViewDataBindingSafeUnboxOrder1Order != null ? androidxDatabindingViewDataBindingSafeUnboxOrder1Order.getPayTypeName() : null;
            androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderPayTypeInfo = androidxDatabindingViewDataBindingSafeUnboxOrder1Order != null ? androidxDatabindingViewDataBindingSafeUnboxOrder1Order.getPayTypeInfo() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three strings, null ones included, go through DataBindAdapterUtils.setText
            // rather than TextView.setText.
            pers.lizechao.android_lib.utils.DataBindAdapterUtils.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderNumber);
            pers.lizechao.android_lib.utils.DataBindAdapterUtils.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderPayTypeName);
            pers.lizechao.android_lib.utils.DataBindAdapterUtils.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxOrder1OrderOrderPayTypeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
