package pers.lizechao.android_lib.utils;

public class StrUtils {
    /**
     * True when s is null or empty.
     */
    public static boolean CheckNull(String s) {
        // A whitespace-only string counts as non-empty.
        return s == null || s.isEmpty();
    }
}
