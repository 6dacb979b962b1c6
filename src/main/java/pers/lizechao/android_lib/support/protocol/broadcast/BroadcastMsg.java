/*
 * Runtime type annotation giving the broadcast action a receiver listens for and the permission
 * its senders must hold.
 */
package pers.lizechao.android_lib.support.protocol.broadcast;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BroadcastMsg {

    String action();

    String permission();

}
