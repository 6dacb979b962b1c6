/*
 * Concrete binding for the sticky recycler layout: it finds the recycler view and the sticky
 * parent by id, keeps the FrameLayout root, and has no variables, observed objects or expressions.
 * Construction sets one dirty flag and requests a rebind. executeBindings only clears that flag,
 * so hasPendingBindings becomes false after the first pass.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pers.lizechao.android_lib.R;

public class StickyRecyclerViewRealLayoutBindingImpl extends StickyRecyclerViewRealLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No includes. Slot 0 holds the root, slot 1 the recycler view and slot 2 the sticky
        // parent, three slots in all.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headFootRecycleView, 1);
        viewsWithIds.put(R.id.stickyViewParent, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public StickyRecyclerViewRealLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private StickyRecyclerViewRealLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pers.lizechao.android_lib.ui.widget.HeadFootRecycleView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1 and schedules the first binding pass, which has nothing to
        // write.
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
        // With no variables declared, every id is still answered with true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
