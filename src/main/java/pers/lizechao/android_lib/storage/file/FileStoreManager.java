/*
 * Returns a new FileStore rooted at external storage; the medium argument does not change the
 * root.
 */
package pers.lizechao.android_lib.storage.file;

import android.os.Environment;

/**
 * 按存储介质取得 FileStore
 */
public class FileStoreManager {

    public static FileStore getFileStore(StoreMedium medium) {
        // 目前只有外部存储
        return new FileStore(Environment.getExternalStorageDirectory());
    }
}
