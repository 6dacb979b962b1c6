package com.zentarel.base.utils;

/**
 * 防抖：距上一次有效点击不足给定毫秒数的点击算作快速重复点击。
 */
public class AntiShakeUtils {
    private static final int DEFAULT_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_TIME);
    }

    public static boolean isFastDoubleClick(int diff) {
        long time = System.currentTimeMillis();
        // Shared by all callers; rejected clicks keep the old time, e.g. taps at 0, 600 and 1200
        // ms pass at 0 and 1200.
        if (time - lastClickTime < diff)
            return true;
        lastClickTime = time;
        return false;
    }
}
