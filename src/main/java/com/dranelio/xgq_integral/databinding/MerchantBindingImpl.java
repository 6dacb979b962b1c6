/*
 * Connects the merchant layout's FrameLayout root and its three views to the binding fields, then
 * tracks pending work with one dirty flag. Construction maps the tree, tags the root and calls
 * invalidateAll to request a rebind. When the rebind runs, executeBindings just zeroes the flag,
 * because the layout binds no expressions.
 */
package com.dranelio.xgq_integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public class MerchantBindingImpl extends MerchantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id values to array slots: the page state view to 1, the web view to 2 and the
        // title bar to 3, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageStateView, 1);
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.titleBarView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MerchantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots, one for the root plus one for each of the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MerchantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots 1, 3, 2 into the page state, title bar and web view order that
        // MerchantBinding's constructor declares.
        super(bindingComponent, root, 0
            , (pers.lizechao.android_lib.ui.widget.PageStateView) bindings[1]
            , (pers.lizechao.android_lib.ui.layout.OkTitleBarView) bindings[3]
            , (com.zentarel.base.widget.x5web.X5WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root FrameLayout before setRootTag marks it as belonging
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones flag to 0x1 under the lock, and requestRebind then
                // schedules the pass that clears it.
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
            // Nothing is stored, and true is returned for every id.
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
