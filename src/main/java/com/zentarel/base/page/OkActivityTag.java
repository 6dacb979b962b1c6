/*
 * Pairs a display text with an activity string, such as the paths in RoOffaceActivity.
 */
package com.zentarel.base.page;

public interface OkActivityTag {
    String getActivity();
    String getText();
}
