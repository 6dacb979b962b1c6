/*
 * Follows start on a first and a later launch, and main's tabs and back key, against a
 * StandInServer. A first launch shows the agreement dialog tagged login_xieyi and opens main only
 * after btn_jixu is tapped, while a later launch skips the dialog. One test answers the storage
 * request only after the H5 download has ended and checks that main still opens. The other tests
 * check that each bottom button shows its tab with the H5 route and token in the URL, and that two
 * quick back presses finish main. nextStarted polls the main looper for up to about 10 s.
 */
package com.dranelio.xgq_integral.view.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.view.home.home;
import com.dranelio.xgq_integral.view.mall.mall;
import com.dranelio.xgq_integral.view.merchant.merchant;
import com.dranelio.xgq_integral.view.transaction.transaction;
import com.dranelio.xgq_integral.view.user.user;
import com.zentarel.base.widget.x5web.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.support.download.manager.DownloadTask;
import pers.lizechao.android_lib.support.protocol.bus.Bus;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        NetHelper.setH5Url("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loops the main looper until the activity starts another one (bounded), and returns it. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 1000 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void agreementOnFirstLaunchOnlyThenMain() throws Exception {
        // the user allows storage for the H5 bundle download
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start first = Robolectric.buildActivity(start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("login_xieyi");
        assertTrue(dialog.getDialog().isShowing());
        // No screen may open while the dialog is waiting for an answer.
        assertNull(shadowOf(first).getNextStartedActivity());

        dialog.getView().findViewById(R.id.btn_jixu).performClick();
        // Tapping btn_jixu clears login_xieyi in the stored config, which is why the second start
        // shows no dialog.
        assertFalse(AppData.getAppCfg().isLogin_xieyi());
        assertEquals(main.class.getName(), nextStarted(first).getComponent().getClassName());
        // the H5 bundle was fetched from the stand-in and unpacked into external files
        assertTrue(NetHelper.getH5Url().startsWith("file://"));

        start second = Robolectric.buildActivity(start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("login_xieyi"));
        assertEquals(main.class.getName(), nextStarted(second).getComponent().getClassName());
    }

    @Test
    public void storageAllowedAfterTheH5DownloadEndedStillOpensMain() throws Exception {
        // start screens of earlier tests still observe the agreement and would ask for storage too
        ReflectionHelpers.setField(Bus.getInstance(), "channels", new HashMap<>());
        start first = Robolectric.buildActivity(start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("login_xieyi");
        dialog.getView().findViewById(R.id.btn_jixu).performClick();
        ShadowActivity.PermissionsRequest request = null;
        for (int i = 0; i < 1000 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(first).getLastRequestedPermission();
            Thread.sleep(10);
        }
        assertNotNull(request);
        // Clearing the earlier started intents means nextStarted sees only what follows the
        // permission answer.
        shadowOf(first).clearNextStartedActivities();
        // the user answers only after the download has ended
        String uuid = Storage.getStaticInstance().load(String.class, "updateh5_uuid");
        for (int i = 0; i < 1000 && !DownloadTask.getByUuid(uuid).checkDownLoadFinish(); i++)
            Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(main.class.getName(), nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void eachBottomButtonShowsItsTabOnItsRouteWithToken() {
        AppData.setToken("tok-1");
        NetHelper.setH5Url(server.baseUrl() + "/h5");
        main screen = Robolectric.buildActivity(main.class).setup().get();
        int[] buttons = {R.id.bottom_home, R.id.bottom_find, R.id.bottom_merchant, R.id.bottom_mall, R.id.bottom_my};
        Class<?>[] tabs = {home.class, mall.class, merchant.class, transaction.class, user.class};
        String[] routes = {"/pages/index/index", "/pages/index/mall", "/pages/index/merchant", "/pages/index/mallcar", "/pages/index/user"};
        for (int i = 0; i < buttons.length; i++) {
            // tab 0 is shown at start, before any tap
            if (i > 0)
                screen.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(tabs[i], shown.getClass());
            X5WebView web = shown.getView().findViewById(R.id.web);
            // Each URL is the H5 base, then "/#" and the route, then "?token=" with the token,
            // since the routes carry no query of their own.
            assertEquals(server.baseUrl() + "/h5/#" + routes[i] + "?token=tok-1", web.getUrl());
        }
    }

    @Test
    public void backOnceToastsTwiceWithinTwoSecondsFinishes() {
        main screen = Robolectric.buildActivity(main.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出当前应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The second press comes straight after the first, well inside the window in which main
        // finishes instead of showing the toast again.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }
}
