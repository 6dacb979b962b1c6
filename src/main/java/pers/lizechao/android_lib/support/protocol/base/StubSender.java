/*
 * Builds a dynamic proxy of interface T that encodes every call as StubData, holding the method's
 * position in methodList plus its arguments, and hands it to the subclass's sendStubData; the
 * proxy call itself returns null.
 */
package pers.lizechao.android_lib.support.protocol.base;

import java.lang.reflect.Proxy;

public abstract class StubSender<T> extends Stub<T> implements ISender<T> {

    private final T data;

    public StubSender(Class<T> clazz) {
        super(clazz);

        @SuppressWarnings("unchecked")
        T proxyObject = (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, (proxy, method, args) -> {
            sendStubData(new StubData(methodList.indexOf(method), args));
            return null;
        });
        this.data = proxyObject;
    }

    @Override
    public T asInterface() {
        return data;
    }

    protected abstract void sendStubData(StubData stubData);

}
