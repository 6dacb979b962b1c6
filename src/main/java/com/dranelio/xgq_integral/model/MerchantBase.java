package com.dranelio.xgq_integral.model;

/**
 * Only a getter, so userUuid is set solely by reflection.
 */
public class MerchantBase {
    private String userUuid;

    public String getUserUuid() {
        return userUuid;
    }
}
