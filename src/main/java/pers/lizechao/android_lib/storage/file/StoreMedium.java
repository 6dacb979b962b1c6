/*
 * Storage media a FileStore can be requested for; External is the only one.
 */
package pers.lizechao.android_lib.storage.file;

/**
 * 文件存储介质
 */
public enum StoreMedium {
    External
}
