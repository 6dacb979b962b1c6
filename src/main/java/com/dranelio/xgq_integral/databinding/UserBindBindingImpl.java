/*
 * Binds the user bind layout: one tree walk locates ten views under a LinearLayout root, and a
 * merchant value can be set through setVariable or setMerchant. The constructor ends with
 * invalidateAll, which sets the dirty flag and schedules a rebind; executeBindings then clears the
 * flag. Setting the merchant stores the reference only; it neither changes the flag nor schedules
 * a rebind.
 */
package com.dranelio.xgq_integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.BR;
import com.dranelio.xgq_integral.R;

public class UserBindBindingImpl extends UserBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each of the ten view ids a slot from 1 to 10 in the array mapBindings returns;
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.titleBarView, 1);
        sViewsWithIds.put(R.id.box_so_agent, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.send_code, 5);
        sViewsWithIds.put(R.id.btn_skip, 6);
        sViewsWithIds.put(R.id.box_agent_info, 7);
        sViewsWithIds.put(R.id.img_schoolname_right, 8);
        sViewsWithIds.put(R.id.btn_up, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, one for the root plus one for each of the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's order, not in slot order: 7 and 2 (the
        // two boxes) come first, and 1 (the title bar) comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (pers.lizechao.android_lib.ui.layout.TitleBarView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than the 0x1 used by the other layouts; executeBindings
                // clears every bit, whichever is set.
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
        // Matches only the merchant variable id, casts the value to MerchantBase and stores it; a
        // value of another type throws ClassCastException.
        if (BR.merchant == variableId) {
            setMerchant((com.dranelio.xgq_integral.model.MerchantBase) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller learns that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchant(@Nullable com.dranelio.xgq_integral.model.MerchantBase Merchant) {
        // Stores the reference only, with no dirty bit and no rebind, so the views are not
        // refreshed by this call.
        this.mMerchant = Merchant;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated from mMerchant here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
