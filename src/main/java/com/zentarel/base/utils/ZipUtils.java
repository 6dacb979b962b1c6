package com.zentarel.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import pers.lizechao.android_lib.function.Notification;

/**
 * 解压工具
 */
public class ZipUtils {

    /**
     * 把 zip 解压到 outPath（覆盖同名文件），完成后调用 notification
     */
    public static void UnZipFolder(String zipPath, String outPath, Notification notification) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buf = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Entry names are joined to outPath as given, so a name like a/b.txt lands in
                // outPath/a/b.txt.
                File file = new File(outPath, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are made even when the archive lists no directory entry for them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
        // Called only after every entry is written; an IOException propagates and skips it.
        notification.notifying();
    }
}
