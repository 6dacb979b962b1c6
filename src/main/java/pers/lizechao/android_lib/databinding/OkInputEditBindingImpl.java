/*
 * Binds a layout made of an included top bar and two EditText fields, and keeps the top bar's
 * binding in step with its own. The constructor maps the view tree into a four-slot array, hands
 * the slots to the base class, registers the top bar as a contained binding, then marks everything
 * dirty. Pending work is tracked as bits in mDirtyFlags. Invalidation, pending checks, the
 * lifecycle owner and rebinds are each passed on to the top bar, and a whole-binding change in the
 * top bar sets bit 0x1.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pers.lizechao.android_lib.BR;
import pers.lizechao.android_lib.R;

public class OkInputEditBindingImpl extends OkInputEditBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(4);
        // Slot 0, the root, contains one include: the ok_picker_topbar layout, whose binding lands
        // in slot 1 of the four-slot array.
        includes.setIncludes(0, new String[] {"ok_picker_topbar"}, new int[] {1}, new int[] {R.layout.ok_picker_topbar});
        viewsWithIds = new SparseIntArray();
        // Views found by id go to fixed slots, 2 and 3 for the two edit fields, which the casts in
        // the private constructor depend on.
        viewsWithIds.put(R.id.txt_edit, 2);
        viewsWithIds.put(R.id.txt_edit_multi_line, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OkInputEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout, the top bar binding and the two edit fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private OkInputEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the top bar at local id 0, and onFieldChange sends that id
        // to onChangeTopbar.
        super(bindingComponent, root, 1
            , (pers.lizechao.android_lib.databinding.OkPickerTopbarBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // This must come after super, which is what sets topbar. Registering it as contained lets
        // the top bar's changes reach this binding.
        setContainedBinding(this.topbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which replaces any bits already pending. The top bar is
                // invalidated separately on the next line.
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
        // Pending work in the top bar counts as pending here, even when this binding's own flags
        // are 0.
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
        // Passed on so the included top bar observes the same lifecycle as this binding.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((OkPickerTopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(OkPickerTopbarBinding Topbar, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and returns true. Any other field id
        // returns false, so no rebind follows.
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
            // The flags are cleared without being read because no expression here depends on them.
            // The top bar's own pending bindings run next.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topbar
        flag 1 (0x2L): null
    flag mapping end*/
}
