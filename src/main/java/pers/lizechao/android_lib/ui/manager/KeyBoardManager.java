/*
 * Hides the soft keyboard for the window that the given view is attached to, using the activity's
 * InputMethodManager. Nothing happens if that service is unavailable.
 */
package pers.lizechao.android_lib.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘操作。
 */
public class KeyBoardManager {
    public static void hideSoftInput(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
