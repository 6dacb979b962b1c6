/*
 * Started by yihao_widget's callbacks; each start pushes a new layout to all widget instances,
 * with a tap action on the whole box and an image read from external storage when one exists.
 */
package com.dranelio.xgq_integral.view.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.dranelio.xgq_integral.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

import pers.lizechao.android_lib.support.img.utils.ImageUtils;

/**
 * Builds the widget views on every start, so a newly saved image is shown; timer is never scheduled here.
 */
public class yihao_widget_service extends Service {
    private Timer timer;
    /**
     * Copied from the provider so the tap broadcast matches the action onReceive checks.
     */
    private String REFRESH_CLICK = yihao_widget.REFRESH_CLICK;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is used only through startService.
        if (intent != null) Log.i("widget", "intent:" + intent.toString());
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("widget", "TimeronCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every startService call, including repeated starts of a running service.
        updateView();
        return super.onStartCommand(intent, flags, startId);
    }

    private void updateView() {
        Log.i("widget", "TimerupdateView");
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.yihao_widget);
        Intent intent = new Intent(REFRESH_CLICK);
        intent.setPackage(getApplicationContext().getPackageName());
        intent.putExtra("data", REFRESH_CLICK);
        PendingIntent openIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
        // The tap goes on widget_box, the container, while MyTime puts its own on widget_image.
        views.setOnClickPendingIntent(R.id.widget_box, openIntent);
        AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
        ComponentName cn = new ComponentName(getApplicationContext(), yihao_widget.class);
        // mkdir creates only this one folder under the external storage root; if that fails, the
        // file check below finds nothing.
        File imageDir = new File(Environment.getExternalStorageDirectory(), "temp");
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        File file = new File(imageDir, "widget_image.jpg");
        // When the file is absent or fails to load, the views are pushed with no image set.
        if (file.exists()) {
            try {
                Bitmap bitmap = ImageUtils.loadBitmapAndCompress(file, 1000, 300);
                views.setImageViewBitmap(R.id.widget_image, bitmap);
                Log.i("widget", "widget_image.jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A ComponentName target updates every instance of the provider at once.
        manager.updateAppWidget(cn, views);
    }

    @Override
    public void onDestroy() {
        Log.i("widget", "TimeronDestroy");
        super.onDestroy();
        timer = null;
    }
}
