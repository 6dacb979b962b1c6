/*
 * Body encoding of a POST; GET requests ignore it.
 */
package pers.lizechao.android_lib.net.params;

public enum ParamsType {
    Form, MultipartForm
}
