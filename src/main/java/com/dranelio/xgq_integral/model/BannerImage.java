package com.dranelio.xgq_integral.model;

/**
 * Only a getter, so the field is set solely by reflection.
 */
public class BannerImage {
    private String bannerImage;

    public String getBannerImage() {
        return bannerImage;
    }
}
