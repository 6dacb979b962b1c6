/*
 * Serializer backed by one shared Gson instance, reached through getInstance. serial writes JSON,
 * and the unSerial overloads read it into a class, a full Type, or a class plus type arguments
 * that JavaUtils.createType combines into one Type.
 */
package pers.lizechao.android_lib.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import pers.lizechao.android_lib.function.Serializer;
import pers.lizechao.android_lib.utils.JavaUtils;

/**
 * JSON Serializer on Gson.
 */
public class GsonJsonSerialCoder implements Serializer {
    private static final GsonJsonSerialCoder instance = new GsonJsonSerialCoder();
    /**
     * Gson instances are thread-safe, so one serves all calls.
     */
    private final Gson gson = new Gson();

    public static GsonJsonSerialCoder getInstance() {
        return instance;
    }

    @Override
    public <T> String serial(T data) {
        return gson.toJson(data);
    }

    @Override
    public <T> T unSerial(String data, Class<T> tClass) {
        return gson.fromJson(data, tClass);
    }

    @Override
    public <T> T unSerial(String data, Type type) {
        return gson.fromJson(data, type);
    }

    @Override
    public <T> T unSerial(String data, Class<T> tClass, Type... type) {
        return gson.fromJson(data, JavaUtils.createType(tClass, type));
    }
}
