// Stand-in for org.jaaksi:pickerview's PickerView (that library is not served): a wheel on the
// platform NumberPicker, with only the members this project calls.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.dataset.OptionDataSet;

/**
 * Visible row count, horizontal layout, tapping and touch interception are ignored here, unlike
 * the library's own PickerView, which applies them.
 */
public class PickerView extends NumberPicker {
    // NumberPicker always shows three rows
    private static final int ROWS = 3;
    private ArrayWheelAdapter<?> adapter;
    private DefaultCenterDecoration centerDecoration;
    private OnValueChangeListener valueChangeListener;
    private int itemSize;
    private boolean circulation;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter.getItemCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = String.valueOf(item instanceof OptionDataSet ? ((OptionDataSet) item).getCharSequence() : item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setIsCirculation(circulation);
    }

    public Object getSelectedItem() {
        return adapter == null || adapter.getItemCount() == 0 ? null : adapter.getItem(getValue());
    }

    public int getSelectedPosition() {
        return getValue();
    }

    /** Selects like a user pick: the value-change listener hears of it. */
    public void setSelectedPosition(int position) {
        int old = getValue();
        setValue(position);
        if (valueChangeListener != null && old != getValue())
            valueChangeListener.onValueChange(this, old, getValue());
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
        super.setOnValueChangedListener(listener);
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
        // a wheel shorter than its rows cannot wrap
        setWrapSelectorWheel(circulation && getMaxValue() - getMinValue() >= ROWS);
    }

    /** Sizes in sp of the other rows and of the centre row. */
    public void setTextSize(int minSp, int maxSp) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minSp, getResources().getDisplayMetrics()));
        EditText input = input();
        if (input != null) input.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSp);
    }

    /** Text colours of the centre row and of the other rows. */
    public void setColor(int centerColor, int outColor) {
        setTextColor(outColor);
        EditText input = input();
        if (input != null) input.setTextColor(centerColor);
    }

    /** Row height in dp. */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        requestLayout();
    }

    public void setCenterDecoration(DefaultCenterDecoration centerDecoration) {
        this.centerDecoration = centerDecoration;
        setSelectionDividerHeight(0);
        invalidate();
    }

    /** NumberPicker draws three rows; a row count is not offered. */
    public void setVisibleItemCount(int visibleItemCount) {
    }

    /** NumberPicker only scrolls vertically. */
    public void setHorizontal(boolean horizontal) {
    }

    /** NumberPicker steps one row on a tap above or below the centre. */
    public void setCanTap(boolean canTap) {
    }

    /** NumberPicker keeps the touch from its parent while it scrolls. */
    public void setDisallowInterceptTouch(boolean disallow) {
    }

    private EditText input() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemSize > 0) {
            int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSize * ROWS, getResources().getDisplayMetrics()));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerDecoration != null) {
            int row = getHeight() / ROWS;
            centerDecoration.drawIndicator(canvas, 0, row, getWidth(), row * 2);
        }
        super.onDraw(canvas);
    }
}
