/*
 * Creates files under one root directory and builds any missing directories on the way.
 */
package pers.lizechao.android_lib.storage.file;

import java.io.File;
import java.io.IOException;

/**
 * 某一存储介质下的文件存储
 */
public class FileStore {
    private final File root;

    FileStore(File root) {
        this.root = root;
    }

    /**
     * 在介质下创建文件，缺少的目录一并创建
     *
     * @param uuid 文件所属任务的 uuid，可为 null；文件只按 path 定位
     */
    public File createFile(String uuid, Path path) {
        // The dir is resolved against the root, so dir "docs/" with the name "a.txt" becomes
        // root/docs/a.txt.
        File file = new File(new File(root, path.getDir()), path.getFileName());
        file.getParentFile().mkdirs();
        // An existing file is kept as it is, and an IOException is only printed. The File is
        // returned either way, so it may not exist.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
