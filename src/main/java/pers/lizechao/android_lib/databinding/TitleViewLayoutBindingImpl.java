/*
 * Keeps the title bar views of title_view_layout in step with a TitleData object. setTitleData
 * registers the object as observed field 0 and marks everything dirty. Later property changes
 * arrive through onFieldChange, which sets one bit per property in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, calls only the TitleData
 * getters whose bits are set, and writes text, image and visibility to the matching views. Every
 * access to mDirtyFlags goes through synchronized(this), so a change made after the snapshot stays
 * pending for the next pass.
 */
package pers.lizechao.android_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.BR;

public class TitleViewLayoutBindingImpl extends TitleViewLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no bound expressions: mapBindings puts left_img in slot 6 and
   * right_layout in slot 7 of the array the constructor reads.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(pers.lizechao.android_lib.R.id.left_img, 6);
    sViewsWithIds.put(pers.lizechao.android_lib.R.id.right_layout, 7);
  }

  /**
   * One bit per observed value, as listed in the flag mapping below; it starts with all bits set,
   * and the constructor's invalidateAll then narrows it to bit 9.
   */
  private long mDirtyFlags = -1L;

  public TitleViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 8 is the size of the view array, one slot per view handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TitleViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observable local fields; only titleData, with local id 0, is observed.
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
    this.backLayout.setTag(null);
    this.leftImgText.setTag(null);
    this.rightImg.setTag(null);
    this.rightText.setTag(null);
    this.title.setTag(null);
    this.titleContent.setTag(null);
    setRootTag(root);
    // Sets only bit 9, which is part of every mask in executeBindings, so the first pass reads
    // every getter and writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: bit 9 alone already selects every view, so any other
        // pending bits add nothing.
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
    if (BR.titleData == variableId) {
      setTitleData((pers.lizechao.android_lib.ui.layout.TitleData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleData(@Nullable pers.lizechao.android_lib.ui.layout.TitleData TitleData) {
    // Moves the change listener from the previous TitleData to this one, so its property changes
    // reach onFieldChange with local id 0.
    updateRegistration(0, TitleData);
    this.mTitleData = TitleData;
    synchronized(this) {
      // Bit 0 is in every mask, so replacing the object refreshes all views, not just the
      // properties that differ.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its titleData variable changed, before scheduling the
    // rebind.
    notifyPropertyChanged(BR.titleData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the only registered field; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleData((pers.lizechao.android_lib.ui.layout.TitleData) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a TitleData property id to its flag bit and returns true so a rebind follows. BR._all
   * sets bit 0 and so refreshes everything; an unknown property id returns false. Example: a
   * right_text change sets 0x80, which only the 0x281 mask picks up.
   */
  private boolean onChangeTitleData(pers.lizechao.android_lib.ui.layout.TitleData TitleData, int fieldId) {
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
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a change reported after this point sets bits in the
    // now-empty mDirtyFlags and is handled in the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when titleData is null: strings stay null, booleans false, so each visibility
    // becomes View.GONE, and the image resource id stays 0.
    int titleDataBackLayoutShowViewVISIBLEViewGONE = 0;
    java.lang.String titleDataLeftImgText = null;
    int titleDataLeftTextShowViewVISIBLEViewGONE = 0;
    int titleDataRightImgShowViewVISIBLEViewGONE = 0;
    int titleDataRightTextShowViewVISIBLEViewGONE = 0;
    java.lang.String titleDataRightText = null;
    int titleDataRightImgResId = 0;
    boolean titleDataLeftTextShow = false;
    java.lang.String titleDataTitle = null;
    boolean titleDataRightTextShow = false;
    boolean titleDataRightImgShow = false;
    boolean titleDataBackLayoutShow = false;
    // Read once, so every getter in this pass uses the same object even if setTitleData runs
    // meanwhile.
    pers.lizechao.android_lib.ui.layout.TitleData titleData = mTitleData;

    // 0x3ff covers bits 0 to 9. Each inner mask combines one property bit with bit 0 (object
    // replaced) and bit 9 (invalidate all).
    if ((dirtyFlags & 0x3ffL) != 0) {


        // Example: after a right_text_show change only 0x100 is set; 0x301 & 0x100 is non-zero, so
        // right_text_show is read here and later written to rightText's visibility, while title,
        // texts and the image are skipped.
        if ((dirtyFlags & 0x301L) != 0) {
                if (titleData != null) {
                    // read titleData.right_text_show
                    titleDataRightTextShow = titleData.getRight_text_show();
                }
            if((dirtyFlags & 0x301L) != 0) {
                // true maps to View.VISIBLE and false to View.GONE rather than INVISIBLE, so a
                // hidden view gives up its layout space.
                if(titleDataRightTextShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read titleData.right_text_show ? View.VISIBLE : View.GONE
                titleDataRightTextShowViewVISIBLEViewGONE = ((titleDataRightTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x211L) != 0) {


                if (titleData != null) {
                    // read titleData.title
                    titleDataTitle = titleData.getTitle();
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {


                if (titleData != null) {
                    // read titleData.right_text
                    titleDataRightText = titleData.getRight_text();
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {


                if (titleData != null) {
                    // read titleData.left_img_text
                    titleDataLeftImgText = titleData.getLeft_img_text();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {

                if (titleData != null) {
                    // read titleData.left_text_show
                    titleDataLeftTextShow = titleData.getLeft_text_show();
                }
            if((dirtyFlags & 0x209L) != 0) {
                if(titleDataLeftTextShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read titleData.left_text_show ? View.VISIBLE : View.GONE
                titleDataLeftTextShowViewVISIBLEViewGONE = ((titleDataLeftTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x203L) != 0) {

                if (titleData != null) {
                    // read titleData.back_layout_show
                    titleDataBackLayoutShow = titleData.getBack_layout_show();
                }
            if((dirtyFlags & 0x203L) != 0) {
                if(titleDataBackLayoutShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read titleData.back_layout_show ? View.VISIBLE : View.GONE
                titleDataBackLayoutShowViewVISIBLEViewGONE = ((titleDataBackLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x241L) != 0) {

                if (titleData != null) {
                    // read titleData.right_img_show
                    titleDataRightImgShow = titleData.getRight_img_show();
                }
            if((dirtyFlags & 0x241L) != 0) {
                if(titleDataRightImgShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read titleData.right_img_show ? View.VISIBLE : View.GONE
                titleDataRightImgShowViewVISIBLEViewGONE = ((titleDataRightImgShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // right_img_res_id stays 0 when titleData is null, and that 0 is still handed to loadImage
        // below.
        if ((dirtyFlags & 0x221L) != 0) {


                if (titleData != null) {
                    // read titleData.right_img_res_id
                    titleDataRightImgResId = titleData.getRight_img_res_id();
                }
        }
    }
    // Writes happen only after all reads, and each view's mask matches the mask that read its
    // value, so a view is written only with a value fetched in this pass.
    if ((dirtyFlags & 0x203L) != 0) {

        this.backLayout.setVisibility(titleDataBackLayoutShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x205L) != 0) {

        pers.lizechao.android_lib.utils.DataBindAdapterUtils.setText(this.leftImgText, titleDataLeftImgText);
    }
    if ((dirtyFlags & 0x209L) != 0) {

        // leftImgText gets its text and its visibility under separate bits 2 and 3, so either can
        // update without the other.
        this.leftImgText.setVisibility(titleDataLeftTextShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x221L) != 0) {

        pers.lizechao.android_lib.utils.DataBindAdapterUtils.loadImage(this.rightImg, titleDataRightImgResId);
    }
    if ((dirtyFlags & 0x241L) != 0) {

        this.rightImg.setVisibility(titleDataRightImgShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        pers.lizechao.android_lib.utils.DataBindAdapterUtils.setText(this.rightText, titleDataRightText);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        this.rightText.setVisibility(titleDataRightTextShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x211L) != 0) {

        pers.lizechao.android_lib.utils.DataBindAdapterUtils.setText(this.title, titleDataTitle);
    }
  }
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
      flag 9 (0x200L): invalidate all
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
