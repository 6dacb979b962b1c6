/*
 * Builds the find_main binding from an inflated root. The static table gives each of twelve view
 * ids a slot from 1 to 12, and mapBindings places those views and the root (slot 0) into a
 * 13-entry array. The private constructor then casts each slot into the matching parent field. No
 * variables or observed fields exist, so rebinding only sets and clears one dirty bit.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public class FindMainBindingImpl extends FindMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from field order: school_teacher is 8 and school_schedule 9, and
        // card_tag13 and card_tag14 sit at 10 and 11 after the school items.
        sViewsWithIds.put(R.id.titleBarView, 1);
        sViewsWithIds.put(R.id.card_tag9, 2);
        sViewsWithIds.put(R.id.card_tag10, 3);
        sViewsWithIds.put(R.id.card_tag11, 4);
        sViewsWithIds.put(R.id.card_tag12, 5);
        sViewsWithIds.put(R.id.school_base, 6);
        sViewsWithIds.put(R.id.school_images, 7);
        sViewsWithIds.put(R.id.school_teacher, 8);
        sViewsWithIds.put(R.id.school_schedule, 9);
        sViewsWithIds.put(R.id.card_tag13, 10);
        sViewsWithIds.put(R.id.card_tag14, 11);
        sViewsWithIds.put(R.id.btn_fapiao, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FindMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 entries cover the root at index 0 and the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FindMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so the indices jump; for example,
        // btnFapiao takes slot 12 and cardTag9 slot 2. Since eleven slots hold LinearLayouts, a
        // swapped index among them would not fail the cast but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (pers.lizechao.android_lib.ui.layout.OkTitleBarView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
