/*
 * Extends the reflective receiver so each dispatch runs on an RxJava scheduler. The scheduler
 * comes from a constructor argument, from a ThreadReceiverTarget annotation on T, or from a later
 * scheduler() call. With none of these, dispatch runs on the calling thread.
 */
package pers.lizechao.android_lib.support.protocol.base;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadReceiver<T> extends StubReceiver<T>{

    private Scheduler scheduler;
    
    public ThreadReceiver(Class<T> clazz) {
        super(clazz);
        initScheduler(clazz);
    }

    public ThreadReceiver(Class<T> clazz, T listener) {
        super(clazz, listener);
        initScheduler(clazz);
    }

    public ThreadReceiver(Class<T> clazz, Scheduler scheduler) {
        super(clazz);
        this.scheduler = scheduler;
    }

    public ThreadReceiver(Class<T> clazz, T listener, Scheduler scheduler) {
        super(clazz, listener);
        this.scheduler = scheduler;
    }

    /**
     * Leaves scheduler null when T carries no ThreadReceiverTarget. The constructors that take a
     * scheduler skip this lookup entirely.
     */
    private void initScheduler(Class<T> clazz){
        ThreadReceiverTarget annotation = clazz.getAnnotation(ThreadReceiverTarget.class);
        if (annotation != null) {
            switch (annotation.value()) {
                case AndroidMain:
                    scheduler = AndroidSchedulers.mainThread();
                    break;

                case Io:
                    scheduler = Schedulers.io();
                    break;

                case Computation:
                    scheduler = Schedulers.computation();
                    break;

                case NewThread:
                    scheduler = Schedulers.newThread();
                    break;
            }
        }
    }
    
    @Override
    public void scheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void callBackStubData(StubData data) {
        // The listener is checked when the task runs, not when it is queued, so data posted before
        // unReceive but run after it is dropped.
        Runnable runnable = () -> super.callBackStubData(data);
        if (scheduler != null) {
            scheduler.scheduleDirect(runnable);
        } else {
            runnable.run();
        }
    }
}
