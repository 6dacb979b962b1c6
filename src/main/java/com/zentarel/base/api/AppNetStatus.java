/*
 * Reports request failures to the user through toasts and logs. onThrowError sends each throwable
 * to a handler chosen by its class: network errors, HTTP code errors, the two api exceptions that
 * OkNetHelper throws, and everything else. loginIntent is static, so one constructor call with an
 * intent sets it for every instance and for the static path. After that, a login error also starts
 * that activity from the application context.
 */
package com.zentarel.base.api;

import android.content.Intent;
import android.util.Log;

import pers.lizechao.android_lib.data.ApplicationData;
import pers.lizechao.android_lib.net.api.NetAlert;
import pers.lizechao.android_lib.net.data.HttpCodeError;
import pers.lizechao.android_lib.net.data.NetError;
import pers.lizechao.android_lib.utils.DialogUtil;

public class AppNetStatus implements NetAlert {
    /**
     * Shared by every instance. It stays null until the one-argument constructor is used.
     */
    private static Intent loginIntent;

    public AppNetStatus() {
    }

    /**
     * Replaces the intent for all callers, not just this instance.
     */
    public AppNetStatus(Intent loginIntent) {
        AppNetStatus.loginIntent = loginIntent;
    }

    @Override
    public void onNetError(Throwable throwable) {
        onThrowError(throwable);
    }

    /**
     * The instanceof checks run in order. A throwable that matches none of the four classes,
     * including null, goes to onOtherError.
     */
    public static void onThrowError(Throwable throwable) {
        if (throwable instanceof NetError) {
            onNetError((NetError) throwable);
        } else if (throwable instanceof HttpCodeError) {
            onServerError((HttpCodeError) throwable);
        } else if (throwable instanceof AppNetErrot) {
            onApiError((AppNetErrot) throwable);
        } else if (throwable instanceof ApiErrorLogin) {
            onApiErrorLogin((ApiErrorLogin) throwable);
        } else {
            onOtherError(throwable);
        }
    }

    private static void onNetError(NetError netError) {
        netError.getCause().printStackTrace();
        DialogUtil.ShowToast("网络错误，请检查您的网络");
    }

    private static void onServerError(HttpCodeError httpCodeError) {
        Log.i("net_err", httpCodeError.getCode() + ":" + httpCodeError.getMsg() + ":" + httpCodeError.getMessage());
        DialogUtil.ShowToast("服务器开小差了，请稍后重试");
    }

    private static void onApiError(AppNetErrot appNetErrot) {
        DialogUtil.ShowToast(appNetErrot.getMessage());
    }

    private static void onApiErrorLogin(ApiErrorLogin apiErrorLogin) {
        DialogUtil.ShowToast(apiErrorLogin.getMessage());
        Log.i("somo", "login_err1");
        // With no intent set, a login error only shows the server's message.
        if (loginIntent != null) {
            Log.i("somo", "login_err2");
            ApplicationData.applicationContext.startActivity(loginIntent);
        }
    }

    private static void onOtherError(Throwable throwable) {
        // A null throwable is ignored, so no toast is shown.
        if (throwable != null) {
            throwable.printStackTrace();
            DialogUtil.ShowToast("未知错误");
        }
    }

    @Override
    public void onFinally(Integer code, Object data) {

    }
}
