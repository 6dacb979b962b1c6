/*
 * Single-method callback that carries a message string with each notification.
 */
package pers.lizechao.android_lib.function;

public interface NotificationStatus {
    void notifying(String message);
}
