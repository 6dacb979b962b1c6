/*
 * Wraps the main layout: a root LinearLayout holding an included main_bottom layout and a content
 * FrameLayout. The IncludedLayouts table lets mapBindings place the included layout's
 * MainBottomBinding in slot 1, and the constructor links it as a contained binding. Invalidation,
 * pending checks, lifecycle owner and binding passes are all forwarded to that child. Two dirty
 * bits are kept: 0x1 for a change reported by the child and 0x2 for a full invalidate.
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

public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 3 entries, the same as the bindings array. setIncludes says that view 0,
        // the root, contains one include named main_bottom, placed in slot 1 and inflated from
        // R.layout.main_bottom.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"main_bottom"}, new int[] {1}, new int[] {R.layout.main_bottom});
        sViewsWithIds = new SparseIntArray();
        // content takes slot 2 because slot 1 is already held by the include.
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root, the include and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (MainBottomBinding) bindings[1]
            );
        // This links the included binding to this one. It must happen before invalidateAll below,
        // which uses mainBottomInclude.
        setContainedBinding(this.mainBottomInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. Bit 0x1 is kept for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call rebinds both layouts.
        mainBottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included one has dirty flags.
        if (mainBottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing, since there are no variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        mainBottomInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainBottomInclude((MainBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainBottomInclude(MainBottomBinding MainBottomInclude, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true. For example, an all-fields change
        // with flags at 0 leaves them at 0x1, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, then the child is bound through executeBindingsOn. The
            // pass has no values of its own to set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainBottomInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
