// Stand-in for org.jaaksi:pickerview's OptionPicker (that library is not served): one wheel per
// level of an option tree, each lower wheel holding the subs of the option chosen above it.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.text.TextUtils;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionPicker extends BasePicker {
    private final PickerView[] pickers;
    private final List<List<? extends OptionDataSet>> columns = new ArrayList<>();
    private final OnOptionSelectListener listener;
    private List<? extends OptionDataSet> data;

    private OptionPicker(Builder builder) {
        super(builder.context, builder.interceptor);
        listener = builder.listener;
        pickers = new PickerView[builder.hierarchy];
        for (int i = 0; i < pickers.length; i++) {
            int column = i;
            columns.add(Collections.emptyList());
            pickers[i] = createPickerView(i);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill(column + 1, null));
        }
    }

    public void setData(List<? extends OptionDataSet> data) {
        this.data = data;
        fill(0, null);
    }

    /** Selects, level by level, the option whose value matches; the first one where none does. */
    public void setSelectedWithValues(String... values) {
        fill(0, values);
    }

    private void fill(int from, String[] values) {
        for (int i = from; i < pickers.length; i++) {
            List<? extends OptionDataSet> list = i == 0 ? data : subs(selected(i - 1));
            if (list == null) list = Collections.emptyList();
            columns.set(i, list);
            pickers[i].setAdapter(new ArrayWheelAdapter<>(list));
            int index = 0;
            for (int k = 0; values != null && i < values.length && k < list.size(); k++) {
                if (TextUtils.equals(list.get(k).getValue(), values[i])) {
                    index = k;
                    break;
                }
            }
            pickers[i].setValue(index);
        }
    }

    private OptionDataSet selected(int column) {
        List<? extends OptionDataSet> list = columns.get(column);
        return list.isEmpty() ? null : list.get(pickers[column].getValue());
    }

    private static List<? extends OptionDataSet> subs(OptionDataSet option) {
        return option == null ? null : option.getSubs();
    }

    @Override
    protected void onConfirm() {
        if (listener == null) return;
        int[] positions = new int[pickers.length];
        OptionDataSet[] options = new OptionDataSet[pickers.length];
        for (int i = 0; i < pickers.length; i++) {
            positions[i] = pickers[i].getValue();
            options[i] = selected(i);
        }
        listener.onOptionSelect(this, positions, options);
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;
        private Interceptor interceptor;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
