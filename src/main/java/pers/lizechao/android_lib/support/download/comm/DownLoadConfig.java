/*
 * Two download switches; DownloadTask uses (false, true) when no config is set.
 */
package pers.lizechao.android_lib.support.download.comm;

/**
 * 下载配置
 */
public class DownLoadConfig {
    /**
     * 只在 WiFi 下下载
     */
    public final boolean onlyWifi;
    /**
     * 断点续传：已下载的部分不再重新下载
     */
    public final boolean breakPoint;

    public DownLoadConfig(boolean onlyWifi, boolean breakPoint) {
        this.onlyWifi = onlyWifi;
        this.breakPoint = breakPoint;
    }
}
