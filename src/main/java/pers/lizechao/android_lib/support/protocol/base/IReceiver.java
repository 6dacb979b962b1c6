/*
 * Contract for holding or dropping a listener and accepting an RxJava scheduler.
 */
package pers.lizechao.android_lib.support.protocol.base;

import io.reactivex.Scheduler;

public interface IReceiver<T> {

    void scheduler(Scheduler scheduler);

    void receive(T listener);

    void unReceive();

}
