package com.dranelio.xgq_integral.model;

/**
 * Only a getter, so userToken is set solely by reflection.
 */
public class OkUser {
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
