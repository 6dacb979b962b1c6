/*
 * Decodes an image file using a power-of-two sample size, so the bitmap comes out near the
 * requested maximum size. The first pass reads only the bounds and the second pass reads the
 * pixels.
 */
package pers.lizechao.android_lib.support.img.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 按 2 的幂缩小采样，直到再减半后宽高都小于 maxWidth、maxHeight
     */
    public static Bitmap loadBitmapAndCompress(File file, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode returns no bitmap but fills in outWidth and outHeight.
        decode(file, options);
        int sample = 1;
        // Example: a 4000x3000 image with limits of 1000x1000. 2000>=1000 doubles the sample to 2,
        // then 1000>=1000 doubles it to 4. At 500 and 375 the loop stops, so sample 4 decodes to
        // 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(file, options);
        // A null result means the stream could not be decoded as an image.
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        return bitmap;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        // Each decode opens a fresh stream, so the file is read twice.
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
