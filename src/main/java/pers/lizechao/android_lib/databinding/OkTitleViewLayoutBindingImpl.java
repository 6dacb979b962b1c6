/*
 * Pushes the fields of a TitleData object into the title bar's views. These are the title, left
 * label and right label text, a right image resource, and VISIBLE or GONE states for the back
 * area, left label, right image and right text. setTitleData registers the object for change
 * notifications and marks it wholly dirty. Later field changes on that object arrive through
 * onFieldChange and set one bit each. executeBindings snapshots and clears the bits, reads only
 * the TitleData fields whose bits are set, and writes only the matching views. Bit 9 (0x200)
 * stands for a full refresh and is part of every mask.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pers.lizechao.android_lib.BR;
import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.layout.TitleData;
import pers.lizechao.android_lib.utils.DataBindAdapterUtils;

public class OkTitleViewLayoutBindingImpl extends OkTitleViewLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views with binding expressions are found through their binding tags in slots 0 to 5. The
        // two views without expressions are found by id in slots 6 and 7.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.left_img, 6);
        viewsWithIds.put(R.id.right_layout, 7);
    }

    public OkTitleViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private OkTitleViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, observed-object slot 0, is the TitleData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the binding tags that mapBindings used to find these views.
        this.backLayout.setTag(null);
        this.leftImgText.setTag(null);
        this.rightImg.setTag(null);
        this.rightText.setTag(null);
        this.title.setTag(null);
        this.titleContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Because every update mask includes it, the next
                // executeBindings reads every TitleData field and writes every bound view.
                mDirtyFlags = 0x200L;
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
        // Only BR.titleData is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.titleData == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData TitleData) {
        // Moves the change listener from the previous TitleData to this one under local field 0,
        // so later field changes on it reach onFieldChange.
        updateRegistration(0, TitleData);
        this.mTitleData = TitleData;
        synchronized(this) {
            // Bit 0 is in every mask in executeBindings, so a new object refreshes all views, just
            // as 0x200 does.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the titleData property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.titleData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((TitleData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(TitleData TitleData, int fieldId) {
        // A change reported for all properties of the TitleData is treated like a replacement and
        // sets bit 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.back_layout_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.left_img_text) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.left_text_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.right_img_res_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.right_img_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.right_text) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.right_text_show) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when titleData is null or a field's bit is clear; in the clear case the
        // matching view is not written either. With a null titleData, strings stay null, the
        // resource id stays 0 and every flag is false, so each optional view becomes GONE.
        int rightTextVisibility = 0;
        java.lang.String titleValue = null;
        java.lang.String rightTextValue = null;
        java.lang.String leftImgTextValue = null;
        boolean propertyRightTextShow = false;
        int rightImgVisibility = 0;
        int leftImgTextVisibility = 0;
        int backLayoutVisibility = 0;
        int rightImgResId = 0;
        boolean propertyLeftTextShow = false;
        boolean propertyBackLayoutShow = false;
        boolean propertyRightImgShow = false;
        pers.lizechao.android_lib.ui.layout.TitleData titleData = mTitleData;

        // 0x3ff covers input bits 0 to 9. If none is set, no field is read and every write below
        // is skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is bit 9, bit 8 (right_text_show) and bit 0. Example: with only
            // right_text_show changed, flags 0x100 pass this test, the value is reread, and a true
            // value makes the right text VISIBLE.
            if ((dirtyFlags & 0x301L) != 0) {
                if (titleData != null) {
                    // read titleData.right_text_show
                    propertyRightTextShow = titleData.getRight_text_show();
                }
                if(propertyRightTextShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                rightTextVisibility = ((propertyRightTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                    // Each text read shares its mask with the matching write below. Example: a
                    // title change (0x10) passes 0x211, but 0x10 & 0x281 is 0, so the right text
                    // keeps its current value.
                    if ((dirtyFlags & 0x211L) != 0 && titleData != null) {

                                // read titleData.title
                                titleValue = titleData.getTitle();
                    }
                    if ((dirtyFlags & 0x281L) != 0 && titleData != null) {

                                // read titleData.right_text
                                rightTextValue = titleData.getRight_text();
                    }
                    if ((dirtyFlags & 0x205L) != 0 && titleData != null) {

                                // read titleData.left_img_text
                                leftImgTextValue = titleData.getLeft_img_text();
                    }
            // 0x209 is bit 3 (left_text_show) plus the full-refresh bits 0 and 9.
            if ((dirtyFlags & 0x209L) != 0) {
                if (titleData != null) {
                    // read titleData.left_text_show
                    propertyLeftTextShow = titleData.getLeft_text_show();
                }
                if(propertyLeftTextShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                leftImgTextVisibility = ((propertyLeftTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x203 is bit 1 (back_layout_show) plus bits 0 and 9.
            if ((dirtyFlags & 0x203L) != 0) {
                if (titleData != null) {
                    // read titleData.back_layout_show
                    propertyBackLayoutShow = titleData.getBack_layout_show();
                }
                if(propertyBackLayoutShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                backLayoutVisibility = ((propertyBackLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (titleData != null) {
                    // read titleData.right_img_show
                    propertyRightImgShow = titleData.getRight_img_show();
                }
                if(propertyRightImgShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                rightImgVisibility = ((propertyRightImgShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                    // 0x221 is bit 5 (the right image resource id). The id stays 0 when titleData
                    // is null.
                    if ((dirtyFlags & 0x221L) != 0 && titleData != null) {

                                // read titleData.right_img_res_id
                                rightImgResId = titleData.getRight_img_res_id();
                    }
        }
        // Writes use the same masks as the reads, so a view is touched only when the value it
        // needs was just computed.
        if ((dirtyFlags & 0x203L) != 0) {
            this.backLayout.setVisibility(backLayoutVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            DataBindAdapterUtils.setText(this.leftImgText, leftImgTextValue);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.leftImgText.setVisibility(leftImgTextVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Passes the resource id to the image loader, including 0 when titleData is null.
            DataBindAdapterUtils.loadImage(this.rightImg, rightImgResId);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.rightImg.setVisibility(rightImgVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            DataBindAdapterUtils.setText(this.rightText, rightTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.rightText.setVisibility(rightTextVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            DataBindAdapterUtils.setText(this.title, titleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): titleData.back_layout_show
        flag 2 (0x4L): titleData.left_img_text
        flag 3 (0x8L): titleData.left_text_show
        flag 4 (0x10L): titleData.title
        flag 5 (0x20L): titleData.right_img_res_id
        flag 6 (0x40L): titleData.right_img_show
        flag 7 (0x80L): titleData.right_text
        flag 8 (0x100L): titleData.right_text_show
        flag 9 (0x200L): null
        flag 10 (0x400L): titleData.back_layout_show ? View.VISIBLE : View.GONE
        flag 11 (0x800L): titleData.back_layout_show ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): titleData.right_img_show ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): titleData.right_img_show ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): titleData.right_text_show ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): titleData.right_text_show ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): titleData.left_text_show ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): titleData.left_text_show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
