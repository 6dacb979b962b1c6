/*
 * Builds a bottom popup with three choices that hand off to an UploadImageManager: one starts the
 * camera through takePhoto, one opens the picker through pickImage, and one just closes. Either
 * constructor creates the manager, then initEvent sets the listener and builds the popup once.
 * show() only displays that same popup, so it can be shown again and again. Results of the upload
 * flow reach the caller through the listener given at construction, not through this class.
 */
package pers.lizechao.android_lib.ui.ok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.storage.file.Path;
import pers.lizechao.android_lib.support.img.upload.UploadConfig;
import pers.lizechao.android_lib.support.img.upload.UploadImageManager;
import pers.lizechao.android_lib.ui.widget.PopupViewEx;

public class OkImageSelect {

    private PopupViewEx popupViewEx;
    private UploadImageManager uploadImageManager;

    public OkImageSelect(AppCompatActivity context, Path path,UploadImageManager.UploadImageListener uploadImageListener) {
        uploadImageManager = new UploadImageManager(context,path);
        initEvent(context,uploadImageListener);
    }

    public OkImageSelect(AppCompatActivity context, Path path,UploadConfig uploadConfig,UploadImageManager.UploadImageListener uploadImageListener) {
        uploadImageManager = new UploadImageManager(context,path,uploadConfig);
        initEvent(context,uploadImageListener);
    }

    private void initEvent(AppCompatActivity context,UploadImageManager.UploadImageListener uploadImageListener){
        uploadImageManager.setUploadImageListener(uploadImageListener);
        View v = LayoutInflater.from(context).inflate(R.layout.ok_image_select, null);

        // These lambdas read popupViewEx when a click happens, and by then the builder below has
        // assigned it, so the reference is already set.
        v.<TextView>findViewById(R.id.quexiao).setOnClickListener(view -> popupViewEx.dismiss());
        v.<TextView>findViewById(R.id.tuwen).setOnClickListener(view -> {
            uploadImageManager.takePhoto();
            popupViewEx.dismiss();
        });

        v.<TextView>findViewById(R.id.shipin).setOnClickListener(view -> {
            uploadImageManager.pickImage();
            popupViewEx.dismiss();
        });

        popupViewEx = new PopupViewEx.Builder()
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(v)
                .setAnimStyleBottom()
                .build(context);
    }



    public void show(){
        popupViewEx.showInBottom();
    }
}
