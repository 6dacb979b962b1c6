/*
 * One of three payment outcomes that PayManager reports.
 */
package pers.lizechao.android_lib.support.pay;

/**
 * 支付结果，在主线程回调
 */
public interface PayCallBack {
    void onSucceed();

    void onFail(String msg);

    void onCancel();
}
