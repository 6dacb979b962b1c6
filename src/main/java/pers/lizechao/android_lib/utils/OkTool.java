/*
 * Replaces all of the EditText's input filters with a single LengthFilter that caps the text at
 * maxLength characters.
 */
package pers.lizechao.android_lib.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 控件小工具。
 */
public class OkTool {
    public static void setEditTextLengthLimit(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
