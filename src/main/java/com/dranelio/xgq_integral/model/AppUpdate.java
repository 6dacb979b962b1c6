package com.dranelio.xgq_integral.model;

/**
 * Only getters, so fields are set solely by reflection, such as JSON parsing.
 */
public class AppUpdate {
    private String appVersion;
    private String downUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
