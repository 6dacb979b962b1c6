/*
 * Keeps one LiveData per string key in a shared map, creating it the first time the key is asked
 * for. Every sender and observer of that key uses the same object. Each observer is wrapped so it
 * only forwards values set after it registered. The wrapper compares against a version counter
 * that setValue increases.
 */
package pers.lizechao.android_lib.support.protocol.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 LiveData 的事件总线，同一个 key 共用一个通道。
 * 事件不粘性：注册之前发出的值不会补发给新的观察者；注册后在后台期间发出的值，回到前台时照常收到。
 */
public class Bus {
    private static final Bus instance = new Bus();
    private final Map<String, BusLiveData<?>> channels = new HashMap<>();

    public static Bus getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<?> liveData = channels.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<T>();
            channels.put(key, liveData);
        }
        return (MutableLiveData<T>) liveData;
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Number of setValue calls. A wrapper forwards a value only if this count has grown since
         * its observer registered.
         */
        private int version;
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Example: version is 3 at observe. LiveData's replay of the current value still sees
            // 3 and is dropped; the next setValue makes it 4, and that value passes.
            int startVersion = version;
            Observer<T> wrapper = value -> {
                if (version > startVersion) {
                    observer.onChanged(value);
                }
            };
            // Maps the caller's observer to its wrapper, so removeObserver can find the object
            // that was actually registered.
            wrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            if (wrapper != null) {
                super.removeObserver(wrapper);
            } else {
                // LiveData's own lifecycle teardown passes the wrapper itself to removeObserver.
                // That lands here, so the wrapper is removed from the map by value before being
                // unregistered.
                wrappers.values().remove(observer);
                super.removeObserver(observer);
            }
        }
    }
}
