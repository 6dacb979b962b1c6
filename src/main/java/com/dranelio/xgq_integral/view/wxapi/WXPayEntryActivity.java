/*
 * Payment-result activity that adds logging under the wx_pay tag to four callbacks and leaves all
 * handling to WXPayEntryActivityDefault. Each override logs before calling super, so the line is
 * written even if the superclass then fails.
 */
package com.dranelio.xgq_integral.view.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import pers.lizechao.android_lib.support.pay.WXPayEntryActivityDefault;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends WXPayEntryActivityDefault
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("wx_pay", "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i("wx_pay", "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("wx_pay", "onReq");
        super.onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs a fixed word only; no field of the response is written.
        Log.i("wx_pay", "resp");
        super.onResp(resp);
    }
}
