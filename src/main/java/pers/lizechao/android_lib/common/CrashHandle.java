/*
 * Process-wide uncaught-exception handler created lazily by getInstance, which installs it as the
 * default handler and remembers the previous one. On a crash each registered observer is told in
 * turn, a RuntimeException from one observer doesn't stop the rest, and the crash then passes to
 * the previous handler if there was one.
 */
package pers.lizechao.android_lib.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Default uncaught-exception handler: tells its observers, then hands the crash on to the handler
 * that was installed before it.
 */
public class CrashHandle implements Thread.UncaughtExceptionHandler {
    private static CrashHandle instance;
    private final Thread.UncaughtExceptionHandler previous;
    /**
     * Copy-on-write, so observers can be added while a crash is being dispatched on another
     * thread.
     */
    private final List<CrashObserver> observers = new CopyOnWriteArrayList<>();

    private CrashHandle() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashHandle getInstance() {
        if (instance == null)
            instance = new CrashHandle();
        return instance;
    }

    public void registerCrashObserver(CrashObserver observer) {
        observers.add(observer);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        for (CrashObserver observer : observers) {
            try {
                observer.onCrash(t, e);
            } catch (RuntimeException ignored) {
            }
        }
        if (previous != null)
            previous.uncaughtException(t, e);
    }

    public interface CrashObserver {
        void onCrash(Thread t, Throwable e);
    }
}
