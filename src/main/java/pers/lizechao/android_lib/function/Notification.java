/*
 * Single no-argument callback for signalling that something happened.
 */
package pers.lizechao.android_lib.function;

public interface Notification {
    void notifying();
}
