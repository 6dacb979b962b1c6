package com.zentarel.base.api;

/**
 * The server's answer envelope: status "0" is success, result the payload.
 */
public class OkBean<T> {
    /**
     * status is a String; compare it with "0" as text, not as a number.
     */
    private String status;
    private String message;
    private T result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
