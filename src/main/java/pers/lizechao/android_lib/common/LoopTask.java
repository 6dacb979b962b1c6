package pers.lizechao.android_lib.common;

/**
 * A repeating task; the app only declares a field of this type.
 */
public class LoopTask {
}
