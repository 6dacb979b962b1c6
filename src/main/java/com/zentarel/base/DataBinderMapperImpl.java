/*
 * Connects three rich-text-edit layouts to their generated binding classes, and converts between
 * binding ids, tag strings and names. getDataBinder first turns the framework layout id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag reads
 * "layout/<name>_0" before it builds the matching binding. A layout it does not know gets null.
 * collectDependencies names the mappers of two libraries that this one depends on.
 */
package com.zentarel.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentarel.base.databinding.OkRichTextEditBindingImpl;
import com.zentarel.base.databinding.OkRichTextEditImageViewBindingImpl;
import com.zentarel.base.databinding.OkRichTextEditTextViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_OKRICHTEXTEDIT = 1;

  private static final int LAYOUT_OKRICHTEXTEDITIMAGEVIEW = 2;

  private static final int LAYOUT_OKRICHTEXTEDITTEXTVIEW = 3;

  /**
   * Maps each R.layout id to a local constant. The constants start at 1 because lookups use 0 to
   * mean absent.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_rich_text_edit, LAYOUT_OKRICHTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_rich_text_edit_image_view, LAYOUT_OKRICHTEXTEDITIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_rich_text_edit_text_view, LAYOUT_OKRICHTEXTEDITTEXTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout not listed above skips the
    // block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_OKRICHTEXTEDIT: {
          // A tag that does not match throws instead of returning null. So a view inflated from a
          // known layout id but with another tag fails loudly.
          if ("layout/ok_rich_text_edit_0".equals(tag)) {
            return new OkRichTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ok_rich_text_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_OKRICHTEXTEDITIMAGEVIEW: {
          if ("layout/ok_rich_text_edit_image_view_0".equals(tag)) {
            return new OkRichTextEditImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ok_rich_text_edit_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OKRICHTEXTEDITTEXTVIEW: {
          if ("layout/ok_rich_text_edit_text_view_0".equals(tag)) {
            return new OkRichTextEditTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ok_rich_text_edit_text_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id this mapper does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-view case. A known layout still needs a non-null tag on
      // views[0], and then falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a tag such as "layout/ok_rich_text_edit_0" back into its R.layout id. A null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pers.lizechao.android_lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The numbers match the BR constants, so convertBrIdToString(8) returns "name".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adress");
      sKeys.put(2, "album");
      sKeys.put(3, "back_layout_show");
      sKeys.put(4, "item");
      sKeys.put(5, "left_img_text");
      sKeys.put(6, "left_text_show");
      sKeys.put(7, "merchant");
      sKeys.put(8, "name");
      sKeys.put(9, "order");
      sKeys.put(10, "picImageData");
      sKeys.put(11, "right_img_res_id");
      sKeys.put(12, "right_img_show");
      sKeys.put(13, "right_text");
      sKeys.put(14, "right_text_show");
      sKeys.put(15, "title");
      sKeys.put(16, "titleData");
    }
  }

  /**
   * Holds the same three tags that getDataBinder checks. Each maps to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/ok_rich_text_edit_0", R.layout.ok_rich_text_edit);
      sKeys.put("layout/ok_rich_text_edit_image_view_0", R.layout.ok_rich_text_edit_image_view);
      sKeys.put("layout/ok_rich_text_edit_text_view_0", R.layout.ok_rich_text_edit_text_view);
    }
  }
}
