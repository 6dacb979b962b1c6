/*
 * Static helpers for filling bound views: setText shows null as an empty string rather than
 * passing null on, and loadImage sets a drawable by its resource id.
 */
package pers.lizechao.android_lib.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 绑定布局用到的适配方法。
 */
public class DataBindAdapterUtils {

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /** 0 表示没有图片，清空 ImageView。 */
    public static void loadImage(ImageView imageView, int resId) {
        if (resId == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resId);
        }
    }
}
