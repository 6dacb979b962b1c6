package pers.lizechao.android_lib.support.protocol.base;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class StubUtil {

    public static List<Method> getMethodList(Class clazz) {
        Method[] methods = clazz.getMethods();
        // Sender and receiver must index the same list, so methods are ordered by name, and
        // overloads, which share a name, by their parameter types.
        Arrays.sort(methods, (method, t1) -> method.getName().equals(t1.getName())
                ? Arrays.toString(method.getParameterTypes()).compareTo(Arrays.toString(t1.getParameterTypes()))
                : method.getName().compareTo(t1.getName()));
        return Arrays.asList(methods);
    }

}
