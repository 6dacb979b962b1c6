/*
 * Lists tagged pages as constants; office_main pairs its display text with the path
 * /office/office_main.
 */
package com.zentarel.base.page;

public enum RoOffaceActivity implements OkActivityTag{
    office_main("办公室主页","/office/office_main");

    private String text;
    private String activity;

    /**
     * Arguments come text first, then activity, in the constants' order.
     */
    RoOffaceActivity(String text, String activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public String getActivity() {
        return activity;
    }

    @Override
    public String getText() {
        return text;
    }
}
