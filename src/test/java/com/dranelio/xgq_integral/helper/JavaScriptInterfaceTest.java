/*
 * Drives the JavaScriptInterface object that main's first tab registers on its web view under the
 * name AndroidWebView, calling its methods directly and checking which activity they start. setUp
 * points the API, image and H5 URLs at a StandInServer and stores a token that later appears in
 * page URLs. The tests cover open_url with a relative route and with a full link, back navigation
 * inside app_web_view, open_page called from another thread, and an unknown page name.
 */
package com.dranelio.xgq_integral.helper;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.view.base.app_web_view;
import com.dranelio.xgq_integral.view.base.main;
import com.dranelio.xgq_integral.view.user.id_name;
import com.zentarel.base.widget.x5web.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {
    private StandInServer server;
    private main screen;
    private JavaScriptInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        NetHelper.setH5Url(server.baseUrl() + "/h5");
        AppData.setToken("tok-2");
        screen = Robolectric.buildActivity(main.class).setup().get();
        // the object the first tab's page reaches as window.AndroidWebView
        X5WebView web = screen.findViewById(R.id.web);
        // X5WebView wraps an android WebView, and the shadow of that inner view keeps the
        // registered interface objects by name.
        bridge = (JavaScriptInterface) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("AndroidWebView");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void back(app_web_view page) {
        // Both a down and an up event are sent so the activity sees a complete back press.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void openUrlShowsH5PageWhoseBackWalksHistoryFirst() {
        bridge.open_url("/pages/public/detail?id=1");
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(app_web_view.class.getName(), started.getComponent().getClassName());
        app_web_view page = Robolectric.buildActivity(app_web_view.class, started).setup().get();
        X5WebView web = (X5WebView) ((ViewGroup) page.findViewById(R.id.ll_container)).getChildAt(0);
        // A relative route is placed after the H5 base and "/#", and the token is joined with &
        // because the route already has a query.
        String first = server.baseUrl() + "/h5/#/pages/public/detail?id=1&token=tok-2";
        assertEquals(first, web.getUrl());

        // the page follows a link
        ShadowWebView inner = shadowOf((android.webkit.WebView) web.getView());
        // Two history entries let the web view go back once: the first back returns to the first
        // URL and keeps the page open, and the second finds no history left and finishes the page.
        inner.pushEntryToHistory(first);
        inner.pushEntryToHistory(server.baseUrl() + "/h5/#/pages/index/mall");
        back(page);
        assertEquals(first, web.getUrl());
        assertFalse(page.isFinishing());
        back(page);
        assertTrue(page.isFinishing());

        // a full https link opens as it is, with the token
        bridge.open_url("https://shop.example/p?id=2");
        assertEquals("https://shop.example/p?id=2&token=tok-2", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void chengQuanMallFromTheBridgeThreadOpensTheServedUrl() throws Exception {
        // open_page runs on a separate thread, as a call from page JavaScript would; the loop then
        // idles the main looper for up to about 30 s until a started activity appears.
        Thread page = new Thread(() -> bridge.open_page("cheng_quan_mall"));
        page.start();
        page.join();
        Intent started = null;
        for (int i = 0; i < 3000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(app_web_view.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url").startsWith(server.baseUrl() + "/"));
    }

    @Test
    public void openPageOpensIdNameAndToastsAnUnknownPage() {
        bridge.open_page("set_id_name");
        assertEquals(id_name.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        bridge.open_page("no_such_page");
        // The toast is posted to the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("未知的页面操作，请联系客服", ShadowToast.getTextOfLatestToast());
    }
}
