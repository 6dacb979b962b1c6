package com.dranelio.xgq_integral.model;

/**
 * Only a getter, so url is set solely by reflection.
 */
public class UpFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
