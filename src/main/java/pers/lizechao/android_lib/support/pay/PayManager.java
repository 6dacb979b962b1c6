/*
 * Starts Alipay or WeChat payments for one activity and turns each SDK's answer into a PayCallBack
 * call. Alipay's blocking payV2 runs on the io scheduler, and its result map is read on the main
 * thread. WeChat's answer arrives later through onWXResp, which WXPayEntryActivityDefault calls.
 * That answer is routed through the static wxPaying field, so only the most recently started
 * WeChat payment hears back.
 */
package pers.lizechao.android_lib.support.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝经 PayTask（后台线程）支付，微信经开放平台 SDK 支付；结果在主线程交给 PayCallBack。
 * 微信的结果由 WXPayEntryActivityDefault 收到，交给最近一次发起微信支付的 PayManager。
 */
public class PayManager {
    /**
     * Set just before sendReq. It is cleared when the send fails or on the first response. A
     * second payWX before the answer arrives replaces the first manager.
     */
    private static PayManager wxPaying;
    private final Activity activity;
    private PayCallBack payCallBack;

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void payAli(String orderInfo) {
        Single.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAliResult, e -> payCallBack.onFail(e.getMessage()));
    }

    // resultStatus 9000 成功，6001 用户取消，其余为失败
    private void onAliResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            payCallBack.onSucceed();
        } else if ("6001".equals(status)) {
            payCallBack.onCancel();
        } else {
            // memo is the SDK's text for the failure. It is passed on as it is and may be null.
            payCallBack.onFail(result.get("memo"));
        }
    }

    public void payWX(WeiXinOrder order) {
        // The API is created with the app id from PayExtraData, while the request carries the
        // order's own appId.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PayExtraData.wxPayId, false);
        api.registerApp(PayExtraData.wxPayId);
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.timeStamp = order.getTimeStamp();
        req.nonceStr = order.getNonceStr();
        req.packageValue = order.getPackageValue();
        req.sign = order.getSign();
        // Stored before sending, because the response comes back through the entry activity at
        // some later time.
        wxPaying = this;
        // 微信未安装或拒绝请求时不会有回调
        if (!api.sendReq(req)) {
            wxPaying = null;
            payCallBack.onFail("wx_close");
        }
    }

    static void onWXResp(BaseResp resp) {
        PayManager manager = wxPaying;
        // Cleared before dispatch, so a repeated response finds null and is ignored.
        wxPaying = null;
        if (manager == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            manager.payCallBack.onSucceed();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            manager.payCallBack.onCancel();
        } else {
            // When no error string is given, the numeric error code is used as the message.
            manager.payCallBack.onFail(resp.errStr != null ? resp.errStr : String.valueOf(resp.errCode));
        }
    }
}
