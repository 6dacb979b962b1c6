/*
 * Receives the Intent the WeChat app sends back and lets the SDK parse it. Pay responses go to
 * PayManager.onWXResp, and then the page closes itself.
 */
package pers.lizechao.android_lib.support.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页的基类：把微信带回的 Intent 交给 SDK 解析，支付结果交给 PayManager 后关闭。
 * 须以 <applicationId>.wxapi.WXPayEntryActivity 的名字在清单中可达。
 */
public class WXPayEntryActivityDefault extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayExtraData.wxPayId, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An Intent the SDK cannot handle closes the page at once, since it will not lead to
        // onResp.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayManager.onWXResp(resp);
        }
        // The page finishes on every response type, not only payments.
        finish();
    }
}
