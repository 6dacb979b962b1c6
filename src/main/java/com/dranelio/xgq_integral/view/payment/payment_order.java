/*
 * Runs a payment for a URL-encoded payload and a type string passed in the launching intent. An
 * "alipay" payload goes to PayManager as is, and a "weixin" payload is parsed as JSON into a
 * WeiXinOrder. initExtraView reads data and paytype, so initIntentParams must already have filled
 * them when it runs. show_view is the entry point: a static flag stops a second screen from
 * opening until onDestroy clears it. Each PayCallBack outcome closes the activity.
 */
package com.dranelio.xgq_integral.view.payment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.databinding.PaymentOrderBinding;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import pers.lizechao.android_lib.support.pay.PayCallBack;
import pers.lizechao.android_lib.support.pay.PayManager;
import pers.lizechao.android_lib.support.pay.WeiXinOrder;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;

public class payment_order extends BaseActivity<PaymentOrderBinding> {
    /**
     * Created in initPay before any pay call; its callback is what closes the screen after the
     * payment ends.
     */
    private PayManager payManager;

    /**
     * Holds the decoded payload: passed unchanged for alipay, parsed as a JSON object for weixin.
     */
    private String data = "";
    private String paytype = "";

    @Override
    protected void initExtraView() {
        super.initExtraView();
        initPay();
        Log.i("somo",data);
        // A type other than alipay or weixin starts no payment, so no callback arrives to close
        // the screen.
        if(paytype.equals("alipay")){
            payManager.payAli(data);
        }else if(paytype.equals("weixin")){
            WeiXinOrder weiXinOrder = new WeiXinOrder();
            try {
                // getString throws JSONException for any missing key, so payWX is reached only
                // when all seven fields exist; the package value comes from the key packageX.
                JSONObject jsonObject = new JSONObject(data);
                weiXinOrder.setAppId(jsonObject.getString("appid"));
                weiXinOrder.setPartnerId(jsonObject.getString("partnerid"));
                weiXinOrder.setPrepayId(jsonObject.getString("prepayid"));
                weiXinOrder.setTimeStamp(jsonObject.getString("timestamp"));
                weiXinOrder.setNonceStr(jsonObject.getString("noncestr"));
                weiXinOrder.setPackageValue(jsonObject.getString("packageX"));
                weiXinOrder.setSign(jsonObject.getString("sign"));
                payManager.payWX(weiXinOrder);
            } catch (JSONException e) {
                e.printStackTrace();
                DialogUtil.ShowToast("支付失败 系统错误");
                this.finish();
            }
        }
    }

    private void initPay() {
        payManager = new PayManager(this);
        payManager.setPayCallBack(new PayCallBack() {
            @Override
            public void onSucceed() {
                DialogUtil.ShowToast("支付成功");
                finish();
            }

            @Override
            public void onFail(String msg) {
                // A wx_close message closes without a toast; any other message is shown after the
                // failure text.
                if(msg.equals("wx_close")){
                    finish();
                }else{
                    DialogUtil.ShowToast("支付失败 "+msg);
                }
                finish();
            }

            @Override
            public void onCancel() {
                DialogUtil.ShowToast("支付取消");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payment_order;
    }

    @Override
    public StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    /**
     * Shared by every instance: set in show_view and reset only in onDestroy, so only one payment
     * screen can be opened at a time.
     */
    private static boolean _show = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _show = false;
    }

    /**
     * Returns without doing anything while a payment screen is already open; otherwise it marks
     * one as shown and starts it with both extras.
     */
    public static void show_view(Context context,String data,String type) {
        if (_show) {
            return;
        }
        _show = true;

        Intent intent = new Intent(context, payment_order.class);
        intent.putExtra("data",data);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initIntentParams() {
        Intent intent = getIntent();
        // Undoes URL encoding applied by the caller; the one-argument decode uses the platform
        // default charset, and a missing data extra makes it throw.
        this.data = URLDecoder.decode(intent.getStringExtra("data"));
        this.paytype = intent.getStringExtra("type");
    }
}
