/*
 * Draws either a plain View or an X5WebView into an RGB_565 bitmap and encodes it as JPEG at
 * quality 100. The file is written to a screenShot folder under the public DCIM directory, named
 * by the current time in milliseconds. A media-scanner broadcast then makes the file visible in
 * the gallery. viewShot reports the outcome with toasts and catches IO errors, while
 * getWebViewBitmap throws them.
 */
package com.zentarel.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zentarel.base.widget.x5web.X5WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import pers.lizechao.android_lib.utils.DialogUtil;

public class ScreenShot {
    /**
     * 对View截屏
     *
     * @param view view
     */
    public static void viewShot(View view, FragmentActivity activity) {
        // The bitmap takes the view's current size, so a view that has not been laid out has zero
        // width or height and createBitmap throws IllegalArgumentException. RGB_565 keeps no alpha
        // channel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // Re-lays out the view where it is and at the size it has, which the bitmap matches.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);//0-100 100为不压缩

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), "screenShot");
        if(!dir.exists()){
            // mkdir creates only the last folder and its result goes unchecked. If the folder is
            // still missing, the FileOutputStream constructor throws FileNotFoundException, an
            // IOException, which leads to the failure toast.
            dir.mkdir();
        }
        // Two shots in the same millisecond get the same name, and the second overwrites the
        // first.
        String fileName= System.currentTimeMillis()+".jpg";
        File shotFile = new File(dir, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(shotFile)) {
            fileOutputStream.write(stream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            // The success toast shows before the scan broadcast. A null activity then throws
            // NullPointerException after the file is written, and the IOException catch does not
            // handle it.
            DialogUtil.ShowToast("截图成功");
            //让前台相册更新图片
            Objects.requireNonNull(activity).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(shotFile)));
        } catch (IOException e) {
            e.printStackTrace();
            DialogUtil.ShowToast("截图失败");
        }
    }

    /**
     * @param webView webView
     *                截屏webview
     */
    public static void getWebViewBitmap(X5WebView webView, Activity context) throws IOException {

        //根据手机宽高与webview相同获取bitmap
        int webH = webView.getHeight();
        int webW = webView.getWidth();
        // Since scrollY equals the height, the first pass sets webH to 0. For an 800-pixel view
        // the loop runs once: it clips 0 to 800, scrolls to the top and draws. The image therefore
        // covers one viewport starting at the page top.
        int scrollY = webView.getHeight();//设置每次滚动距离，此处用一个webview高度
        //创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(webW, webH,
                Bitmap.Config.RGB_565);
        //创建画布canvas
        Canvas canvas = new Canvas(bitmap);

        //循环绘制Canvas
        while (webH > 0) {
            if (webH < scrollY
                    ) {
                //剩余高度不足一次滚动距离时结束循环
                webH = 0;
            } else {
                //若是大于scrollY则按scrollY进行下一次滚动
                webH = webH - scrollY;
            }
            //保存canvas状态
            canvas.save();
            //对滚动的会webview内容进行切割
            canvas.clipRect(0, webH, webW,
                    webH + scrollY);
            // This scrolls the real view, so it visibly jumps to the top and stays there after the
            // capture.
            webView.scrollTo(0, webH);
            //将canvas绘制到webview的第webH高度处
            webView.draw(canvas);
            //恢复canvas状态
            canvas.restore();
        }
        //输出到指定文件夹
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);//0-100 100为不压缩

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), "screenShot");
        if(!dir.exists()){
            dir.mkdir();
        }
        // Same folder and naming as viewShot, so both kinds of shot land together and a shot in
        // the same millisecond overwrites the other.
        String fileName= System.currentTimeMillis()+".jpg";
        File shotFile = new File(dir, fileName);
        // Unlike viewShot, IO errors propagate to the caller; the stream is closed either way.
        try (FileOutputStream fileOutputStream = new FileOutputStream(shotFile)) {
            fileOutputStream.write(stream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        //让前台相册更新图片
        Objects.requireNonNull(context).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(shotFile)));
    }
}
