package pers.lizechao.android_lib.net.data;

/**
 * The request did not reach the server or its answer could not be read; the cause is kept.
 */
public class NetError extends Exception {
    /**
     * Only IOExceptions thrown by NetClient are wrapped in this.
     */
    public NetError(Throwable cause) {
        super(cause);
    }
}
