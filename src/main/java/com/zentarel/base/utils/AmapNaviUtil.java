/*
 * Opens the AMap navigation route page toward one named destination given by latitude and
 * longitude. The start point and waypoints are passed as null. The callback handed to the page
 * takes no action on any event it receives, so the caller learns nothing about route results,
 * exits or arrival.
 */
package com.zentarel.base.utils;

import android.app.Activity;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

public class AmapNaviUtil {
    /**
     * Uses driving navigation.
     */
    public static void callNav(Activity activity, String name, double lat, double lng) {
        callNav(activity, name, lat, lng, AmapNaviType.DRIVER);
    }


    /**
     * type picks the navigation mode passed to AmapNaviParams, for example AmapNaviType.DRIVER
     * from the shorter overload.
     */
    public static void callNav(Activity activity, String name, double lat, double lng, AmapNaviType type) {
        // The Poi holds the caller's name, the destination coordinate and an empty string as its
        // third argument. LatLng takes latitude first, so lat and lng must not be swapped.
        AmapNaviPage.getInstance().showRouteActivity(activity, new AmapNaviParams(null, null, new Poi(name, new LatLng(lat, lng), ""), type), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onMapTypeChanged(int i) {

            }

            @Override
            public void onNaviDirectionChanged(int i) {

            }

            @Override
            public void onDayAndNightModeChanged(int i) {

            }

            @Override
            public void onBroadcastModeChanged(int i) {

            }

            @Override
            public void onScaleAutoChanged(boolean b) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            // Each of the three view getters returns null, so the page gets no custom view.
            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomMiddleView() {
                return null;
            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public View getCustomNaviView() {
                return null;
            }
        });
    }
}
