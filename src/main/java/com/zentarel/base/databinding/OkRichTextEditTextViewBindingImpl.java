/*
 * Concrete binding for ok_rich_text_edit_text_view, and the only one of these layouts with an
 * expression: the unnamed TextView shows item.info. setItem records a dirty bit and schedules a
 * rebind. executeBindings then takes and clears the flags under the lock, reads the info from the
 * current item and passes it to DataBindAdapterUtils.setText. Construction maps four slots, hands
 * three views to the parent, tags them and invalidates everything.
 */
package com.zentarel.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentarel.base.BR;
import com.zentarel.base.R;
import com.zentarel.base.widget.okrichtext.OkRichTextItem;

import pers.lizechao.android_lib.utils.DataBindAdapterUtils;

public class OkRichTextEditTextViewBindingImpl extends OkRichTextEditTextViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // menu_box and btn_mv_up get slots 2 and 3. Slots 0 and 1 go to the root editBox and the
        // TextView tagged for the expression, hence 4 slots in total.
        sViewsWithIds.put(R.id.menu_box, 2);
        sViewsWithIds.put(R.id.btn_mv_up, 3);
    }
    @NonNull
    private final TextView mboundView1;

    public OkRichTextEditTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OkRichTextEditTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the parent constructor: btnMvUp from slot 3, editBox from slot 0
        // and menuBox from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            );
        // editBox is the root; its tag is cleared and setRootTag below then attaches this binding
        // to it.
        this.editBox.setTag(null);
        // This TextView has no id; it is found through its binding tag, which is cleared once it
        // is captured.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 (null) bit, yet executeBindings tests 0x3, so a full
                // invalidation still refreshes the text.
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
        // BR.item is the only known variable; any other id returns false without changing
        // anything.
        if (BR.item == variableId) {
            setItem((OkRichTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OkRichTextItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item dirty under the same lock executeBindings uses, so a change made
            // during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.item on this binding before the rebind happens.
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of running it now, so several changes in a row give
        // one pass.
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock; anything set after this
            // point triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemInfo = null;
        // Read once into a local, so the whole pass works with one item even if setItem runs again
        // meanwhile.
        OkRichTextItem item = mItem;

        // 0x3 covers a changed item (0x1) and a full invalidation (0x2). For example, after
        // setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the text is updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemInfo null, and that null is passed on to setText as the
                // text value.
                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same mask as above, so the text is written whenever the item or the whole binding
            // was invalidated, even if itemInfo is null.
            DataBindAdapterUtils.setText(this.mboundView1, itemInfo);
        }
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
