/*
 * Carries the HTTP status and reason; the message reads, for example, "404 Not Found".
 */
package pers.lizechao.android_lib.net.data;

/**
 * The server answered with a non-2xx http code.
 */
public class HttpCodeError extends Exception {
    private final int code;
    private final String msg;

    public HttpCodeError(int code, String msg) {
        super(code + " " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
