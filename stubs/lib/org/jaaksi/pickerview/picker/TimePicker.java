// Stand-in for org.jaaksi:pickerview's TimePicker (that library is not served): year, month, day,
// hour and minute wheels as the type flags ask, kept within a date range.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final PickerView[] pickers = new PickerView[TYPES.length];
    private final List<List<Integer>> values = new ArrayList<>();
    private final int minuteOffset;
    private final DefaultFormatter formatter;
    private final OnTimeSelectListener listener;

    private TimePicker(Builder builder) {
        super(builder.context, builder.interceptor);
        listener = builder.listener;
        formatter = builder.formatter;
        minuteOffset = Math.max(1, builder.minuteOffset);
        start.setTimeInMillis(builder.start);
        end.setTimeInMillis(builder.end);
        for (int i = 0; i < TYPES.length; i++) {
            values.add(new ArrayList<>());
            if ((builder.type & TYPES[i]) == 0) continue;
            int column = i;
            pickers[i] = createPickerView(TYPES[i]);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> update(column, values.get(column).get(newVal)));
        }
        setSelectedDate(System.currentTimeMillis());
    }

    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(millis);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        update(0, selected.get(FIELDS[0]));
    }

    /**
     * Sets field from to value and rebuilds the wheels from there down, each lower field kept as
     * near to its old value as the range allows.
     */
    private void update(int from, int value) {
        int[] want = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) want[i] = selected.get(FIELDS[i]);
        want[from] = value;
        // lower fields at their minimum first, so no day overflows into the next month
        for (int i = FIELDS.length - 1; i > from; i--) selected.set(FIELDS[i], selected.getActualMinimum(FIELDS[i]));
        for (int i = from; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (sameAbove(start, i)) min = Math.max(min, start.get(field));
            if (sameAbove(end, i)) max = Math.min(max, end.get(field));
            List<Integer> list = values.get(i);
            list.clear();
            int step = field == Calendar.MINUTE ? minuteOffset : 1;
            for (int v = min; v <= max; v++) if (v % step == 0) list.add(v);
            if (list.isEmpty()) list.add(min);
            int index = list.size() - 1;
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k) >= want[i]) {
                    index = k;
                    break;
                }
            }
            selected.set(field, list.get(index));
            if (pickers[i] == null) continue;
            List<CharSequence> texts = new ArrayList<>();
            for (int k = 0; k < list.size(); k++)
                texts.add(formatter.format(this, TYPES[i], k, field == Calendar.MONTH ? list.get(k) + 1 : list.get(k)));
            pickers[i].setAdapter(new ArrayWheelAdapter<>(texts));
            pickers[i].setValue(index);
        }
    }

    /** Whether bound has the same fields as the selection above field index. */
    private boolean sameAbove(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != selected.get(FIELDS[i])) return false;
        }
        return true;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) listener.onTimeSelect(this, selected.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Labels a wheel row: the year as is, the other fields on two digits (months from 1). */
    public static class DefaultFormatter {
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            return type == TYPE_YEAR ? String.valueOf(value) : String.format(Locale.getDefault(), "%02d", value);
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long start = System.currentTimeMillis();
        private long end = start;
        private int minuteOffset = 1;
        private Interceptor interceptor;
        private DefaultFormatter formatter = new DefaultFormatter();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long start, long end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTimeMinuteOffset(int minuteOffset) {
            this.minuteOffset = minuteOffset;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(DefaultFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
