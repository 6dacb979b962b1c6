/*
 * Runtime-visible type annotation naming which RxJava scheduler ThreadReceiver should use when no
 * scheduler is passed to its constructor.
 */
package pers.lizechao.android_lib.support.protocol.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThreadReceiverTarget {

    enum ThreadTarget{
        AndroidMain,
        Io,
        Computation,
        NewThread,
    }

    ThreadTarget value();

}
