/*
 * Robolectric tests of the OkPickerView popups and OkInputEdit. Each test shows a picker over a
 * bare AppCompatActivity, moves its wheels or list rows by hand, and clicks confirm. It then
 * checks what the callback received. popup() and clickRow() reach the popup's views without a real
 * screen.
 */
package pers.lizechao.android_lib.ui.ok;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pers.lizechao.android_lib.R;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The content of the last popup shown. */
    private View popup() {
        // The show may be posted, so idling first makes sure the popup's view has been added.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        List<View> views = windowManager.getViews();
        // The newest window view is the last popup shown. This throws if no popup was shown.
        return views.get(views.size() - 1);
    }

    @Test
    public void oneSelectConfirmReturnsThePickedItem() {
        Object[] picked = new Object[2];
        new OkPickerView.OneSelect(activity.getLayoutInflater(), activity)
                .setSelectItem(1)
                .setOnSelect((position, item) -> {
                    picked[0] = position;
                    picked[1] = item;
                })
                .Show("a", "b", "c", "d");
        View root = popup();
        PickerView pickerView = root.findViewById(R.id.pickerview);
        // setSelectItem(1) preselects "b".
        assertEquals(1, pickerView.getSelectedPosition());
        pickerView.setSelectedPosition(3);
        root.findViewById(R.id.btn_confirm).performClick();
        // Confirm reports the wheel's position and item, here 3 and "d".
        assertEquals(3, picked[0]);
        assertEquals("d", picked[1]);
    }

    /**
     * Measures and lays out at a fixed 480 by 2000 so the RecyclerView creates its rows.
     * getChildAt(position) matches row position only while the list sits unscrolled at its top.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.getChildAt(position).performClick();
    }

    @Test
    public void addressSelectWalksProvinceCityCounty() {
        OptionDataSet[][] result = new OptionDataSet[1][];
        new OkPickerView.AddressSelect(activity).setCallBack(select -> result[0] = select).show();
        RecyclerView list = popup().findViewById(R.id.recycle_view);
        // The same list is expected to change level on each click: province row 2, then city row
        // 1, then county row 2.
        clickRow(list, 2);
        clickRow(list, 1);
        clickRow(list, 2);
        // Each level's pick comes back in order, with a label or a value.
        assertEquals("广东省", result[0][0].getCharSequence());
        assertEquals("440300", result[0][1].getValue());
        assertEquals("南山区", result[0][2].getCharSequence());
    }

    /**
     * clear() zeroes the time of day, so equal dates give equal millis. Calendar months count from
     * 0, hence month - 1, so time(2024, 1, 31) sets month 0.
     */
    private static long time(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void dateTimeSelectReturnsTheChosenTimeWithinRange() {
        Date[] chosen = new Date[1];
        new OkPickerView.DateTimeSelect(activity)
                .setType(TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH | TimePicker.TYPE_DAY)
                .setTimeStart(new Date(time(2024, 1, 1)))
                .setTimeEnd(new Date(time(2025, 6, 30)))
                .setSelectedDate(time(2024, 1, 31))
                .setOnTimeSelectListener((picker, date) -> chosen[0] = date)
                .Show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.findViewById(R.id.btn_confirm).getRootView();
        // The wheels are found by the tags that createPickerView puts on them.
        PickerView year = root.findViewWithTag(TimePicker.TYPE_YEAR);
        PickerView month = root.findViewWithTag(TimePicker.TYPE_MONTH);
        // The range starts in 2024, so position 1 is 2025.
        year.setSelectedPosition(1);
        // 2025 ends in June
        assertEquals(5, month.getMaxValue());
        // Month positions count from January at 0, so position 1 is February.
        month.setSelectedPosition(1);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // January 31 becomes the last day of February
        assertEquals(time(2025, 2, 28), chosen[0].getTime());
    }

    @Test
    public void inputEditConfirmReturnsTextWithinItsLength() {
        String[] input = new String[1];
        // The arguments after the hint are the initial text and a maximum length of 5.
        new OkInputEdit(activity).text("name", "hint", "", 5, content -> input[0] = content);
        View root = popup();
        EditText edit = root.findViewById(R.id.txt_edit);
        edit.setText("abcdefgh");
        root.findViewById(R.id.btn_confirm).performClick();
        // Only the first 5 characters of the typed text reach the callback.
        assertEquals("abcde", input[0]);
    }
}
