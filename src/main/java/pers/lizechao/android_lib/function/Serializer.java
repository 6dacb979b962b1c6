/*
 * Converts objects to strings and back; deserialization takes a Class, a Type, or a Class plus
 * further Types.
 */
package pers.lizechao.android_lib.function;

import java.lang.reflect.Type;

public interface Serializer {
    <T> String serial(T data);

    <T> T unSerial(String data, Class<T> tClass);

    <T> T unSerial(String data, Type type);

    <T> T unSerial(String data, Class<T> tClass, Type... type);
}
