/*
 * Unchecked exception that OkNetHelper throws when the response status is "login".
 */
package com.zentarel.base.api;

public class ApiErrorLogin extends RuntimeException {
    public ApiErrorLogin(String message) {
        super(message);
    }
}
