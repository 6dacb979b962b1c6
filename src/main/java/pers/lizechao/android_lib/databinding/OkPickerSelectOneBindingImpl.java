/*
 * Binds a layout whose root LinearLayout holds an included top-bar layout and a PickerView, with
 * no variables of its own. The constructor maps the view tree into three slots, hands the picker
 * and the nested top-bar binding to the base class, and marks itself dirty. Invalidation,
 * pending-binding checks, the lifecycle owner and binding execution are each passed on to the
 * nested top-bar binding, so parent and child stay in step.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pers.lizechao.android_lib.BR;
import pers.lizechao.android_lib.R;

public class OkPickerSelectOneBindingImpl extends OkPickerSelectOneBinding {

    /**
     * Slot 0, the root, includes ok_picker_topbar, and that layout's binding is stored in slot 1;
     * three slots in total.
     */
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"ok_picker_topbar"}, new int[] {1}, new int[] {R.layout.ok_picker_topbar});
        // The picker has an id but no binding expression, so it is found by id and stored in slot
        // 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pickerview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OkPickerSelectOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private OkPickerSelectOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the nested top-bar binding, is observed as field 0, so its changes mark
        // this binding dirty.
        super(bindingComponent, root, 1
            , (org.jaaksi.pickerview.widget.PickerView) bindings[2]
            , (pers.lizechao.android_lib.databinding.OkPickerTopbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, then setRootTag associates the root
        // view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind. The child is invalidated as well because its
                // bindings run from this binding's executeBindings.
                mDirtyFlags = 0x2L;
        }
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((pers.lizechao.android_lib.databinding.OkPickerTopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(pers.lizechao.android_lib.databinding.OkPickerTopbarBinding Topbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 records that the top bar reported a change to all of its properties.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included top bar after this binding's own flags are
        // cleared.
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topbar
        flag 1 (0x2L): null
    flag mapping end*/
}
