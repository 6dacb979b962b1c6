/*
 * Contract for a sender that exposes itself as an object implementing T.
 */
package pers.lizechao.android_lib.support.protocol.base;

public interface ISender<T> {

    T asInterface();

}
