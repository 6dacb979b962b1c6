/*
 * Plain holder for the WeChat payment parameters the server returns. PayManager.payWX copies every
 * field unchanged into a PayReq, so all fields need to be set before that call.
 */
package pers.lizechao.android_lib.support.pay;

/**
 * 服务端下单后交给微信的支付参数
 */
public class WeiXinOrder {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String timeStamp;
    private String nonceStr;
    /**
     * Copied into PayReq.packageValue, which is the request's package parameter.
     */
    private String packageValue;
    /**
     * Passed unchanged to PayReq.sign. This class neither computes nor checks it.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
