/*
 * Sets up Fresco for the app and wraps the fetch of one decoded image in an RxJava Single. init
 * has to run before fetchBitmap, because fetchBitmap calls Fresco.getImagePipeline.
 */
package pers.lizechao.android_lib.support.img.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import io.reactivex.Single;

/**
 * Fresco 图片管线工具
 */
public class FrescoUtils {

    /**
     * 初始化 Fresco；编码数据放在 Java 堆内存块中，不依赖 libimagepipeline.so
     */
    public static void init(Context context) {
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    /**
     * 经 Fresco 管线取得解码后的图片，在主线程回调；返回的是副本，Fresco 释放原图后仍可用
     */
    public static Single<Bitmap> fetchBitmap(Uri uri) {
        // Single.create is lazy: nothing is fetched before a subscription, and each subscription
        // starts its own fetch.
        return Single.create(emitter -> Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(uri), null)
                .subscribe(new BaseBitmapDataSubscriber() {
                    // Runs on the UI thread through the immediate executor, so the Single delivers
                    // on the main thread.
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        if (bitmap != null) {
                            // The pipeline's bitmap is only valid inside this callback, which is
                            // why the copy is made before emitting.
                            emitter.onSuccess(bitmap.copy(bitmap.getConfig(), false));
                        } else {
                            // A null bitmap, as for a result that is not a static bitmap, becomes
                            // an error.
                            emitter.onError(new IllegalStateException("no bitmap: " + uri));
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // The pipeline's failure cause is passed on as the Single's error.
                        emitter.onError(dataSource.getFailureCause());
                    }
                }, UiThreadImmediateExecutorService.getInstance()));
    }
}
