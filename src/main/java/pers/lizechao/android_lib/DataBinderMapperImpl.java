/*
 * Turns Android layout resource ids and view tags into data binding objects for the layouts of
 * this library, and back. A layout id is first mapped to a small local number by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then uses that number to choose a case, checks the root
 * view's tag, and builds the matching binding class. getLayoutId runs the other way, from a tag
 * string to a layout id, through the lazily built InnerLayoutIdLookup. convertBrIdToString names
 * binding variable ids through InnerBrLookup, and collectDependencies adds one more mapper from
 * the binding library's base adapters.
 */
package pers.lizechao.android_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.lizechao.android_lib.databinding.ActivityImageCultBindingImpl;
import pers.lizechao.android_lib.databinding.ActivityNormalWebViewBindingImpl;
import pers.lizechao.android_lib.databinding.ActivityPicImageBindingImpl;
import pers.lizechao.android_lib.databinding.DialogPicImgPopupwindowLayoutBindingImpl;
import pers.lizechao.android_lib.databinding.FragmentNormalWebBindingImpl;
import pers.lizechao.android_lib.databinding.ItemAlbumLayoutBindingImpl;
import pers.lizechao.android_lib.databinding.ItemPickImgLayoutBindingImpl;
import pers.lizechao.android_lib.databinding.OkAddressItemBindingImpl;
import pers.lizechao.android_lib.databinding.OkAddressSelectBindingImpl;
import pers.lizechao.android_lib.databinding.OkInputEditBindingImpl;
import pers.lizechao.android_lib.databinding.OkOneChoiceBindingImpl;
import pers.lizechao.android_lib.databinding.OkOneChoiceItemCenterBindingImpl;
import pers.lizechao.android_lib.databinding.OkOneChoiceItemEndBindingImpl;
import pers.lizechao.android_lib.databinding.OkOneChoiceItemOneBindingImpl;
import pers.lizechao.android_lib.databinding.OkOneChoiceItemTopBindingImpl;
import pers.lizechao.android_lib.databinding.OkPickerSelectOneBindingImpl;
import pers.lizechao.android_lib.databinding.OkPickerTopbarBindingImpl;
import pers.lizechao.android_lib.databinding.OkTitleViewLayoutBindingImpl;
import pers.lizechao.android_lib.databinding.StickyRecyclerViewRealLayoutBindingImpl;
import pers.lizechao.android_lib.databinding.TitleViewLayoutBindingImpl;

/**
 * Holds no instance state, so any number of instances give the same results; all tables are static
 * and filled once when the class or its nested classes are first initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run from 1 to 20 with no gaps, and none is 0, because 0 is what the lookup
     * below returns for an unknown layout id.
     */
    private static final int LAYOUT_ACTIVITYIMAGECULT = 1;

    private static final int LAYOUT_ACTIVITYNORMALWEBVIEW = 2;

    private static final int LAYOUT_ACTIVITYPICIMAGE = 3;

    private static final int LAYOUT_DIALOGPICIMGPOPUPWINDOWLAYOUT = 4;

    private static final int LAYOUT_FRAGMENTNORMALWEB = 5;

    private static final int LAYOUT_ITEMALBUMLAYOUT = 6;

    private static final int LAYOUT_ITEMPICKIMGLAYOUT = 7;

    private static final int LAYOUT_OKADDRESSITEM = 8;

    private static final int LAYOUT_OKADDRESSSELECT = 9;

    private static final int LAYOUT_OKINPUTEDIT = 10;

    private static final int LAYOUT_OKONECHOICE = 11;

    private static final int LAYOUT_OKONECHOICEITEMCENTER = 12;

    private static final int LAYOUT_OKONECHOICEITEMEND = 13;

    private static final int LAYOUT_OKONECHOICEITEMONE = 14;

    private static final int LAYOUT_OKONECHOICEITEMTOP = 15;

    private static final int LAYOUT_OKPICKERSELECTONE = 16;

    private static final int LAYOUT_OKPICKERTOPBAR = 17;

    private static final int LAYOUT_OKTITLEVIEWLAYOUT = 18;

    private static final int LAYOUT_STICKYRECYCLERVIEWREALLAYOUT = 19;

    private static final int LAYOUT_TITLEVIEWLAYOUT = 20;

    /**
     * Maps R.layout ids to the LAYOUT_ constants above; its initial capacity of 20 matches the
     * twenty entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Each layout listed here needs a matching case in the first getDataBinder and a matching
        // tag in InnerLayoutIdLookup, or that layout gets no binding or no reverse lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_cult, LAYOUT_ACTIVITYIMAGECULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_web_view, LAYOUT_ACTIVITYNORMALWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_image, LAYOUT_ACTIVITYPICIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pic_img_popupwindow_layout, LAYOUT_DIALOGPICIMGPOPUPWINDOWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_web, LAYOUT_FRAGMENTNORMALWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_layout, LAYOUT_ITEMALBUMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_img_layout, LAYOUT_ITEMPICKIMGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_address_item, LAYOUT_OKADDRESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_address_select, LAYOUT_OKADDRESSSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_input_edit, LAYOUT_OKINPUTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_one_choice, LAYOUT_OKONECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_one_choice_item_center, LAYOUT_OKONECHOICEITEMCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_one_choice_item_end, LAYOUT_OKONECHOICEITEMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_one_choice_item_one, LAYOUT_OKONECHOICEITEMONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_one_choice_item_top, LAYOUT_OKONECHOICEITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_picker_select_one, LAYOUT_OKPICKERSELECTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_picker_topbar, LAYOUT_OKPICKERTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_title_view_layout, LAYOUT_OKTITLEVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticky_recycler_view_real_layout, LAYOUT_STICKYRECYCLERVIEWREALLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_layout, LAYOUT_TITLEVIEWLAYOUT);
    }

    /**
     * Builds the binding for one inflated root view. Returns null when layoutId is not one of the
     * twenty layouts, throws when it is but the view has no tag or the wrong tag, and otherwise
     * returns a new binding bound to the given component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layout id gives 0
        // here rather than throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Skipping the tag check for ids of 0 lets layouts that belong to other mappers fall
        // through to the null at the end instead of failing here.
        if (localizedLayoutId > 0) {
            // The tag is read from the root view passed in, so the caller must hand over the view
            // inflated from layoutId, not a child of it.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A localized id above 0 is always one of the twenty cases, since the lookup holds no
            // other values; the switch therefore never falls through to the final return with a
            // known layout.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYIMAGECULT: {
                    // The tag must equal the full string made of "layout/", the layout name and
                    // "_0"; for example a view tagged "layout/activity_image_cult_1" reaches this
                    // case but fails the equals and throws below.
                    if ("layout/activity_image_cult_0".equals(tag)) {
                        return new ActivityImageCultBindingImpl(component, view);
                    }
                    // Reached when the layout id is known but the tag names something else, such
                    // as a view tagged for ok_input_edit passed with the id of
                    // activity_image_cult.
                    throw new IllegalArgumentException("The tag for activity_image_cult is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYNORMALWEBVIEW: {
                    if ("layout/activity_normal_web_view_0".equals(tag)) {
                        return new ActivityNormalWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_normal_web_view is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPICIMAGE: {
                    if ("layout/activity_pic_image_0".equals(tag)) {
                        return new ActivityPicImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_image is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPICIMGPOPUPWINDOWLAYOUT: {
                    if ("layout/dialog_pic_img_popupwindow_layout_0".equals(tag)) {
                        return new DialogPicImgPopupwindowLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pic_img_popupwindow_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTNORMALWEB: {
                    if ("layout/fragment_normal_web_0".equals(tag)) {
                        return new FragmentNormalWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_normal_web is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMALBUMLAYOUT: {
                    if ("layout/item_album_layout_0".equals(tag)) {
                        return new ItemAlbumLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPICKIMGLAYOUT: {
                    if ("layout/item_pick_img_layout_0".equals(tag)) {
                        return new ItemPickImgLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_img_layout is invalid. Received: " + tag);
                }
                case LAYOUT_OKADDRESSITEM: {
                    if ("layout/ok_address_item_0".equals(tag)) {
                        return new OkAddressItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_address_item is invalid. Received: " + tag);
                }
                case LAYOUT_OKADDRESSSELECT: {
                    if ("layout/ok_address_select_0".equals(tag)) {
                        return new OkAddressSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_address_select is invalid. Received: " + tag);
                }
                case LAYOUT_OKINPUTEDIT: {
                    if ("layout/ok_input_edit_0".equals(tag)) {
                        return new OkInputEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_input_edit is invalid. Received: " + tag);
                }
                case LAYOUT_OKONECHOICE: {
                    if ("layout/ok_one_choice_0".equals(tag)) {
                        return new OkOneChoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_one_choice is invalid. Received: " + tag);
                }
                case LAYOUT_OKONECHOICEITEMCENTER: {
                    if ("layout/ok_one_choice_item_center_0".equals(tag)) {
                        return new OkOneChoiceItemCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_one_choice_item_center is invalid. Received: " + tag);
                }
                case LAYOUT_OKONECHOICEITEMEND: {
                    if ("layout/ok_one_choice_item_end_0".equals(tag)) {
                        return new OkOneChoiceItemEndBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_one_choice_item_end is invalid. Received: " + tag);
                }
                case LAYOUT_OKONECHOICEITEMONE: {
                    if ("layout/ok_one_choice_item_one_0".equals(tag)) {
                        return new OkOneChoiceItemOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_one_choice_item_one is invalid. Received: " + tag);
                }
                case LAYOUT_OKONECHOICEITEMTOP: {
                    if ("layout/ok_one_choice_item_top_0".equals(tag)) {
                        return new OkOneChoiceItemTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_one_choice_item_top is invalid. Received: " + tag);
                }
                case LAYOUT_OKPICKERSELECTONE: {
                    if ("layout/ok_picker_select_one_0".equals(tag)) {
                        return new OkPickerSelectOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_picker_select_one is invalid. Received: " + tag);
                }
                case LAYOUT_OKPICKERTOPBAR: {
                    if ("layout/ok_picker_topbar_0".equals(tag)) {
                        return new OkPickerTopbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_picker_topbar is invalid. Received: " + tag);
                }
                case LAYOUT_OKTITLEVIEWLAYOUT: {
                    if ("layout/ok_title_view_layout_0".equals(tag)) {
                        return new OkTitleViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ok_title_view_layout is invalid. Received: " + tag);
                }
                case LAYOUT_STICKYRECYCLERVIEWREALLAYOUT: {
                    if ("layout/sticky_recycler_view_real_layout_0".equals(tag)) {
                        return new StickyRecyclerViewRealLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sticky_recycler_view_real_layout is invalid. Received: " + tag);
                }
                // The final case follows the same pattern as all the others: exact tag match
                // builds the binding, any other non-null tag throws IllegalArgumentException.
                case LAYOUT_TITLEVIEWLAYOUT: {
                    if ("layout/title_view_layout_0".equals(tag)) {
                        return new TitleViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_view_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the lookup, telling the caller that this mapper does
        // not handle them.
        return null;
    }

    /**
     * Variant for layouts whose binding is built from several root views; the first view in the
     * array is the one whose tag is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is never read
        // out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same local-number lookup as the single-view method; an unknown id again gives 0 and
        // skips the check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout with an untagged first view throws, just as in the single-view
            // method.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case here builds a binding, so every call that gets past the checks above returns
        // null.
        return null;
    }

    /**
     * Turns a tag such as "layout/ok_title_view_layout_0" back into R.layout.ok_title_view_layout;
     * this is the reverse of the tag checks in getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, which also avoids initialising
        // InnerLayoutIdLookup for it.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys here is what first loads InnerLayoutIdLookup and runs its static block, so
        // the map is built on the first call only.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags give a null Integer from the HashMap; this maps them to 0, since unboxing
        // null directly would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the variable name for a binding variable id, for example 9 gives "name" and 0 gives
     * "_all"; an id not in the table gives null, which SparseArray.get returns for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on each call, holding a single further mapper; callers that keep the list
     * may change it without touching this class.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Creates a fresh instance of the base adapters mapper each time rather than sharing one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class, so its table is filled the first time convertBrIdToString reads sKeys,
     * not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 15 is only a starting size; the block below puts 14 entries, ids 0 through 13.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Ids are the keys and names the values; each id appears once, so a later put with the
            // same id would replace the earlier name.
            sKeys.put(0, "_all");
            sKeys.put(1, "left_text_show");
            sKeys.put(2, "picImageData");
            sKeys.put(3, "album");
            sKeys.put(4, "titleData");
            sKeys.put(5, "adress");
            sKeys.put(6, "title");
            sKeys.put(7, "back_layout_show");
            sKeys.put(8, "right_text_show");
            sKeys.put(9, "name");
            sKeys.put(10, "right_img_res_id");
            sKeys.put(11, "right_text");
            sKeys.put(12, "right_img_show");
            sKeys.put(13, "left_img_text");
        }
    }

    /**
     * Nested holder class, loaded the first time getLayoutId reads sKeys with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings checked in getDataBinder, and values are the R.layout ids
         * used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the three tables must list the same twenty
         * layouts.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Matching is exact string equality under HashMap, so any change in case or suffix of
            // a tag makes getLayoutId return 0 for it.
            sKeys.put("layout/activity_image_cult_0", R.layout.activity_image_cult);
            sKeys.put("layout/activity_normal_web_view_0", R.layout.activity_normal_web_view);
            sKeys.put("layout/activity_pic_image_0", R.layout.activity_pic_image);
            sKeys.put("layout/dialog_pic_img_popupwindow_layout_0", R.layout.dialog_pic_img_popupwindow_layout);
            sKeys.put("layout/fragment_normal_web_0", R.layout.fragment_normal_web);
            sKeys.put("layout/item_album_layout_0", R.layout.item_album_layout);
            sKeys.put("layout/item_pick_img_layout_0", R.layout.item_pick_img_layout);
            sKeys.put("layout/ok_address_item_0", R.layout.ok_address_item);
            sKeys.put("layout/ok_address_select_0", R.layout.ok_address_select);
            sKeys.put("layout/ok_input_edit_0", R.layout.ok_input_edit);
            sKeys.put("layout/ok_one_choice_0", R.layout.ok_one_choice);
            sKeys.put("layout/ok_one_choice_item_center_0", R.layout.ok_one_choice_item_center);
            sKeys.put("layout/ok_one_choice_item_end_0", R.layout.ok_one_choice_item_end);
            sKeys.put("layout/ok_one_choice_item_one_0", R.layout.ok_one_choice_item_one);
            sKeys.put("layout/ok_one_choice_item_top_0", R.layout.ok_one_choice_item_top);
            sKeys.put("layout/ok_picker_select_one_0", R.layout.ok_picker_select_one);
            sKeys.put("layout/ok_picker_topbar_0", R.layout.ok_picker_topbar);
            sKeys.put("layout/ok_title_view_layout_0", R.layout.ok_title_view_layout);
            sKeys.put("layout/sticky_recycler_view_real_layout_0", R.layout.sticky_recycler_view_real_layout);
            sKeys.put("layout/title_view_layout_0", R.layout.title_view_layout);
        }
    }
}
