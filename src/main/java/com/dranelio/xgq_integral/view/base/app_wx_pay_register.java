/*
 * On each broadcast delivered here, builds a new IWXAPI with a null app id and a false check flag,
 * then registers PayExtraData.wxPayId on it.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pers.lizechao.android_lib.support.pay.PayExtraData;

public class app_wx_pay_register  extends BroadcastReceiver { //收到广播时向微信注册支付AppId

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("wx_pay","app_wx_pay_register");
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null, false);
        msgApi.registerApp(PayExtraData.wxPayId);
    }
}
