/*
 * Animation handle with start and stop, a current value of type T, and a total duration.
 */
package com.zentarel.base.widget.stext;

public interface TA<T> {
    void stop();

    void start();

    T getValue();

    long getDuration();
}
