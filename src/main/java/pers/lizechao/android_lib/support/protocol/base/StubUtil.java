package pers.lizechao.android_lib.support.protocol.base;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class StubUtil {

    public static List<Method> getMethodList(Class clazz) {
        Method[] methods = clazz.getMethods();
        // Sender and receiver must index the same list, so methods are ordered by name; overloads
        // share a name and their relative order is not fixed by this sort.
        Arrays.sort(methods, (method, t1) -> method.getName().compareTo(t1.getName()));
        return Arrays.asList(methods);
    }

}
