/*
 * Fills the app_web_view binding. A static table assigns the title bar, page state view and
 * container to slots 1 to 3, mapBindings collects them from the root into an array, and the
 * private constructor casts each slot to its parent field. Nothing is bound to variables, so
 * binding only clears a single dirty bit.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;

public class AppWebViewBindingImpl extends AppWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBarView, 1);
        sViewsWithIds.put(R.id.pageStateView, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order of container, page state view, then title
        // bar, which is why the slots read 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (pers.lizechao.android_lib.ui.widget.PageStateView) bindings[2]
            , (pers.lizechao.android_lib.ui.layout.TitleBarView) bindings[1]
            );
        // Slot 0 is the root, a LinearLayout here; its tag is cleared and setRootTag then links
        // the binding to the root view.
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
        // No variables exist in this layout, so any id returns true without storing anything.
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
