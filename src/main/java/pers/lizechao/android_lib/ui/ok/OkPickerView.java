/*
 * Builds bottom-sheet pickers for Android screens: a one-column wheel over a list, a date/time
 * wheel, a tap-through province/city/county list, a linked wheel of up to three levels, and a
 * plain list of choices. Each nested class is a chainable configurator. Its setters store colors,
 * titles and preset values, and a show call builds the view, applies them and opens it. Results
 * reach the caller through listener interfaces, on confirm or on item tap. When no data is passed,
 * the address and area pickers load a city tree from the bundled city_code.json asset through
 * getList, which Gson parses into CityCode objects.
 */
package pers.lizechao.android_lib.ui.ok;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import pers.lizechao.android_lib.BR;
import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.common.GsonJsonSerialCoder;
import pers.lizechao.android_lib.databinding.OkAddressItemBinding;
import pers.lizechao.android_lib.databinding.OkAddressSelectBinding;
import pers.lizechao.android_lib.databinding.OkOneChoiceBinding;
import pers.lizechao.android_lib.databinding.OkPickerSelectOneBinding;
import pers.lizechao.android_lib.databinding.OkPickerTopbarBinding;
import pers.lizechao.android_lib.ui.common.CommMultiRecyclerAdapter;
import pers.lizechao.android_lib.ui.common.CommRecyclerAdapter;
import pers.lizechao.android_lib.ui.ok.city.CityCode;
import pers.lizechao.android_lib.ui.widget.BaseRecycleView;
import pers.lizechao.android_lib.ui.widget.HeadFootRecycleView;
import pers.lizechao.android_lib.ui.widget.PopupViewEx;

/**
 * Holds only the nested picker classes and the shared asset loader. It has no instance state of
 * its own.
 */
public class OkPickerView {

    /**
     * 单选
     */
    public static class OneSelect {
        private FragmentActivity activity;
        private LayoutInflater inflater;
        /**
         * Left raw so the Show overloads can store either String or Integer lists. oneSelect hands
         * it to the wheel adapter unchanged, and confirm returns whichever item object sits at the
         * chosen position.
         */
        private List dataList;
        private String title = "";
        /**
         * Number of visible wheel rows. setShowItem clamps it to the range 2 to 10, but this
         * default is used as is.
         */
        private int showItem = 5;
        /**
         * A non-negative index preset wins over selectItemObj. -1 means no index preset.
         */
        private int selectItem = -1;
        /**
         * Matched with equals against the items in dataList, so the preset must have the same type
         * as the items. For example, Integer 3 matches in an Integer list, but the string "3" does
         * not.
         */
        private Object selectItemObj = null;
        private boolean isCirculation = false;
        private int color_line = Color.rgb(245, 245, 245);
        private int color_select = Color.rgb(229, 30, 37);
        private int color_orth = Color.rgb(158, 158, 158);
        private OnOperating onOperating;
        private OnSelect onSelect;

        public OneSelect(LayoutInflater inflater, FragmentActivity activity) {
            this.inflater = inflater;
            this.activity = activity;
        }

        public int getSelectItem() {
            return selectItem;
        }

        public OneSelect setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            return this;
        }

        public OneSelect setSelectItemObj(Object selectItemObj) {
            this.selectItemObj = selectItemObj;
            return this;
        }

        public OneSelect setCirculation(boolean circulation) {
            isCirculation = circulation;
            return this;
        }

        public int getShowItem() {
            return showItem;
        }

        public OneSelect setShowItem(int showItem) {
            // Clamps to 2..10. For example, 1 becomes 2, 12 becomes 10 and 7 stays 7.
            if (showItem <= 2) showItem = 2;
            else if (showItem > 10) showItem = 10;
            this.showItem = showItem;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public OneSelect setTitle(String title) {
            this.title = title;
            return this;
        }

        public OnOperating getOnOperating() {
            return onOperating;
        }

        public OneSelect setOnOperating(OnOperating onOperating) {
            this.onOperating = onOperating;
            return this;
        }

        public OnSelect getOnSelect() {
            return onSelect;
        }

        public OneSelect setOnSelect(OnSelect onSelect) {
            this.onSelect = onSelect;
            return this;
        }

        public int getColor_line() {
            return color_line;
        }

        public OneSelect setColor_line(int color_line) {
            this.color_line = color_line;
            return this;
        }

        public int getColor_select() {
            return color_select;
        }

        public OneSelect setColor_select(int color_select) {
            this.color_select = color_select;
            return this;
        }

        public int getColor_orth() {
            return color_orth;
        }

        public OneSelect setColor_orth(int color_orth) {
            this.color_orth = color_orth;
            return this;
        }

        /**
         * Each Show overload replaces dataList and builds a brand-new popup, so one configured
         * OneSelect can be shown again with other data.
         */
        public void Show(List<String> dataList) {
            this.dataList = dataList;
            oneSelect();
        }

        public void Show(Integer... dataList) {
            // Arrays.asList wraps the varargs array in a fixed-size list view, which is enough
            // because the list is only read.
            this.dataList = Arrays.asList(dataList);
            oneSelect();
        }

        public void Show(String... dataList) {
            this.dataList = Arrays.asList(dataList);
            oneSelect();
        }

        public void ShowInt(List<Integer> dataList) {
            this.dataList = dataList;
            oneSelect();
        }

        /**
         * Inflates the layout and configures the wheel from the current fields. It then schedules
         * the preset selection, wires the cancel and confirm buttons, and opens the popup from the
         * bottom. Styling is read while the popup is built. The preset is read later, by the
         * posted task.
         */
        private void oneSelect() {
            final OkPickerSelectOneBinding binding = DataBindingUtil.inflate(inflater, R.layout.ok_picker_select_one, null, false);
            PickerView pickerView = binding.pickerview;
            // Raw construction lets an Integer list pass into the String-typed adapter.
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter(dataList);
            pickerView.setAdapter(adapter);
            pickerView.setHorizontal(false);
            pickerView.setTextSize(15, 22);
            pickerView.setIsCirculation(isCirculation);
            pickerView.setCanTap(false);
            pickerView.setDisallowInterceptTouch(false);
            pickerView.setVisibleItemCount(getShowItem());
            pickerView.setItemSize(50);
            pickerView.setColor(color_select, color_orth);
            pickerView.setCenterDecoration(new DefaultCenterDecoration(activity).setLineColor(color_line).setLineWidth(0).setDrawable(Color.WHITE));
            // The preset is applied in a task posted from here, so it runs after this method has
            // finished, including showInBottom below.
            pickerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An index must be within dataList. Values of -1 or below mean no index
                    // preset.
                    if (getSelectItem() > -1) {
                        pickerView.setSelectedPosition(getSelectItem());
                    } else if (selectItemObj != null) {
                        // Linear scan for the first equal item. If nothing matches, the wheel
                        // keeps its default position. Example: data ["a","b","c"] with
                        // selectItemObj "b" selects index 1 and stops.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (selectItemObj.equals(dataList.get(i))) {
                                pickerView.setSelectedPosition(i);
                                return;
                            }
                        }
                    }
                }
            }, 1);

            // A new popup is built for every Show call. It spans the full width, and its height
            // wraps the content.
            PopupViewEx popupViewEx = new PopupViewEx.Builder().setEnableScreenDown(true)
                    .setView(binding.getRoot())
                    .setAnimStyleBottom()
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build(activity);
            // Cancel dismisses first and then reports onClose. Only OnOperating hears about a
            // cancel, because OnSelect has no close callback.
            binding.topbar.btnCancel.setOnClickListener(v -> {
                popupViewEx.dismiss();
                if (onOperating != null)
                    onOperating.onClose();
            });
            binding.topbar.btnConfirm.setOnClickListener(v -> {
                // Confirm reports the wheel's current position and item to each listener that is
                // set, OnOperating first. It then dismisses the popup.
                if (onOperating != null) onOperating.onSelect(pickerView.getSelectedPosition(), pickerView.getSelectedItem());
                if (onSelect != null) onSelect.onSelect(pickerView.getSelectedPosition(), pickerView.getSelectedItem());
                popupViewEx.dismiss();
            });
            binding.topbar.tvTitle.setText(getTitle());
            popupViewEx.showInBottom();
        }

        /**
         * Two-way listener: onSelect fires on confirm and onClose on cancel. It may be registered
         * together with OnSelect.
         */
        public interface OnOperating {
            void onSelect(int position, Object selectItem);

            void onClose();
        }

        /**
         * Confirm-only listener. If OnOperating is also set, it is called second with the same
         * values.
         */
        public interface OnSelect {
            void onSelect(int position, Object selectItem);
        }
    }

    /**
     * 时间选择
     */
    public static class DateTimeSelect {
        private TimePicker.OnTimeSelectListener onTimeSelectListener;
        /**
         * Bit mask of TimePicker column types, passed unchanged to the builder. It stays 0 until
         * setType or setTypeYearMonth is called.
         */
        private int type;
        /**
         * Both bounds default to the moment this object was created, so without setTimeStart and
         * setTimeEnd the range starts and ends at that instant.
         */
        private Date timeStart = new Date();
        private Date timeEnd = new Date();
        /**
         * Minute column step handed to setTimeMinuteOffset. The default is 1.
         */
        private int timeMinuteOffset = 1;
        /**
         * Epoch milliseconds to preselect. 0 or below means no preset, as timePickerShow checks.
         */
        private long selectedDate = 0;
        private Context context;
        private int showItem = 3;
        private int color_line = Color.rgb(245, 245, 245);
        private int color_select = Color.rgb(229, 30, 37);
        private int color_orth = Color.rgb(158, 158, 158);
        private String title = "";

        public DateTimeSelect(Context context) {
            this.context = context;
        }

        public int getColor_line() {
            return color_line;
        }

        public DateTimeSelect setColor_line(int color_line) {
            this.color_line = color_line;
            return this;
        }

        public int getColor_select() {
            return color_select;
        }

        public DateTimeSelect setColor_select(int color_select) {
            this.color_select = color_select;
            return this;
        }

        public int getColor_orth() {
            return color_orth;
        }

        public DateTimeSelect setColor_orth(int color_orth) {
            this.color_orth = color_orth;
            return this;
        }

        public DateTimeSelect setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 只选年月
         */
        public DateTimeSelect setTypeYearMonth() {
            // Assigns the combined flags rather than adding to them, so any type set earlier is
            // replaced.
            this.type = TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH;
            return this;
        }

        public TimePicker.OnTimeSelectListener getOnTimeSelectListener() {
            return onTimeSelectListener;
        }

        public int getType() {
            return type;
        }

        public DateTimeSelect setOnTimeSelectListener(TimePicker.OnTimeSelectListener onTimeSelectListener) {
            this.onTimeSelectListener = onTimeSelectListener;
            return this;
        }

        public Date getTimeStart() {
            return timeStart;
        }

        public DateTimeSelect setTimeStart(Date timeStart) {
            this.timeStart = timeStart;
            return this;
        }

        public Date getTimeEnd() {
            return timeEnd;
        }

        public DateTimeSelect setTimeEnd(Date timeEnd) {
            this.timeEnd = timeEnd;
            return this;
        }

        public int getTimeMinuteOffset() {
            return timeMinuteOffset;
        }

        public DateTimeSelect setTimeMinuteOffset(int timeMinuteOffset) {
            this.timeMinuteOffset = timeMinuteOffset;
            return this;
        }

        public long getSelectedDate() {
            return selectedDate;
        }

        public DateTimeSelect setSelectedDate(long selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public int getShowItem() {
            return showItem;
        }

        public DateTimeSelect setShowItem(int showItem) {
            this.showItem = showItem;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DateTimeSelect setTitle(String title) {
            this.title = title;
            return this;
        }

        public void Show() {
            timePickerShow();
        }

        /**
         * Builds a TimePicker from the fields: the range as epoch milliseconds from the two dates,
         * the minute step, an interceptor that styles the wheels, and a formatter for the year and
         * month labels. It then presets the date, installs a top bar carrying the title, and shows
         * the picker. A new picker is created on every Show.
         */
        private void timePickerShow() {
            TimePicker.Builder builder = new TimePicker.Builder(context, type, onTimeSelectListener)
                    .setRangDate(timeStart.getTime(), timeEnd.getTime())
                    .setTimeMinuteOffset(timeMinuteOffset)
                    .setInterceptor(new BasePicker.Interceptor() {
                        @Override
                        public void intercept(PickerView pv, LinearLayout.LayoutParams params) {
                            // Called for the wheel views the builder creates. It applies this
                            // object's colors, center line decoration and visible row count to
                            // each wheel.
                            pv.setColor(color_select, color_orth);
                            pv.setCenterDecoration(new DefaultCenterDecoration(context).setLineColor(color_line).setLineWidth(0).setDrawable(Color.WHITE));
                            pv.setVisibleItemCount(showItem);
                            ((Integer) pv.getTag()).intValue();
                        }
                    });
            // The year gets the year suffix and the month the month suffix. The rest use the default
            // format.
            builder.setFormatter(new TimePicker.DefaultFormatter() {
                @Override
                public CharSequence format(TimePicker picker, int type, int index, long value) {
                    if (type == TimePicker.TYPE_YEAR) {
                        return value + "年";
                    } else if (type == TimePicker.TYPE_MONTH) {
                        return String.format("%d月", value);
                    } else {
                        return super.format(picker, type, index, value);
                    }
                }
            });
            TimePicker pickerView = builder.create();
            // Only positive times are applied. The default 0 leaves the picker's own initial
            // selection in place.
            if (selectedDate > 0) pickerView.setSelectedDate(selectedDate);
            // The custom top bar is built on the picker's root layout and installed before show,
            // so the title appears on first display.
            OkPickerTopbar topbar = new OkPickerTopbar(pickerView.getRootLayout());
            topbar.getTitleView().setText(title);
            pickerView.setTopBar(topbar);
            pickerView.show();
        }
    }

    /**
     * 地址选择
     */
    public static class AddressSelect {
        private AppCompatActivity mActivity;
        private AdressCallBack mCallBack;
        private String title;
        /**
         * Chosen ids per level. null means that level has no choice yet. The row binder highlights
         * any row whose value equals one of the three.
         */
        private String provinceId = null;
        private String cityId = null;
        private String countyId = null;
        /**
         * Positions of the chosen items in their current lists, read by callBack. -1 means unset.
         */
        private int proIndex = -1;
        private int ciIndex = -1;
        private int coIndex = -1;
        /**
         * The province list, then the subs of the chosen province, then the subs of the chosen
         * city. clear resets all three to null.
         */
        private List<? extends OptionDataSet> provinceDataList = null;
        private List<? extends OptionDataSet> cityDataList = null;
        private List<? extends OptionDataSet> countyDataList = null;
        private CommRecyclerAdapter<OptionDataSet, OkAddressItemBinding> adapter;
        private HeadFootRecycleView recycleView;
        private OkPickerTopbarBinding topbar;
        private TabLayout tabLayout;
        private PopupViewEx popupView;
        private int tabSelectColor = Color.RED;
        private int itemSelectColor = Color.RED;
        /**
         * The level chosen most recently. NONE lists provinces, PROVINCE lists cities, CITY lists
         * counties, and COUNTY means all three levels are picked.
         */
        private State currentState = State.NONE;

        /**
         * The view tree and popup are built once here. Later show calls reuse them, keeping the
         * state between openings.
         */
        public AddressSelect(AppCompatActivity appCompatActivity) {
            mActivity = appCompatActivity;
            initView();
        }

        /**
         * Wires three flows over the shared fields. Tab taps switch the list to a level. Item taps
         * advance the level and rebuild the later tabs. A dismiss resets everything unless a
         * county pick is complete.
         */
        private void initView() {
            OkAddressSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.ok_address_select, null, false);
            topbar = binding.topbar;
            tabLayout = binding.tabLayout;
            recycleView = binding.recycleView;
            // Confirm reports only when a county has been chosen. At any earlier level it just
            // closes the popup.
            topbar.btnConfirm.setOnClickListener(v -> {
                if (currentState == State.COUNTY) {
                    callBack();
                }
                popupView.dismiss();
            });
            topbar.btnCancel.setOnClickListener(v -> {
                popupView.dismiss();
            });
            // Each row is bound under the adress variable. The row text turns itemSelectColor when
            // its value equals any chosen id, and black otherwise.
            adapter = new CommRecyclerAdapter<OptionDataSet, OkAddressItemBinding>(R.layout.ok_address_item, BR.adress, mActivity) {
                @Override
                public void setExtraData(OkAddressItemBinding binding, OptionDataSet optionDataSet) {
                    super.setExtraData(binding, optionDataSet);
                    if (TextUtils.equals(provinceId, optionDataSet.getValue()) ||
                            TextUtils.equals(cityId, optionDataSet.getValue()) ||
                            TextUtils.equals(countyId, optionDataSet.getValue())) {
                        binding.tvAddress.setTextColor(itemSelectColor);
                    } else {
                        binding.tvAddress.setTextColor(Color.BLACK);
                    }
                    binding.tvAddress.setText(optionDataSet.getCharSequence());
                }
            };
            recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
            // Tabs are recognised by their tag rather than their title, because titles change to
            // the chosen names. Selecting a tab sets currentState to the level above it, so the
            // next item tap re-chooses that tab's level.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab without a known tag falls back to the province list, scrolled to the
                    // top.
                    List list = provinceDataList;
                    int scrollIndex = 0;
                    String tag = (String) tab.getTag();
                    if (TextUtils.equals("省", tag)) {
                        currentState = State.NONE;
                        list = provinceDataList;
                        scrollIndex = getIndex(provinceDataList, provinceId);
                    } else if (TextUtils.equals("市", tag)) {
                        currentState = State.PROVINCE;
                        list = cityDataList;
                        scrollIndex = getIndex(cityDataList, cityId);
                    } else if (TextUtils.equals("区", tag)) {
                        currentState = State.CITY;
                        list = countyDataList;
                        scrollIndex = getIndex(countyDataList, countyId);
                    }
                    adapter.setDataList(list);
                    adapter.notifyDataSetChanged();
                    // getIndex returns 0 for an id that is not in the list, so such a tab scrolls
                    // to the first row.
                    recycleView.scrollToPosition(scrollIndex == -1 ? 0 : scrollIndex);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
            // What a tap does depends on the level. In CITY or COUNTY state it picks a county,
            // reports all three levels and closes. In NONE or PROVINCE state it stores the choice,
            // drops the later tabs, adds a prompt tab for the next level and shows that level's
            // list.
            recycleView.setOnItemClickListener((view, position) -> {
                OptionDataSet optionDataSet = adapter.getDataList().get(position);
                if (currentState == State.CITY || currentState == State.COUNTY) {
                    countyId = adapter.getDataList().get(position).getValue();
                    tabLayout.getTabAt(2).setText(adapter.getDataList().get(position).getCharSequence());
                    coIndex = position;
                    currentState = State.COUNTY;
                    callBack();
                    popupView.dismiss();
                } else {
                    if (currentState == State.NONE) {
                        provinceId = optionDataSet.getValue();
                        cityDataList = optionDataSet.getSubs();
                        proIndex = position;
                        // Removes tabs from the end down to index 1, leaving only the province
                        // tab. For example, with three tabs it removes index 2 and then index 1.
                        for (int i = tabLayout.getTabCount() - 1; i > 0; i--) {
                            tabLayout.removeTabAt(i);
                        }
                        tabLayout.getTabAt(0).setText(adapter.getDataList().get(position).getCharSequence());
                        // Adding with selected true fires onTabSelected for the new tab at once.
                        // The lines after it then set the same state and list again, and clear
                        // cityId.
                        tabLayout.addTab(tabLayout.newTab().setTag("市").setText("请选择市"), true);
                        cityId = null;
                        currentState = State.PROVINCE;
                        adapter.setDataList((List<OptionDataSet>) cityDataList);
                    } else if (currentState == State.PROVINCE) {
                        cityId = optionDataSet.getValue();
                        countyDataList = optionDataSet.getSubs();
                        ciIndex = position;
                        // Keeps tabs 0 and 1 and removes any county tab left from an earlier pick.
                        for (int i = tabLayout.getTabCount() - 1; i > 1; i--) {
                            tabLayout.removeTabAt(i);
                        }
                        tabLayout.getTabAt(1).setText(adapter.getDataList().get(position).getCharSequence());
                        tabLayout.addTab(tabLayout.newTab().setTag("区").setText("请选择区"), true);
                        currentState = State.CITY;
                        adapter.setDataList((List<OptionDataSet>) countyDataList);
                    }
                    // A change at a higher level always drops the earlier county choice.
                    countyId = null;
                    adapter.notifyDataSetChanged();
                    recycleView.scrollToPosition(0);
                }
            });
            recycleView.setAdapter(adapter);
            popupView = new PopupViewEx.Builder().setEnableScreenDown(true)
                    .setView(binding.getRoot())
                    .setAnimStyleBottom()
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnShowListener(new PopupViewEx.OnShowListener() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                            // A dismiss without a finished pick resets the picker, so the next
                            // show starts again from provinces. After a county tap the state is
                            // COUNTY and nothing is reset, so the next show reopens with the same
                            // selection.
                            if (currentState != State.COUNTY) {
                                if (TextUtils.isEmpty(countyId)) {
                                    currentState = State.NONE;
                                    tabLayout.removeAllTabs();
                                    clear();
                                }
                            }
                        }
                    }).build(mActivity);
        }

        /**
         * Builds a three-element array in province, city, county order from the saved positions,
         * each entry wrapped by getData. Its callers invoke it only in COUNTY state, after a
         * county position has been stored.
         */
        private void callBack() {
            if (mCallBack != null) {
                OptionDataSet[] list = new OptionDataSet[3];
                list[0] = getData(provinceDataList.get(proIndex));
                list[1] = getData(cityDataList.get(ciIndex));
                list[2] = getData(countyDataList.get(coIndex));
                mCallBack.select(list);
            }
        }

        /**
         * Returns a wrapper that forwards the name and value of the item but reports null subs, so
         * the callback receives single entries without the nested tree.
         */
        private OptionDataSet getData(OptionDataSet optionDataSet) {
            return new OptionDataSet() {
                @Override
                public CharSequence getCharSequence() {
                    return optionDataSet.getCharSequence();
                }

                @Override
                public String getValue() {
                    return optionDataSet.getValue();
                }

                @Override
                public List<? extends OptionDataSet> getSubs() {
                    return null;
                }
            };
        }

        public void show() {
            show(null);
        }

        /**
         * Chooses the setup from the state and any preset ids. A fresh start loads the provinces.
         * A preset whose next level is still empty rebuilds the tabs down to that level through
         * PROVINCE, CITY or COUNTY. In any other case, such as reopening after a finished pick,
         * the existing tabs and list are reused. Finally it selects the last tab, applies the
         * title and tab colors, and shows the popup.
         */
        public void show(List<? extends OptionDataSet> data) {
            // Without data, the asset city list is parsed anew on each such call.
            if (data == null) data = OkPickerView.getList(mActivity);
            if (currentState == State.NONE && TextUtils.isEmpty(provinceId)) {
                clear();
                provinceDataList = data;
                adapter.setDataList((List<OptionDataSet>) provinceDataList);
                adapter.notifyDataSetChanged();
                tabLayout.addTab(tabLayout.newTab().setTag("省").setText("请选择省"));
            } else if (currentState == State.PROVINCE && TextUtils.isEmpty(cityId)) {
                // PROVINCE state with no city id means only a province was preset.
                PROVINCE(data);
            } else if (currentState == State.CITY && TextUtils.isEmpty(countyId)) {
                CITY((List) data);
            } else if (currentState == State.COUNTY && coIndex == -1) {
                COUNTY((List) data);
            }
            // Selecting the last tab shows the deepest level built so far.
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
            adapter.notifyDataSetChanged();
            topbar.tvTitle.setText(title);
            tabLayout.setTabTextColors(ContextCompat.getColor(mActivity, R.color.black), tabSelectColor);
            popupView.showInBottom();
        }

        /**
         * Rebuilds all three levels for a preset county id and stores its position, so a later
         * confirm can report it.
         */
        private void COUNTY(List<OptionDataSet> data) {
            String countyId = this.countyId;
            CITY(data);
            this.countyId = countyId;
            // COUNTY runs CITY first, so the saved county id is put back only after CITY and
            // PROVINCE have reset the fields. getIndex falls back to 0 when the id is absent, so
            // an unknown county selects the first county of the city.
            coIndex = getIndex(countyDataList, countyId);
            // The stored id becomes the matched item's value. It differs from the preset only when
            // the preset was not found.
            this.countyId = countyDataList.get(coIndex).getValue();
            tabLayout.getTabAt(2).setText(countyDataList.get(coIndex).getCharSequence());
        }

        /**
         * Rebuilds the province and city tabs, resolves the preset city id among the chosen
         * province's subs, and then adds an unselected county prompt tab backed by that city's
         * subs.
         */
        private void CITY(List<OptionDataSet> data) {
            String cityId = this.cityId;
            PROVINCE(data);
            this.cityId = cityId;
            // As in COUNTY, an unknown city id falls back to index 0, and the id is then replaced
            // by that city's value.
            ciIndex = getIndex(cityDataList, cityId);
            this.cityId = cityDataList.get(ciIndex).getValue();
            countyDataList = cityDataList.get(ciIndex).getSubs();
            tabLayout.getTabAt(1).setText(cityDataList.get(ciIndex).getCharSequence());
            tabLayout.addTab(tabLayout.newTab().setTag("区").setText("请选择区"));
        }

        /**
         * Resolves the preset province id in data, falling back to the first province. It then
         * builds a province tab titled with that province's name, followed by a city prompt tab.
         */
        private void PROVINCE(List<? extends OptionDataSet> data) {
            String provinceId = this.provinceId;
            // clear() also drops the previous province, city and county lists and removes all
            // tabs, so the tabs are rebuilt below in order: province, city and then, from CITY,
            // county.
            clear();
            this.provinceId = provinceId;
            provinceDataList = data;
            proIndex = getIndex(provinceDataList, provinceId);
            this.provinceId = this.provinceDataList.get(proIndex).getValue();
            cityDataList = provinceDataList.get(proIndex).getSubs();
            tabLayout.addTab(tabLayout.newTab().setTag("省").setText(provinceDataList.get(proIndex).getCharSequence()));
            tabLayout.addTab(tabLayout.newTab().setTag("市").setText("请选择市"));
        }

        /**
         * Returns the first position whose value equals id, or 0 when none does or the list is
         * empty. TextUtils.equals treats two nulls as equal. Example: values ["11","12"] with id
         * "12" give 1, and id "99" gives 0.
         */
        private int getIndex(List<? extends OptionDataSet> dataSet, String id) {
            int result = 0;
            for (int i = 0; i < dataSet.size(); i++) {
                if (TextUtils.equals(dataSet.get(i).getValue(), id)) {
                    result = i;
                    break;
                }
            }
            return result;
        }

        public AdressCallBack getCallBack() {
            return mCallBack;
        }

        public AddressSelect setCallBack(AdressCallBack callBack) {
            this.mCallBack = callBack;
            return this;
        }

        /**
         * This is public. It drops the data lists but leaves their contents to the caller.
         */
        public void clear() {
            provinceId = null;
            cityId = null;
            countyId = null;
            proIndex = -1;
            ciIndex = -1;
            coIndex = -1;
            provinceDataList = null;
            cityDataList = null;
            countyDataList = null;
            if (tabLayout != null) {
                tabLayout.removeAllTabs();
            }
        }

        public String getTitle() {
            return title;
        }

        public AddressSelect setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getProvinceId() {
            return provinceId;
        }

        /**
         * A non-empty id moves the state to PROVINCE, so the next show rebuilds from it. An empty
         * or null id stores the value but leaves the state as it is.
         */
        public AddressSelect setProvinceId(String provinceId) {
            this.provinceId = provinceId;
            if (!TextUtils.isEmpty(provinceId)) {
                currentState = State.PROVINCE;
            }
            return this;
        }

        public String getCityId() {
            return cityId;
        }

        /**
         * A non-empty id moves the state to CITY, so show rebuilds the province and city tabs and
         * the county list.
         */
        public AddressSelect setCityId(String cityId) {
            this.cityId = cityId;
            if (!TextUtils.isEmpty(cityId)) {
                currentState = State.CITY;
            }
            return this;
        }

        public String getCountyId() {
            return countyId;
        }

        /**
         * A non-empty id moves the state to COUNTY, so show resolves all three levels and marks
         * the pick complete.
         */
        public AddressSelect setCountyId(String countyId) {
            this.countyId = countyId;
            if (!TextUtils.isEmpty(countyId)) {
                currentState = State.COUNTY;
            }
            return this;
        }

        public int getTabSelectColor() {
            return tabSelectColor;
        }

        public AddressSelect setTabSelectColor(int tabSelectColor) {
            this.tabSelectColor = tabSelectColor;
            return this;
        }

        public int getItemSelectColor() {
            return itemSelectColor;
        }

        public AddressSelect setItemSelectColor(int itemSelectColor) {
            this.itemSelectColor = itemSelectColor;
            return this;
        }

        /**
         * Calls the setters in level order, so the state ends at the deepest non-empty id.
         */
        public AddressSelect setSelectId(String provinceId, String cityId) {
            this.setProvinceId(provinceId);
            this.setCityId(cityId);
            return this;
        }

        /**
         * Same as the two-id form, plus the county. With all three ids non-empty, the state ends
         * as COUNTY.
         */
        public AddressSelect setSelectId(String provinceId, String cityId, String countyId) {
            this.setProvinceId(provinceId);
            this.setCityId(cityId);
            this.setCountyId(countyId);
            return this;
        }

        public interface AdressCallBack {
            void select(OptionDataSet[] select);
        }

        private enum State {
            NONE,
            PROVINCE,
            CITY,
            COUNTY
        }
    }

    /**
     * 一级、二级或者三级选择
     */
    public static class AreaSelect {
        private Context context;
        private String title;
        private int color_line = Color.rgb(245, 245, 245);
        private int color_select = Color.rgb(229, 30, 37);
        private int color_orth = Color.rgb(158, 158, 158);

        private String provinceId = null;
        private String cityId = null;
        private String countyId = null;
        private int showCount = 5;
        /**
         * When true, show removes from the loaded list itself every province other than
         * provinceId. It also removes every city other than cityId from the first remaining
         * province.
         */
        private boolean single = false;

        /**
         * Number of linked wheels. getChoiceType maps ONE, TWO and THREE to 1, 2 and 3.
         */
        private Type mType = Type.THREE;
        private OptionPicker mOptionPicker;

        private OptionPicker.OnOptionSelectListener mOptionSelectListener;

        public AreaSelect(AppCompatActivity activity) {
            this.context = activity;
        }

        /**
         * Any value other than ONE or TWO, including THREE, yields 3.
         */
        private int getChoiceType() {
            switch (mType) {
                case ONE:
                    return 1;
                case TWO:
                    return 2;
            }
            return 3;
        }

        public int getColor_line() {
            return color_line;
        }

        public AreaSelect setColor_line(int color_line) {
            this.color_line = color_line;
            return this;
        }

        public int getColor_select() {
            return color_select;
        }

        public AreaSelect setColor_select(int color_select) {
            this.color_select = color_select;
            return this;
        }

        public int getColor_orth() {
            return color_orth;
        }

        public AreaSelect setColor_orth(int color_orth) {
            this.color_orth = color_orth;
            return this;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public AreaSelect setProvinceId(String provinceId) {
            this.provinceId = provinceId;
            return this;
        }

        public String getCityId() {
            return cityId;
        }

        public AreaSelect setCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        public String getCountyId() {
            return countyId;
        }

        public AreaSelect setCountyId(String countyId) {
            this.countyId = countyId;
            return this;
        }

        public AreaSelect setProvinceCityId(String provinceId, String cityId) {
            this.provinceId = provinceId;
            this.cityId = cityId;
            return this;
        }

        public AreaSelect setProvinceCityCountyId(String provinceId, String cityId, String countyId) {
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.countyId = countyId;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public AreaSelect setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getShowCount() {
            return showCount;
        }

        public AreaSelect setShowCount(int showCount) {
            this.showCount = showCount;
            return this;
        }

        public Type getType() {
            return mType;
        }

        public AreaSelect setType(Type type) {
            this.mType = type;
            return this;
        }

        public void show() {
            show(null);
        }

        public boolean isSingle() {
            return single;
        }

        public AreaSelect setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /**
         * Builds a new OptionPicker on each call with the current listener and styling. It loads
         * the given data or the asset list, filters it when single is set, and fills missing ids
         * from the first entries. Then it sets the data, the top bar and the preselection, and
         * shows the picker.
         */
        public void show(List<? extends OptionDataSet> data) {
            // The listener is captured here, so setOptionSelectListener must be called before show
            // to take effect.
            mOptionPicker = new OptionPicker.Builder(context, getChoiceType(), mOptionSelectListener).setInterceptor((view, params) -> {
                view.setColor(color_select, color_orth);
                view.setVisibleItemCount(showCount);
                view.setCenterDecoration(new DefaultCenterDecoration(context).setLineColor(color_line)
                        .setLineWidth(0)
                        .setDrawable(Color.WHITE));

                view.setTextSize(15, 22);
            }).create();
            List<? extends OptionDataSet> list = data == null ? OkPickerView.getList(context) : data;

            // Filtering edits the list in place, so a list passed by the caller is changed too and
            // must support remove.
            if (single) {
                if (provinceId != null)
                    filterData(list, provinceId);
                if (cityId != null) {
                    // An empty list after the province filter, for example when provinceId is
                    // absent from the data, ends show without opening the picker.
                    if (list.size() == 0) return;
                    // After the province filter, the first entry is the chosen province, so
                    // levelData returns its cities.
                    List<? extends OptionDataSet> cityList = levelData(list);
                    if (cityList == null) return;
                    filterData(cityList, cityId);
                }
            }

            // Defaults are written back into the fields, so a later show treats them as presets.
            if (provinceId == null && !list.isEmpty())
                provinceId = list.get(0).getValue();

            // defaultCode reads only the first province entry, whatever provinceId holds, and
            // returns its first city or null.
            if (cityId == null)
                cityId = defaultCode(list);

            // levelData(list) yields the first province's cities, so defaultCode of that list
            // gives the first county of the first city, or null.
            if (countyId == null)
                countyId = defaultCode(levelData(list));

            mOptionPicker.setData(list);
            OkPickerTopbar topbar = new OkPickerTopbar(mOptionPicker.getRootLayout());
            topbar.getTitleView().setText(title);
            mOptionPicker.setTopBar(topbar);

            mOptionPicker.setSelectedWithValues(provinceId, cityId, countyId);
            mOptionPicker.show();
        }

        /**
         * Returns the subs of the first entry, or the same empty list when there are no entries.
         */
        private List<? extends OptionDataSet> levelData(List<? extends OptionDataSet> list) {
            if (list.isEmpty()) return list;
            return list.get(0).getSubs();
        }

        /**
         * Takes the value of the first child of the first entry. Example: [P1 with subs [C1, C2]]
         * gives C1's value, and an empty list or a first entry with no subs gives null.
         */
        private String defaultCode(List<? extends OptionDataSet> data) {
            if (data.isEmpty()) return null;
            data = data.get(0).getSubs();
            if (data.isEmpty()) return null;
            return data.get(0).getValue();
        }

        /**
         * Removes in place every entry whose value differs from code, and steps i back after each
         * removal so the item that shifted into place is checked. Example: values [a,b,c] with
         * code b remove a at 0, keep b at 0, then remove c at 1, leaving [b].
         */
        private void filterData(List<? extends OptionDataSet> dataSets, String code) {
            for (int i = 0; i < dataSets.size(); i++) {
                if (!TextUtils.equals(code, dataSets.get(i).getValue())) {
                    dataSets.remove(i);
                    i--;
                }
            }
        }

        public OptionPicker.OnOptionSelectListener getOptionSelectListener() {
            return mOptionSelectListener;
        }

        /**
         * Returns void, so unlike the other setters this call cannot be chained.
         */
        public void setOptionSelectListener(OptionPicker.OnOptionSelectListener optionSelectListener) {
            this.mOptionSelectListener = optionSelectListener;
        }

        public enum Type {
            ONE, TWO, THREE
        }
    }

    /**
     * 一级选择
     */
    public static class OneChoice {
        /**
         * Built once in initView and shared by show, the item tap handler and the cancel button.
         */
        private PopupViewEx popupViewEx;
        private OnChoiceListener mOnChoiceListener;

        public OneChoice(AppCompatActivity activity) {
            this(activity, null);
        }

        /**
         * data may be null, which leaves the adapter without a list.
         */
        public OneChoice(AppCompatActivity activity, List<String> data) {
            initView(activity, data);
        }

        /**
         * Shows the strings in a divided list whose first, last, middle and only rows use separate
         * layouts. Tapping a row reports it to the listener and closes the popup.
         */
        private void initView(AppCompatActivity activity, List<String> data) {
            OkOneChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.ok_one_choice, null, false);
            BaseRecycleView brvList = binding.brvList;
            brvList.setLayoutManager(new LinearLayoutManager(activity));
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            dividerDecoration.setDrawable(activity.getResources().getDrawable(R.drawable.decoration_drawable));
            brvList.addItemDecoration(dividerDecoration);
            CommMultiRecyclerAdapter<String> adapter = new CommMultiRecyclerAdapter<String>() {
                @Override
                public CommRecyclerAdapter<String, ? extends ViewDataBinding> createAdapterByType(int viewType) {
                    if (viewType == 1) {
                        return new CommRecyclerAdapter<>(R.layout.ok_one_choice_item_one, BR.name, activity);
                    } else if (viewType == 2) {
                        return new CommRecyclerAdapter<>(R.layout.ok_one_choice_item_top, BR.name, activity);
                    } else if (viewType == 3) {
                        return new CommRecyclerAdapter<>(R.layout.ok_one_choice_item_end, BR.name, activity);
                    } else {
                        return new CommRecyclerAdapter<>(R.layout.ok_one_choice_item_center, BR.name, activity);
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    int viewType = position;
                    if (dataList.size() == 1) {
                        viewType = 1;
                    } else if (viewType == 0) {
                        viewType = 2;
                    } else {
                        if (viewType == dataList.size() - 1) {
                            viewType = 3;
                        } else viewType = 0;
                    }
                    return viewType;
                }
            };
            if (data != null) adapter.setDataList(data);
            brvList.setAdapter(adapter);
            brvList.setOnItemClickListener((view, position) -> {
                // The listener runs before the popup is dismissed. With no listener, a tap only
                // closes the popup.
                if (mOnChoiceListener != null)
                    mOnChoiceListener.onChoice(view, position);
                popupViewEx.dismiss();
            });
            binding.quexiao.setOnClickListener(v -> popupViewEx.dismiss());
            popupViewEx = new PopupViewEx.Builder()
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(binding.getRoot())
                    .setAnimStyleBottom()
                    .build(activity);
        }

        public void show() {
            popupViewEx.showInBottom();
        }

        public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
            this.mOnChoiceListener = onChoiceListener;
        }

        public interface OnChoiceListener {
            void onChoice(View v, int position);
        }
    }

    /**
     * Reads city_code.json from the app assets as UTF-8, line by line, joins the lines without
     * separators, and parses the text with Gson as a list of CityCode. Each call returns a freshly
     * parsed list, so in-place filtering by a caller does not carry over to the next load.
     */
    private static List<OptionDataSet> getList(Context context) {
        StringBuilder json = null;
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city_code.json"), "UTF-8"));
            json = new StringBuilder();
            String line;
            while ((line = bf.readLine()) != null) {
                json.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The anonymous TypeToken subclass keeps the generic List<CityCode> type at runtime, so
        // Gson builds CityCode elements rather than plain maps.
        return GsonJsonSerialCoder.getInstance().unSerial(json.toString(), new TypeToken<List<CityCode>>() {
        }.getType());
    }
}
