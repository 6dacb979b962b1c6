package com.zentarel.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class OkFileTool {

    /**
     * 保存桌面小部件的图片到外部存储 temp/widget_image.jpg（yihao_widget_service 读取）
     */
    public static void save_image(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "temp");
        // If the folder cannot be made, opening the file throws and the error is only printed.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "widget_image.jpg"))) {
            // Quality 90 of 100; the same file is overwritten on every call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
