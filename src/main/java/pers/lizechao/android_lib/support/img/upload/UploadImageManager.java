/*
 * Runs the image pick flow for one activity. takePhoto first asks for the camera permission, then
 * captures into a new file; pickImage opens the gallery picker. Both launch through one launcher
 * registered on the activity's result registry, and every result comes back to onResult. When the
 * config asks for a crop and the step that just finished was not a crop, onResult starts a crop
 * into another new file and receives that result too. Otherwise it hands one Uri to the listener.
 * photoFile and cutting carry the state from each launch to its result.
 */
package pers.lizechao.android_lib.support.img.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import pers.lizechao.android_lib.storage.file.FileStoreManager;
import pers.lizechao.android_lib.storage.file.Path;
import pers.lizechao.android_lib.storage.file.StoreMedium;
import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;

/**
 * 拍照或从相册选图，配置要求时再裁剪；结果由 Activity 的结果回调交给 UploadImageListener。
 * 拍照和裁剪的文件放在外部存储 path 目录下。
 */
public class UploadImageManager {
    private final AppCompatActivity activity;
    private final Path path;
    private final UploadConfig uploadConfig;
    private final ActivityResultLauncher<Intent> launcher;
    private UploadImageListener uploadImageListener;
    /**
     * Output file of the pending capture or crop. It is null after pickImage, so onResult takes
     * the Uri from the returned Intent instead.
     */
    private File photoFile;
    /**
     * True while the pending launch is a crop, which stops onResult from cropping the cropped
     * image again.
     */
    private boolean cutting;

    public UploadImageManager(AppCompatActivity activity, Path path) {
        this(activity, path, new UploadConfig.Builder().build());
    }

    public UploadImageManager(AppCompatActivity activity, Path path, UploadConfig uploadConfig) {
        this.activity = activity;
        this.path = path;
        this.uploadConfig = uploadConfig;
        // The key includes this object's identity hash, so two managers on the same activity do
        // not share one registration key.
        launcher = activity.getActivityResultRegistry().register("UploadImageManager" + System.identityHashCode(this),
                new ActivityResultContracts.StartActivityForResult(), this::onResult);
    }

    public void setUploadImageListener(UploadImageListener uploadImageListener) {
        this.uploadImageListener = uploadImageListener;
    }

    // 声明了 CAMERA 却未获授权时，拍照会被系统拒绝，先申请
    public void takePhoto() {
        PermissionHelper.getInstance().request(activity, 10087, new String[]{Manifest.permission.CAMERA}, new PermissionHelper.CallBack() {
            @Override
            public void succeed() {
                photoFile = newFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(photoFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                start(intent, false);
            }

            @Override
            public void fail(String[] permissions) {
                uploadImageListener.onFail();
            }
        });
    }

    public void pickImage() {
        photoFile = null;
        start(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), false);
    }

    private void start(Intent intent, boolean cut) {
        cutting = cut;
        launcher.launch(intent);
    }

    private File newFile() {
        return FileStoreManager.getFileStore(StoreMedium.External)
                .createFile(null, Path.from(path.getDir() + path.getFileName(), System.currentTimeMillis() + ".jpg"));
    }

    private Uri shareUri(File file) {
        // The authority has to match a FileProvider declared in the manifest as the package name
        // plus .FileProvider.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
    }

    private void onResult(ActivityResult result) {
        // Any result other than OK reports onFail. This includes the user backing out of the
        // camera, the picker or the crop.
        if (result.getResultCode() != Activity.RESULT_OK) {
            uploadImageListener.onFail();
            return;
        }
        // After a capture or crop, the image is the file that was written. After a pick, it is the
        // data Uri of the returned Intent, or null if there is none.
        Uri uri = photoFile != null ? Uri.fromFile(photoFile)
                : result.getData() == null ? null : result.getData().getData();
        if (uri == null) {
            uploadImageListener.onFail();
        } else if (uploadConfig.isNeedCult() && !cutting) {
            // A captured photo is shared again through FileProvider so the crop app can read it,
            // and a picked Uri is passed on as it is. photoFile is then replaced by the crop
            // output.
            Uri source = photoFile != null ? shareUri(photoFile) : uri;
            photoFile = newFile();
            Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                    .putExtra("crop", "true")
                    .putExtra("aspectX", Math.round(uploadConfig.getCultRatio() * 100))
                    .putExtra("aspectY", 100)
                    .putExtra(MediaStore.EXTRA_OUTPUT, shareUri(photoFile))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            start(intent, true);
        } else {
            // The listener always receives a one-element array here.
            uploadImageListener.onFinish(new Uri[]{uri});
        }
    }

    /**
     * Gets exactly one call per finished flow, either onFinish or onFail, from the activity result
     * callback.
     */
    public interface UploadImageListener {
        void onFinish(Uri[] imgUrls);

        void onFail();
    }
}
