/*
 * Drives a home-screen widget that shows a banner image and a clock and opens an app when tapped.
 * The system calls onUpdate, which builds a fresh layout for each instance and asks for the banner
 * list so BannerImageObserver can download the first banner into it. It then starts
 * yihao_widget_service, which rebuilds the layout from a stored image file. onEnabled starts that
 * service and onDisabled stops it. Taps come back as REFRESH_CLICK broadcasts that onReceive turns
 * into an app launch. The static counters and image_url are shared by every instance, by MyTime
 * and by BannerImageObserver, and keep their values between calls in the same process.
 */
package com.dranelio.xgq_integral.view.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.zentarel.base.common.ComSingleObserver;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.model.BannerImage;

import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import pers.lizechao.android_lib.support.img.load.FrescoUtils;
import pers.lizechao.android_lib.utils.OkDate;

/**
 * 定义 AppWidgetProvider 对象的实现
 */
public class yihao_widget extends AppWidgetProvider {
    /**
     * Action of the tap broadcast; MyTime and the service put it on the click intent and onReceive
     * matches it with equals, so all three must agree.
     */
    static String REFRESH_CLICK = "action_button";
    /**
     * Runs per banner-list request: 10 * 6 = 60, so the list is fetched on one MyTime run out of
     * every 60.
     */
    static int time_update_api_max = 10 * 6;
    /**
     * Run counter cycling from 0 to 59; a request is made only when it is 0.
     */
    static int time_update_api = 0;
    static int time_run_count = 0;
    /**
     * Wall-clock milliseconds of the last MyTime run, compared with the current time in onUpdate.
     */
    static long time_run_up_time = 0L;
    /**
     * Path of the first banner last seen, shared by both observers; a banner counts as new only
     * when its path differs from this one.
     */
    static String image_url = "";
    /**
     * Reset to 0 when MyTime sees a new banner path, then raised by one per run until it reaches
     * 2, where it stays.
     */
    static int time_update_image = 100;
    Context mContext = null;

    /**
     * On Android 8.0 (API 26) and later the service is wrapped with getForegroundService, since
     * those versions limit starting background services. Request code 0 with FLAG_UPDATE_CURRENT
     * gives one shared PendingIntent whose extras are replaced on each call.
     */
    private static PendingIntent getRefreshIntent(Context context) {
        Intent intent = new Intent(context, yihao_widget_service.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Log.i("widget", "onAppWidgetOptionsChanged");
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.i("widget", "onRestored");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i("widget", "onUpdate");

        final int N = appWidgetIds.length;//Widget可能有许多实例，存在每次都要更新所有的实例，所以用循环
        for (int i = 0; i < N; i++) {
            updateAppWidget(context, appWidgetManager, appWidgetIds[i]);//更新指定Id的Widget
        }
        //判断是否重新开始计时
        long lostTime = new Date().getTime() - time_run_up_time;
        // If MyTime has not run for over 60 000 ms, the run count is reset; a last run 90 s ago
        // gives lostTime 90 000 and a reset.
        if (lostTime > 60 * 1000) {
            time_run_count = 0;
        }
        mContext = context;
        // The service starts after the per-id updates, so its layout, pushed to all instances
        // through a ComponentName, arrives after theirs and replaces them.
        Intent service = new Intent();
        service.setClass(context, yihao_widget_service.class);
        context.startService(service);
    }

    @Override
    public void onEnabled(Context context) {
        Log.i("widget", "onEnabled");
        super.onEnabled(context);
        //启动定时更新服务
        Intent service = new Intent(context, yihao_widget_service.class);
        context.startService(service);
    }

    @Override
    public void onDisabled(Context context) {
        Log.i("widget", "onDisabled");
        super.onDisabled(context);
        //关闭定时更新服务
        Intent service = new Intent(context, yihao_widget_service.class);
        context.stopService(service);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super first routes the standard widget broadcasts to onUpdate, onEnabled, onDisabled and
        // the other callbacks.
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.i("widget", "onReceive:" + action);
        // indexOf > 0 matches the name anywhere after the first character, as in the full system
        // action that ends with APPWIDGET_DISABLED.
        if (action.indexOf("APPWIDGET_DISABLED") > 0) {
            time_run_count = 0;
        }
        if (action.equals(REFRESH_CLICK)) {
            //启动一下应用 如果在后台就切回前台 如果已关闭则重启应用
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.dranelio.yihaoyx");
            if (launchIntent != null) {
                // A new-task flag is needed because a receiver's context is not an activity.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        }
    }

    /**
     * The update for the id is sent at once; the banner request finishes later and writes its
     * bitmap into the same RemoteViews object held by BannerImageObserver.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.yihao_widget);
        NetHelper.getApi().banner_list().subscribe(new BannerImageObserver(views));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Timer body meant to run repeatedly: it stamps the run time, shows the current time, asks for
     * the banner list once per 60 runs, reattaches the tap intent and pushes the views to every
     * instance.
     */
    private class MyTime extends TimerTask {
        AppWidgetManager mAppWidgetManager;
        Context context;
        /**
         * Kept across runs, so values set by earlier runs stay in the views pushed later.
         */
        RemoteViews mRemoteViews;
        ComponentName thisWidget;

        public MyTime(Context context, AppWidgetManager appWidgetManager) {
            mAppWidgetManager = appWidgetManager;
            this.context = context;
//        构造RemoteViews对象,将Widget布局实例化成RemoteViews对象，
//         因为Widget的布局是在另外一个进程中运行，所以这个地方不能用findViewById的方法
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.yihao_widget);
//        创建有一个ComponentName对象来指定Widget的控制类，这样就可以控制在什么地方ID某某的Widget
            thisWidget = new ComponentName(context, yihao_widget.class);
        }

        @Override
        public void run() {
            time_run_up_time = new Date().getTime();
            Log.i("widget", "run:" + time_run_up_time);
            //更新字符串
            mRemoteViews.setTextViewText(R.id.text_time, OkDate.dateFormat(new Date()));
            //判断时间
            if (time_update_api == 0) {
                time_update_api++;
                NetHelper.getApi().banner_list().subscribe(new ComSingleObserver<List<BannerImage>>() {
                    @Override
                    public void onSuccess(List<BannerImage> bannerImages) {
                        super.onSuccess(bannerImages);
                        // An empty list changes nothing; a new path here only marks the image for
                        // refresh and starts no download.
                        if (bannerImages.size() > 0) {
                            if (!bannerImages.get(0).getBannerImage().equals(image_url)) {
                                image_url = bannerImages.get(0).getBannerImage();
                                time_update_image = 0;
                            }
                        }
                    }
                });
            } else {
                time_update_api++;
                if (time_update_api >= time_update_api_max) {
                    time_update_api = 0;
                }
            }
            if (time_update_image < 2) {
                time_update_image++;
            }


            // setPackage keeps the broadcast inside this app so onReceive gets it; request code 0
            // makes every run reuse one broadcast PendingIntent.
            Intent intent = new Intent(REFRESH_CLICK);
            intent.setPackage(context.getPackageName());
            intent.putExtra("data", REFRESH_CLICK);
            PendingIntent clickIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            mRemoteViews.setOnClickPendingIntent(R.id.widget_image, clickIntent);

//        调用AppWidgetManager对象的updateAppWidget，通知Widget外观的变化
            mAppWidgetManager.updateAppWidget(thisWidget, mRemoteViews);

        }
    }

    /**
     * Static, so it holds only the RemoteViews it was given and no provider instance.
     */
    private static final class BannerImageObserver extends ComSingleObserver<List<BannerImage>> {
        final RemoteViews views;

        BannerImageObserver(RemoteViews views) {
            this.views = views;
        }

        @Override
        public void onSuccess(List<BannerImage> bannerImages) {
            super.onSuccess(bannerImages);
            // Only the first banner is used; image_url is set before the download starts, so a
            // later list with the same first path skips the download.
            if(bannerImages.size()>0){
                if(!bannerImages.get(0).getBannerImage().equals(yihao_widget.image_url)) {
                    yihao_widget.image_url = bannerImages.get(0).getBannerImage();

                    // The address is the image base URL plus the stored relative path; the bitmap
                    // is set on the held views once the download succeeds.
                    FrescoUtils.fetchBitmap(Uri.parse(NetHelper.getImageBaseUrl() + yihao_widget.image_url)).subscribe(new ComSingleObserver<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            super.onSuccess(bitmap);
                            BannerImageObserver.this.views.setImageViewBitmap(R.id.widget_image, bitmap);
                        }
                    });
                }
            }
        }
    }
}
