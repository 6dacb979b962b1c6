/*
 * Factory whose createJsonSerializer returns the shared GsonJsonSerialCoder instance rather than a
 * new serializer.
 */
package pers.lizechao.android_lib.common;

import pers.lizechao.android_lib.function.Serializer;

public class SerializerFactory {
    public static SerializerFactory newInstance() {
        return new SerializerFactory();
    }

    public Serializer createJsonSerializer() {
        return GsonJsonSerialCoder.getInstance();
    }
}
