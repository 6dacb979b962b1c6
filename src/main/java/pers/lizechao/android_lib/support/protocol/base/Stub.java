/*
 * Gives both ends of a call proxy the same numbering of an interface's methods, taken from
 * StubUtil.getMethodList. StubData packs one call's method index and arguments into a Bundle and
 * unpacks them again. Both ends must build from the same interface, so that an index means the
 * same method on each side.
 */
package pers.lizechao.android_lib.support.protocol.base;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 代理的两端共用：接口方法按名字排序后的序号即调用的标识
 */
public abstract class Stub<T> {

    /**
     * An index into this list is the method identifier that StubData carries.
     */
    protected final List<Method> methodList;

    public Stub(Class<T> clazz) {
        methodList = StubUtil.getMethodList(clazz);
    }

    /**
     * 一次调用：方法序号与参数，可放进 Bundle 跨进程传递（参数须为 Serializable 或 Parcelable）
     */
    public static class StubData {
        private static final String INDEX = "indexMethod";
        private static final String COUNT = "argCount";
        private static final String ARG = "arg";

        final int indexMethod;
        final Object[] args;

        public StubData(int indexMethod, Object[] args) {
            this.indexMethod = indexMethod;
            this.args = args;
        }

        public StubData(Bundle bundle) {
            // Missing keys read as -1. The index becomes -1, and a count of -1 gives null args,
            // which matches how toBundle writes a null array.
            indexMethod = bundle.getInt(INDEX, -1);
            int count = bundle.getInt(COUNT, -1);
            args = count < 0 ? null : new Object[count];
            for (int i = 0; i < count; i++) {
                // Bundle.get returns whatever was stored, Parcelable or Serializable, without any
                // type check.
                args[i] = bundle.get(ARG + i);
            }
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt(INDEX, indexMethod);
            // -1 marks a null args array, kept apart from 0 for an empty one.
            bundle.putInt(COUNT, args == null ? -1 : args.length);
            for (int i = 0; args != null && i < args.length; i++) {
                // Parcelable is tested first, so an object that is both Parcelable and
                // Serializable is stored as Parcelable.
                if (args[i] instanceof Parcelable) {
                    bundle.putParcelable(ARG + i, (Parcelable) args[i]);
                } else if (args[i] == null || args[i] instanceof Serializable) {
                    bundle.putSerializable(ARG + i, (Serializable) args[i]);
                } else {
                    // Any other argument type makes the whole conversion fail before anything is
                    // sent.
                    throw new IllegalArgumentException("not Serializable or Parcelable: " + args[i].getClass());
                }
            }
            return bundle;
        }
    }
}
