package pers.lizechao.android_lib.utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class JavaUtils {
    /**
     * The generic type raw&lt;args&gt;, e.g. createType(List.class, String.class).
     */
    public static Type createType(Class<?> raw, Type... args) {
        // Gives Gson a parameterised target type that a class literal cannot express.
        return TypeToken.getParameterized(raw, args).getType();
    }
}
