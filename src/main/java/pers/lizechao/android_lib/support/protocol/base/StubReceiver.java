/*
 * Holds one listener of type T and replays incoming StubData on it by reflection. The data's
 * method index picks a Method from the inherited methodList, and its args become the call's
 * arguments. Until receive is called, or after unReceive, incoming data is dropped.
 */
package pers.lizechao.android_lib.support.protocol.base;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class StubReceiver<T> extends Stub<T> implements IReceiver<T> {

    private T listener;

    public StubReceiver(Class<T> clazz) {
        super(clazz);
    }

    public StubReceiver(Class<T> clazz, T listener) {
        super(clazz);
        receive(listener);
    }

    @Override
    public void receive(T listener) {
        this.listener = listener;
    }

    @Override
    public void unReceive() {
        this.listener = null;
    }

    protected void callBackStubData(StubData data) {
        if (listener == null) {
            return;
        }
        Method method = methodList.get(data.indexMethod);
        if (method != null) {
            try {
                // Exceptions thrown by the listener arrive wrapped in InvocationTargetException
                // and are only printed.
                method.invoke(listener, data.args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public T getListener() {
        return listener;
    }
}
