/*
 * Finds the transaction layout's root FrameLayout and three id'd views and passes those three to
 * TransactionBinding. Construction maps the views, clears the root's tag, stores the binding on
 * the root and requests a first pass. No values are bound, so each pass only clears mDirtyFlags.
 * The views are then driven directly by callers.
 */
package com.dranelio.xgq_integral.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public class TransactionBindingImpl extends TransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the ids take 1 to 3, so mapBindings is asked for 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageStateView, 1);
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.titleBarView, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UseSparseArrays")
    private TransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: pageStateView from 1, titleBarView
        // from 3, web from 2. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (pers.lizechao.android_lib.ui.widget.PageStateView) bindings[1]
            , (pers.lizechao.android_lib.ui.layout.OkTitleBarView) bindings[3]
            , (com.zentarel.base.widget.x5web.X5WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It stays set until executeBindings runs.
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
        // Nothing is stored; the id and value are ignored.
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
            // The pass only clears the flags, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
