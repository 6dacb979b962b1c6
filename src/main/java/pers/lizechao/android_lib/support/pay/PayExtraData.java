package pers.lizechao.android_lib.support.pay;

/**
 * App ids of the payment SDKs, set by ProjectConfig.setPayKey.
 */
public class PayExtraData {
    /**
     * These are static, so every PayManager and WXPayEntryActivityDefault reads the same values.
     * They are null until set.
     */
    public static String wxPayId;
    public static String aliPayId;
}
