/*
 * Binds the address item layout. mapBindings puts the root LinearLayout in slot 0 and the TextView
 * with R.id.tv_address in slot 1. The TextView goes to the base class as tvAddress. setVariable
 * routes the BR.adress id to setAdress, which stores the OptionDataSet in mAdress. mDirtyFlags has
 * two bits: 0x1 for adress and 0x2 for a full invalidation. invalidateAll sets the second bit, and
 * executeBindings clears both. All flag access is synchronized on the instance.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pers.lizechao.android_lib.BR;
import pers.lizechao.android_lib.R;

public class OkAddressItemBindingImpl extends OkAddressItemBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Gives the view with id R.id.tv_address index 1 in the bindings array.
        viewsWithIds.put(R.id.tv_address, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OkAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: index 0 for the root and index 1 for the TextView from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private OkAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast to TextView and stored in the base class as tvAddress.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidation flag, and leaves the adress bit 0x1
                // clear. For example, after this call the flags equal 2, so hasPendingBindings
                // returns true.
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
        // Only the BR.adress id is accepted. Any other id leaves variableSet false and the binding
        // unchanged. A value that is not an OptionDataSet causes a ClassCastException when cast.
        if (BR.adress == variableId) {
            setAdress((org.jaaksi.pickerview.dataset.OptionDataSet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdress(@Nullable org.jaaksi.pickerview.dataset.OptionDataSet Adress) {
        // Stores the value that getAdress returns.
        this.mAdress = Adress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to super is 0,
        // so nothing reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets both bits, leaving hasPendingBindings false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adress
        flag 1 (0x2L): null
    flag mapping end*/
}
