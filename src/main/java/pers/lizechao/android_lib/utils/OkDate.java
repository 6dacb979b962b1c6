/*
 * Formats dates as yyyy-MM-dd HH:mm:ss in Locale.CHINA and converts loosely typed values to Date.
 */
package pers.lizechao.android_lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与宽松转换。
 */
public class OkDate {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    public static String dateFormat(Date date) {
        return new SimpleDateFormat(PATTERNS[0], Locale.CHINA).format(date);
    }

    /** Date 原样返回，数字按毫秒，字符串按常用格式或毫秒数解析；无法转换返回 null。 */
    public static Date toDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (!(value instanceof String)) {
            return null;
        }
        String text = ((String) value).trim();
        // Ten or more digits are read as epoch milliseconds, so 1700000000000 becomes a Date
        // directly. Shorter digit strings fall through to the patterns.
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        // The patterns are tried in order with lenient parsing off, so out-of-range fields such as
        // month 13 fail and the next pattern is tried. Text with hours and minutes but no seconds
        // fails the first pattern and matches the second.
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
