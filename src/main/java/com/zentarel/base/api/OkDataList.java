/*
 * Matches a result object that carries a "list" field. OkNetHelper.getBean unwraps it.
 */
package com.zentarel.base.api;

public class OkDataList<T> {
    public T list;
}
