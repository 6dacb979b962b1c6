/*
 * Drives the launch path in order, with each step reading what the one before it produced.
 * NetHelper's base urls are set before start is built, and the dialog is looked up by tag only
 * after the main looper is drained. main is then built from the exact Intent that start fired. The
 * server is stopped in finally, so a failed assertion or an exception still releases it.
 */
package com.dranelio.xgq_integral;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.view.base.main;
import com.dranelio.xgq_integral.view.base.start;
import com.zentarel.base.widget.x5web.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the API stand-in server from stubs/, points the app at it
 * (port from -Dstandin.port, default a free one) and launches as the device would: App, then
 * start with its agreement dialog, then main and its first tab, printing what each screen shows.
 *   mvn -B test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 0));
        try {
            NetHelper.setAPiBaseUrl(server.baseUrl());
            NetHelper.setImageBaseUrl(server.baseUrl());
            System.out.println("stand-in server: " + server.baseUrl());

            // as a user allowing storage for the H5 bundle download
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            start launcher = Robolectric.buildActivity(start.class).setup().get();
            idle();
            show("start", launcher.getWindow().getDecorView());
            DialogFragment dialog = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("login_xieyi");
            if (dialog != null) {
                show("agreement dialog", dialog.getView());
                System.out.println("-> tap 继续");
                dialog.getView().findViewById(R.id.btn_jixu).performClick();
            }
            Intent next = null;
            // Polls up to 3000 times, 10 ms apart, so roughly 30 seconds plus idle time. Each
            // round drains the looper so work finishing on other threads can post its results and
            // start the next screen. If no screen starts, the test fails.
            for (int i = 0; i < 3000 && next == null; i++) {
                idle();
                next = shadowOf(launcher).getNextStartedActivity();
                Thread.sleep(10);
            }
            if (next == null)
                throw new AssertionError("start opened no screen");
            System.out.println("H5 url: " + NetHelper.getH5Url());
            Activity home = Robolectric.buildActivity(main.class, next).setup().get();
            idle();
            show("main", home.getWindow().getDecorView());
            // The first tab is whatever fragment main placed in R.id.content. If none is there,
            // getClass ends the test with a NullPointerException.
            Fragment tab = ((main) home).getSupportFragmentManager().findFragmentById(R.id.content);
            System.out.println("first tab: " + tab.getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper's pending work so posted UI updates land before views are read or
     * clicked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String screen, View root) {
        System.out.println("== " + screen);
        print(root);
    }

    private static void print(View view) {
        // An invisible or GONE view is skipped along with its whole subtree, so the output follows
        // visibility rather than presence in the layout.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Web content is not walked; its url stands in for what it shows.
        if (view instanceof X5WebView) {
            System.out.println("  [web] " + ((X5WebView) view).getUrl());
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
