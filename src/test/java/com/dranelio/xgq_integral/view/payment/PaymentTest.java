/*
 * Opens payment_order through the JavaScript bridge for WeChat Pay and Alipay and checks how each
 * order ends. pay URL-encodes the order data, hands it to pay_weixin or pay_alipay from a plain
 * activity, and builds payment_order from the intent that activity started. The controller is kept
 * in a field so tearDown can destroy the screen. Each test then flushes the main looper and checks
 * the latest toast and whether the screen is finishing.
 */
package com.dranelio.xgq_integral.view.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.dranelio.xgq_integral.helper.JavaScriptInterface;
import com.dranelio.xgq_integral.view.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Set by pay; tearDown needs it, so every test must call pay.
     */
    private ActivityController<payment_order> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private payment_order pay(String type, String data) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JavaScriptInterface bridge = new JavaScriptInterface(page);
        // The bridge is given URL-encoded data; UTF-8 keeps any non-ASCII text intact.
        String encoded = URLEncoder.encode(data, "UTF-8");
        // Any type other than "weixin" goes to Alipay.
        if (type.equals("weixin")) {
            bridge.pay_weixin(encoded);
        } else {
            bridge.pay_alipay(encoded);
        }
        // The bridge only starts payment_order; building it from that intent gives the screen the
        // same extras.
        Intent started = shadowOf(page).getNextStartedActivity();
        controller = Robolectric.buildActivity(payment_order.class, started).setup();
        return controller.get();
    }

    @Test
    public void weixinOrderIsSentAndCancelCloses() throws Exception {
        // the device has WeChat: its pay entry is named in its meta-data
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The started intent must name this class, which is how the test knows the order went to
        // WeChat.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // All seven fields are given, packageX included.
        payment_order screen = pay("weixin", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"timestamp\":\"1\","
                + "\"noncestr\":\"n\",\"packageX\":\"Sign=WXPay\",\"sign\":\"s\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent toWeChat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm.PayEntry", toWeChat.getComponent().getClassName());
        // The screen stays open while waiting for WeChat's answer.
        assertFalse(screen.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The answer is delivered through WXPayEntryActivity's onResp without starting it;
        // ERR_USER_CANCEL must toast "支付取消" and finish payment_order.
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weixinOrderMissingKeyFails() throws Exception {
        // An order holding only appid must fail with "支付失败 系统错误" and close the screen.
        payment_order screen = pay("weixin", "{\"appid\":\"wx1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败 系统错误", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        payment_order screen = pay("alipay", "app_id=2021&biz_content=%7B%7D&sign=x");
        // The Alipay call finishes off the main thread, so the loop idles and sleeps 10 ms up to
        // 500 times, about 5 s, until the screen finishes.
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only the "支付失败" prefix is fixed; the text after it is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertTrue(screen.isFinishing());
    }
}
