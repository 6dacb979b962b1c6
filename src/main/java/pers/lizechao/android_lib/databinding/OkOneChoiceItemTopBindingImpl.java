/*
 * Shows the name string in the layout's single TextView. setName, called directly or through
 * setVariable with BR.name, stores the value, sets bit 0x1, notifies listeners and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock,
 * then writes the name with DataBindAdapterUtils.setText when either bit was set.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pers.lizechao.android_lib.BR;
import pers.lizechao.android_lib.utils.DataBindAdapterUtils;

public class OkOneChoiceItemTopBindingImpl extends OkOneChoiceItemTopBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No includes and no id lookups are needed: the root TextView in slot 0 is the only bound
        // view.
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public OkOneChoiceItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private OkOneChoiceItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones flags from the field initializer for 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.name is accepted. Other ids return false without changes, and a non-String value
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // OR leaves a pending 0x2 from invalidateAll in place, so a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a setName that lands afterwards pending for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        // Mask 0x3 tests both bits: 0x1 & 0x3 = 1 after setName, and 0x2 & 0x3 = 2 after
        // invalidateAll. Either case writes the text, and a null name is passed as null.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindAdapterUtils.setText(this.mboundView0, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
