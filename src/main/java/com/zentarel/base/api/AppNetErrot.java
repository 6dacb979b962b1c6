/*
 * Unchecked exception that OkNetHelper throws, with the server's message, for any status other
 * than "0" or "login".
 */
package com.zentarel.base.api;

public class AppNetErrot extends RuntimeException {
    public AppNetErrot(String message) {
        super(message);
    }
}
