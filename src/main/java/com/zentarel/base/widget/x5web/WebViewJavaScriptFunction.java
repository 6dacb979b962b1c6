/*
 * Callback interface whose single method hands the implementer a String tag.
 */
package com.zentarel.base.widget.x5web;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
