package pers.lizechao.android_lib.net.api;

/**
 * Global sink for request errors; onFinally gets 5 with the error or 9 with the value.
 */
public interface NetAlert {
    void onNetError(Throwable throwable);

    void onFinally(Integer code, Object data);
}
