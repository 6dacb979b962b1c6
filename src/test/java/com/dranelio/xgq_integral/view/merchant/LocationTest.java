/*
 * Checks the merchant tab of main: its coarse-location request, the "获取定位" dialog, how a location
 * fix reaches the H5 page, and the walking-navigation bridge. setUp points NetHelper's API, image
 * and H5 bases at a local server so the tab's web view loads from it, and tearDown stops that
 * server. merchantTab builds main, clicks bottom_merchant and flushes the main looper. From there
 * each test supplies one input: a permission answer, a fix pushed straight into the tab's
 * GetLocationHelper, or bridge calls. AppData is shared between tests, so the fix test resets the
 * point it stores.
 */
package com.dranelio.xgq_integral.view.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.helper.JavaScriptInterface;
import com.dranelio.xgq_integral.view.base.main;
import com.zentarel.base.helper.GetLocationHelper;
import com.zentarel.base.widget.x5web.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        NetHelper.setH5Url(server.baseUrl() + "/h5");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive the screen through its
     * lifecycle up to destroy.
     */
    private static ActivityController<main> merchantTab() {
        ActivityController<main> screen = Robolectric.buildActivity(main.class).setup();
        screen.get().findViewById(R.id.bottom_merchant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void merchantTabRefusedStoresNothingGrantedStartsLocating() {
        main refused = merchantTab().get();
        // The tab asks for coarse location, checked as the first requested permission.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);
        // The code 14455 is passed back as is; the checks below rely on the activity treating it
        // as its location request.
        refused.onRequestPermissionsResult(14455, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowLog.getLogsForTag("somo").stream().anyMatch(l -> l.msg.equals("getAddress.fail")));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // A refusal must leave the stored latitude at 0.0; delta 0 demands an exact match.
        assertEquals(0.0, AppData.getAppData().getLat(), 0);

        // granted: one AMap session starts behind the "获取定位" dialog (battery-saving mode locates
        // only through AMap's servers, which can't be reached here, so no position is checked)
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<main> granted = merchantTab();
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating.isShowing());
        assertEquals("获取定位", ((TextView) locating.findViewById(pers.lizechao.android_lib.R.id.loading_text)).getText().toString());

        // the screen goes while locating: the attempt ends with it, dialog and all
        granted.pause().stop().destroy();
        assertFalse(locating.isShowing());
    }

    @Test
    public void aFixBeforeThePageHasLoadedIsSentOnceItHas() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Fragment tab = merchantTab().get().getSupportFragmentManager().findFragmentById(R.id.content);
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        // The private getLocationHelper field is read by reflection so the fix reaches its
        // listener without AMap.
        GetLocationHelper helper = ReflectionHelpers.getField(tab, "getLocationHelper");
        helper.onLocationChanged(fix);

        // what was sent before the page had its scripts is lost; the page then finishes loading
        android.webkit.WebView inner = (android.webkit.WebView) ((X5WebView) tab.getView().findViewById(R.id.web)).getView();
        ShadowWebView web = shadowOf(inner);
        // Clearing lastUrl drops whatever was loaded before, so the URL checked next can only come
        // from onPageFinished.
        ReflectionHelpers.setField(web, "lastUrl", null);
        // The finished URL is the merchant page under the H5 base.
        web.getWebViewClient().onPageFinished(inner, NetHelper.getH5Url("/pages/index/merchant"));
        // Expected call: an empty first argument, then latitude 30.5 and longitude 114.3, in that
        // order.
        assertEquals("javascript:window.getApp().$ok.app.callback('',30.5,114.3);", web.getLastLoadedUrl());
        // AppData is shared across tests, so the stored point goes back to 0; otherwise the
        // refusal test's 0.0 check could fail.
        AppData.getAppData().setLat(0).setLon(0).build();
    }

    @Test
    public void navigationHandsNameAndPointToAmapNaviPageAndDropsAFastDoubleCall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with null as the second argument; only the activity is needed for navigation.
        JavaScriptInterface bridge = new JavaScriptInterface(activity, null);
        bridge.navigation_walk("一号商户", 30.5, 114.3);
        // A second call right after, with another name and point, must be dropped, so the params
        // still hold the first call's values.
        bridge.navigation_walk("二号商户", 31.0, 115.0);
        // the route page itself cannot open here (AMapNavi.getInstance refuses, native libraries are
        // missing); showRouteActivity keeps the params it was handed before that
        AmapNaviParams params = ReflectionHelpers.getField(AmapNaviPage.getInstance(), "mParams");
        assertEquals("一号商户", params.getEnd().getName());
        assertEquals(new LatLng(30.5, 114.3), params.getEnd().getCoordinate());
        assertEquals(AmapNaviType.WALK, params.getNaviType());
        // A callback must also have been registered with the route page.
        assertNotNull(AmapNaviPage.getInstance().getCallback());
    }
}
