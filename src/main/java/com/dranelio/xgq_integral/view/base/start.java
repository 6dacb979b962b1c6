/*
 * Launch screen that holds startup behind the agreement dialog. While the config's login_xieyi
 * flag is set, it shows that dialog and waits for open on the bus channel; otherwise it starts at
 * once. Startup records privacy consent with the map and navigation SDKs, begins X5 web core
 * setup, stores the app title and a first-city flag, then runs the app update check. The check's
 * callback picks the H5 page source, registers the allowed web origins and opens the main
 * activity.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.zentarel.base.widget.x5web.X5WebView;
import com.tencent.smtt.sdk.QbSdk;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.StartBinding;
import com.dranelio.xgq_integral.helper.UpdateH5Service;
import com.dranelio.xgq_integral.helper.UpdateService;

import java.io.File;

import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.FunUntil;

/**
 * 启动类
 * 检测更新后进入主界面
 */
public class start extends BaseActivity<StartBinding> {
    private static final long MinTime = 2000;
    private static final long MaxTime = 12000;

    /**
     * Wall-clock time in milliseconds when start() ran.
     */
    private long startTime;


    @Override
    protected void initExtraView() {
        super.initExtraView();
        //绑定协议
        if (AppData.getAppCfg().isLogin_xieyi()) {
            login_xieyi.show_message(getSupportFragmentManager());
        } else {
            start();
        }
        // Registered whether or not the dialog is shown; the dialog's continue button posts open,
        // which triggers start().
        Bus.getInstance().with("login_xieyi", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String string) {
                if (string.equals("open")) {
                    start();
                }
            }
        });
    }

    private void start() {
        init_app();
        // Login and the agreement dialog read this title back from the config.
        AppData.getAppCfg()
                .setApp_title(getActivity().getResources().getString(R.string.app_name))
                .build();
        AppData.getAppData()
                .setIs_city_first(true)
                .build();

        startTime = System.currentTimeMillis();
        checkUpdateFile();
    }

    private void init_app() {
        // 协议已同意：AMap 地图与导航 SDK 要求先记下隐私合规
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5内核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private Handler handler = new Handler();

    private Runnable startNextClassTask;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Activity销毁时，提前结束任务
        try {
            // Removes any pending run of startNextClassTask so it cannot fire after destruction.
            if (startNextClassTask != null) {
                handler.removeCallbacks(startNextClassTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnim() {
        Animation animat = AnimationUtils.loadAnimation(getActivity(), R.anim.logo_anim);
    }


    private void checkUpdateFile() {
        // The lambda runs once UpdateService reports back; its argument is not read.
        UpdateService updateService = new UpdateService(getActivity(),  s -> {
            //初始 H5环境
            if (NetHelper.getIsDebug()) {
                initH5("");
                getUserData();
            } else {
                UpdateH5Service updateH5Service = new UpdateH5Service(getActivity(), ret -> {
                    // Only the result err:permission switches to the remote H5 address; any other
                    // result uses local files.
                    if (ret.equals("err:permission")) {
                        initH5("https://h5.appvendor.example/h5");
                    } else {
                        initH5("");
                    }
                    // Main opens in both branches, after the H5 address has been chosen.
                    getUserData();
                });
                updateH5Service.checkUpdate();
            }
        });

        updateService.checkUpdate();
    }

    /**
     * An empty url means use the local copy. Outside debug, index.html in the app's external h5
     * folder becomes the H5 base when it exists. If no H5 address is set after that, the app
     * restarts.
     */
    private void initH5(String url) {
        if (url.equals("")) {
            String assetPath = activity.getExternalFilesDir("h5").getPath();
            File f = new File(assetPath + "/index.html");
            if (f.exists() && !NetHelper.getIsDebug()) {
                NetHelper.setH5Url("file://" + assetPath);
            }
            if (NetHelper.getH5Url().equals("")) {
                FunUntil.restartApp(activity);
            }
        } else {
            NetHelper.setH5Url(url);
        }
        // Whitelists the API, image and H5 bases, together with fixed hosts, for the X5 web view.
        X5WebView.addUrlWhite(NetHelper.getAPiBaseUrl(),
                NetHelper.getImageBaseUrl(),
                NetHelper.getH5Url(),
                "http://192.168.31.160:16051",
                "jinqiaofu.net",
                "partnersite.example",
                "appvendor.example",
                "https://oss.chengquan.cn",
                "https://mp.weixin.qq.com");
    }

    private void getUserData() {

        getUserDataStart();

    }

    private void getUserDataStart() {
        // Opens main without finishing this activity.
        startActivity(new Intent(activity, main.class));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.TransparencyAll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.start;
    }
}
