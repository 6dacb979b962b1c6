/*
 * Serialized as JSON by Storage; finish becomes true only after a complete write.
 */
package pers.lizechao.android_lib.support.download.comm;

/**
 * 下载任务的持久信息，按 uuid 存储
 */
public class TaskMsg {
    public String uuid;
    public String url;
    public String targetFilePath;
    public DownLoadConfig config;
    public boolean finish;
}
