/*
 * Concrete binding for ok_rich_text_edit_image_view. The layout names no child views and binds no
 * expressions, so only the root is mapped. The item variable is accepted through setVariable or
 * setItem and kept in mItem, but executeBindings never reads it. Each bind pass only clears the
 * dirty flags, so changing the item never changes the views.
 */
package com.zentarel.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentarel.base.BR;
import com.zentarel.base.widget.okrichtext.OkRichTextItem;

public class OkRichTextEditImageViewBindingImpl extends OkRichTextEditImageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child view has an id that Java needs, so mapBindings only has to return the root in
        // slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public OkRichTextEditImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot, which holds just the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OkRichTextEditImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the item flag in the mapping below, so a full invalidation marks only
                // that bit.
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
        // BR.item is the only variable id this layout knows; it is routed to setItem with an
        // unchecked cast.
        if (BR.item == variableId) {
            setItem((OkRichTextItem) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, which tells the caller
            // the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OkRichTextItem Item) {
        // Only stores the item; no flag is set and no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mItem = Item;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags, so hasPendingBindings is false after any pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): item
    flag mapping end*/
}
