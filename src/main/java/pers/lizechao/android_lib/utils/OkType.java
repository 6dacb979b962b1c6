/*
 * Converts loosely typed values, often looked up in a Map, into int, long, double or String with a
 * fallback, and tests boxed values for being empty (null, zero or "") or a usable id (positive).
 * Each type's public overloads funnel into one private three-argument parser that takes the value,
 * an is_error flag and the fallback. Parsing always goes through value.toString(), so the string
 * "7" and the Integer 7 give the same result. toType picks one of these parsers by matching the
 * target class name, and hands back the original value when conversion fails. No state is kept
 * between calls.
 */
package pers.lizechao.android_lib.utils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;

public class OkType {
    //region 常规属性函数

    //region Integer型函数
    public static boolean IsEmpty(Integer value){
        if (value == null) {
            return true;
        }
        else {
            if ((int)value==0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only strictly positive values pass, so null, 0 and -5 are all rejected.
     */
    public static boolean IsId(Integer value){
        if (value ==null){
            return false;
        }
        if (value <=0){
            return false;
        }
        return true;
    }
    /**
     * A missing key, a key mapped to null and an unparsable entry all give no_value; for example
     * {"n":"7"} gives 7 for "n" and no_value for "x".
     */
    public static int Int(Map map, String key, Integer no_value){
        if(map==null){
            return no_value;
        } else if(map.containsKey(key.toString())){
            return Int(map.get(key),no_value);
        } else {
            return no_value;
        }
    }
    /**
     * Same lookup as above, with 0 as the fallback, so a stored "0" and an absent key give the
     * same result.
     */
    public static int Int(Map map, String key){
        if(map==null){
            return 0;
        } else if(map.containsKey(key.toString())){
            return Int(map.get(key));
        } else {
            return 0;
        }
    }
    public static int Int(Object value, Integer no_value){
        return Int(value,false,no_value);
    }
    public static int Int(Object value){
        return Int(value,false,0);
    }
    /**
     * A null value, or an unparsable one when is_error is false, gives 0 as in Int(Object).
     */
    public static int Int(Object value, boolean is_error){
        return Int(value,is_error,0);
    }
    /**
     * Shared parser for the Integer overloads. With is_error true, a parse failure such as "12a"
     * is rethrown to the caller; otherwise none is returned. The int overloads unbox the result, so
     * none also decides what a null value gives.
     */
    private static Integer Int(Object value, boolean is_error, Integer none){
        try {
            if (value==null) {
                return none;
            }
            // The value's text must be a plain integer, so a Double 3.0 becomes "3.0", fails to
            // parse and falls back to none.
            return Integer.parseInt(value.toString());
        } catch (Exception e) {
            if(is_error) {
                // This rethrow compiles without a throws clause because only unchecked exceptions
                // can arise inside the try.
                throw e;
            } else {
                return none;
            }
        }
    }
    //endregion

    //region Long型函数
    public static boolean IsEmpty(Long value){
        if (value == null) {
            return true;
        }
        else {
            if ((long)value==0) {
                return true;
            }
        }
        return false;
    }
    public static boolean IsId(Long value){
        if (value ==null){
            return false;
        }
        if (value <=0){
            return false;
        }
        return true;
    }
    /**
     * A present key is parsed by Long(Object, Long), so an unparsable entry also yields no_value.
     */
    public static long Long(Map map, String key, Long no_value){
        if (map.containsKey(key)) {
            return Long(map.get(key),no_value);
        } else {
            return no_value;
        }
    }
    public static long Long(Map map, String key){
        if (map.containsKey(key)) {
            return Long(map.get(key));
        } else {
            return 0;
        }
    }
    public static long Long(Object value, Long no_value){
        return Long(value,false,no_value);
    }
    public static long Long(Object value){
        return Long(value,false,0L);
    }
    public static long Long(Object value, boolean is_error){
        return Long(value,is_error,0L);
    }
    private static Long Long(Object value, boolean is_error, Long none){
        try {
            if (value==null) {
                return none;
            }
            // Text such as "12.5", or digits beyond the long range, fails to parse and yields none
            // unless is_error is set.
            return Long.parseLong(value.toString());
        } catch (Exception e) {
            if(is_error) {
                throw e;
            } else {
                return none;
            }
        }
    }
    //endregion

    //region String型函数
    public static boolean IsEmpty(String value){
        // Only null and "" count as empty; a string of spaces is not.
        if (value == null) {
            return true;
        }
        else {
            if (value.equals("")) {
                return true;
            }
        }
        return false;
    }
    public static String String(Map map, String key, String no_value){
        if (map.containsKey(key)) {
            return String(map.get(key),no_value);
        } else {
            return no_value;
        }
    }
    public static String String(Map map, String key){
        if (map.containsKey(key)) {
            return String(map.get(key));
        } else {
            return "";
        }
    }
    public static String String(Object value, String no_value){
        return String(value,false,no_value);
    }
    public static String String(Object value){
        return String(value,false,"");
    }
    /**
     * A null value makes toString throw, so this returns null, or rethrows the exception when
     * is_error is true.
     */
    public static String String(Object value, boolean is_error){
        return String(value,is_error,null);
    }
    private static String String(Object value, boolean is_error, String none){
        try {
            // A null value is not checked first: the NullPointerException it causes is caught, so
            // String(null) gives "".
            return value.toString();
        } catch (Exception e) {
            if(is_error) {
                throw e;
            } else {
                return none;
            }
        }
    }
    //endregion

    //region Double型函数
    public static boolean IsEmpty(Double value){
        if (value == null) {
            return true;
        }
        else {
            // Both 0.0 and -0.0 compare equal to 0 and count as empty; NaN does not.
            if ((double)value==0) {
                return true;
            }
        }
        return false;
    }
    public static double Double(Map map, String key, Double no_value){
        if (map.containsKey(key)) {
            return Double(map.get(key),no_value);
        } else {
            return no_value;
        }
    }
    public static double Double(Map map, String key){
        if (map.containsKey(key)) {
            return Double(map.get(key));
        } else {
            return 0.0;
        }
    }
    public static double Double(Object value, Double no_value){
        return Double(value,false,no_value);
    }
    public static double Double(Object value){
        return Double(value,false,0.0);
    }
    public static double Double(Object value, boolean is_error){
        return Double(value,is_error,0.0);
    }
    private static Double Double(Object value, boolean is_error, Double none){
        try {
            if (value==null) {
                return none;
            }
            // parseDouble trims surrounding whitespace and accepts exponents, so " 1e3 " gives
            // 1000.0, while the Integer parser rejects both.
            return Double.parseDouble(value.toString());
        } catch (Exception e) {
            if(is_error) {
                throw e;
            } else {
                return none;
            }
        }
    }
    /**
     * The "#0.00" pattern keeps at least one integer digit and two decimals, so 0.5 gives "0.50"
     * and 1234.567 gives "1234.57", using the default locale's decimal separator.
     */
    public static String format_price(double money) {
        return format_price(money,"#0.00");
    }
    public static String format_price(double money,String to) {
        return new DecimalFormat(to).format(money);
    }
    //endregion

    //region 泛型 函数
    public static Object toType(Object value, Class target){
        if (value==null){
            return value;
        }
        if(target==null){
            return value;
        }
        else if (target.getName().indexOf(".Integer")>-1){
            if (value.getClass().getName().indexOf(".Integer")>-1){
                return value;
            } else{
                // A null fallback is passed so that a failed parse can be detected. toType("42",
                // Integer.class) gives 42, while toType("abc", Integer.class) gives back "abc".
                Integer out = Int(value,false,null);
                if(out==null){
                    return value;
                } else {
                    return out;
                }
            }
        }
        else if(target.getName().indexOf(".Double")>-1){
            if (value.getClass().getName().indexOf(".Double")>-1){
                return value;
            } else{
                Double out = Double(value,false,null);
                if(out==null){
                    return value;
                } else {
                    return out;
                }
            }
        }
        else if(target.getName().indexOf(".Date")>-1){
            if (value.getClass().getName().indexOf(".Date")>-1){
                return value;
            } else{
                // A null result from OkDate.toDate is treated as failure, and the original value
                // is returned.
                Date out = OkDate.toDate(value);
                if(out==null){
                    return value;
                } else {
                    return out;
                }
            }
        }
        else if(target.getName().indexOf(".Long")>-1){
            if (value.getClass().getName().indexOf(".Long")>-1){
                return value;
            } else{
                Long out = Long(value,false,null);
                if(out==null){
                    return value;
                } else {
                    return out;
                }
            }
        }
        else if(target.getName().indexOf(".String")>-1){
            if (value.getClass().getName().indexOf(".String")>-1){
                return value;
            } else{
                // Any value that is not already a String is converted with toString, so this
                // branch never falls back.
                return value.toString();
            }
        }

        return value;
    }
    //endregion
    //endregion
}
