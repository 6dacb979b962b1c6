/*
 * Tests yihao_widget and yihao_widget_service with Robolectric's app widget shadow and native
 * graphics. The nested shadow passes updates addressed to the provider on to each of its widget
 * ids, so the service's updates reach the views createWidget made. The first test lets main save
 * the banner into temp/widget_image.jpg and start the service. It then runs that service and reads
 * the bitmap off the widget. The other tests call the provider directly and check the update, tap
 * and disable paths.
 */
package com.dranelio.xgq_integral.view.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.view.base.main;
import com.dranelio.xgq_integral.view.base.start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// native graphics: Fresco's decoder needs BitmapFactory to reuse the bitmap it hands in
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetTest.ShadowWidgetManager.class)
public class WidgetTest {
    /** Robolectric drops updates addressed to the provider; this hands them to each of its ids. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Each id created for the provider gets the same views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private StandInServer server;
    private Application app;
    /**
     * Shadow of the manager, used to create widgets and read back their views.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainSavesFirstBannerAndRunningServiceShowsItOnTheWidget() throws Exception {
        // Only created here; its start command runs later with the intent main sends.
        ServiceController<yihao_widget_service> running = Robolectric.buildService(yihao_widget_service.class).create();
        Robolectric.buildActivity(main.class).setup();
        Intent service = null;
        // main starts the service after work off the main thread, so started services are polled
        // up to 1000 times, 10 ms apart, about 10 s.
        for (int i = 0; i < 1000 && service == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            service = shadowOf(app).getNextStartedService();
            Thread.sleep(10);
        }
        assertEquals(yihao_widget_service.class.getName(), service.getComponent().getClassName());
        // The banner file must already hold data when the service is started.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temp/widget_image.jpg").length() > 0);

        int id = widgets.createWidget(yihao_widget.class, R.layout.yihao_widget);
        // Runs the service with main's intent, flags 0 and start id 1; its update reaches this id
        // through ShadowWidgetManager.
        running.withIntent(service).startCommand(0, 1);
        ImageView image = widgets.getViewFor(id).findViewById(R.id.widget_image);
        // The image must be a BitmapDrawable whose size matches the served banner.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // the stand-in's banner is 360x120
        assertEquals(360, shown.getWidth());
        assertEquals(120, shown.getHeight());
    }

    @Test
    public void enableAndUpdateStartServiceAndUpdateRepaintsEveryId() {
        // Creating two widgets runs the enable and update paths, each expected to start the
        // service, hence two started intents.
        int[] ids = widgets.createWidgets(yihao_widget.class, R.layout.yihao_widget, 2);
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app).getNextStartedService());
        View[] before = {widgets.getViewFor(ids[0]), widgets.getViewFor(ids[1])};
        // With recreation on, each update builds new views, so assertNotSame proves both ids were
        // repainted.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // onUpdate is called directly with both ids.
        widgets.getAppWidgetProviderFor(ids[0]).onUpdate(app, AppWidgetManager.getInstance(app), ids);
        assertNotSame(before[0], widgets.getViewFor(ids[0]));
        assertNotSame(before[1], widgets.getViewFor(ids[1]));
    }

    @Test
    public void tapOpensTheApp() {
        // The "action_button" action must make the provider start the start activity.
        new yihao_widget().onReceive(app, new Intent("action_button"));
        assertEquals(start.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disablingStopsTheService() {
        // ACTION_APPWIDGET_DISABLED must stop yihao_widget_service.
        new yihao_widget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(yihao_widget_service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
