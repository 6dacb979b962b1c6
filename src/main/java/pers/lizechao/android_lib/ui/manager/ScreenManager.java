/*
 * Converts dp to pixels with the density read once at construction, rounding to the nearest pixel:
 * 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
 */
package pers.lizechao.android_lib.ui.manager;

import android.content.Context;

/**
 * 屏幕尺寸换算。
 */
public class ScreenManager {
    private final float density;

    public ScreenManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public int DpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
