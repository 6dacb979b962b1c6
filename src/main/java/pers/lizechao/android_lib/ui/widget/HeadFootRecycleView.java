/*
 * Adds no behavior of its own. Each of the three constructors hands its arguments to the matching
 * BaseRecycleView constructor, and the AttributeSet forms allow it to be declared in XML layouts.
 */
package pers.lizechao.android_lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 列表控件，条目点击沿用 BaseRecycleView。
 */
public class HeadFootRecycleView extends BaseRecycleView {
    public HeadFootRecycleView(@NonNull Context context) {
        super(context);
    }

    public HeadFootRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadFootRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
