package com.dranelio.xgq_integral.model;

import com.dranelio.xgq_integral.config.AppData;

/**
 * The app's stored state (user, member, position); setters chain and build() saves it.
 */
public class SystemData {
    private OkUser user;
    private MemberInfo memberInfo;
    private boolean is_city_first;
    /**
     * lat and lon stay 0.0 until set, and home.get_data passes that value straight to the page.
     */
    private double lat;
    private double lon;

    public OkUser getUser() {
        return user;
    }

    public SystemData setUser(OkUser user) {
        this.user = user;
        return this;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public SystemData setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
        return this;
    }

    public SystemData setIs_city_first(boolean is_city_first) {
        this.is_city_first = is_city_first;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public SystemData setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLon() {
        return lon;
    }

    public SystemData setLon(double lon) {
        this.lon = lon;
        return this;
    }

    /**
     * Setters change only this object; nothing is stored until build() hands it to
     * AppData.setAppData.
     */
    public SystemData build() {
        AppData.setAppData(this);
        return this;
    }
}
