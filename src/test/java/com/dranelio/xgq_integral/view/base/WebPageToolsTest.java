/*
 * Drives app_web_view's JavaScript bridge under Robolectric against a local HTTP server that each
 * test starts on its own. setUp points NetHelper's API and image bases at that server, opens the
 * page through show_view, takes the platform WebView out of the X5WebView in ll_container, fetches
 * the "AndroidWebView" bridge and fires onPageFinished, so tests start from a loaded page. Tests
 * call bridge methods directly and answer the popups, permission requests and activity results
 * those calls cause. They then check files on the server, toasts, the clipboard, DCIM and the last
 * javascript: URL the web view loaded.
 */
package com.dranelio.xgq_integral.view.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.helper.MyJavaScriptInterface;
import com.zentarel.base.utils.ScreenShot;
import com.zentarel.base.widget.x5web.X5WebView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import pers.lizechao.android_lib.ui.layout.TitleBarView;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageToolsTest {
    private StandInServer server;
    /**
     * The activity under test, rebuilt by setUp for every test.
     */
    private app_web_view page;
    /**
     * Shadow of the platform WebView inside X5WebView; its last loaded URL is how tests read the
     * callbacks sent to the page.
     */
    private ShadowWebView web;
    private MyJavaScriptInterface bridge;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then carries the chosen one, so every
        // URL below is built from it.
        server = StandInServer.start(0);
        // Set before the page is created, so its requests and the upload URL the test expects both
        // use this server.
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        // show_view only starts an intent, so a plain host activity is needed; its next started
        // intent then builds the real page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        app_web_view.show_view(from, server.baseUrl() + "/h5", "页面");
        page = Robolectric.buildActivity(app_web_view.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The X5WebView is expected as the first child of ll_container; getView exposes the
        // platform WebView whose shadow holds the client and the registered interfaces.
        X5WebView x5 = (X5WebView) ((ViewGroup) page.findViewById(R.id.ll_container)).getChildAt(0);
        android.webkit.WebView inner = (android.webkit.WebView) x5.getView();
        web = shadowOf(inner);
        bridge = (MyJavaScriptInterface) web.getJavascriptInterface("AndroidWebView");
        // the page has loaded: the state view steps aside and the web view gets its size
        web.getWebViewClient().onPageFinished(inner, server.baseUrl() + "/h5");
        // Runs the tasks queued by onPageFinished before any test begins.
        idle();
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so each one is stopped here.
        server.stop();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper; tests call it after each step that may
        // post UI work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page asks for an image; the popup's "从相册选择" starts the gallery. */
    private ShadowActivity.IntentForResult pickFromGallery() {
        bridge.upload_file_image("head");
        idle();
        // The popup is found as the application's latest popup window; the view with id shipin
        // inside it is the gallery option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(pers.lizechao.android_lib.R.id.shipin).performClick();
        // The for-result record is kept because receiveResult needs it to route the picked image
        // back to the page.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        return picker;
    }

    @Test
    public void galleryImageIsUploadedAndItsUrlHandedToThePage() throws Exception {
        // "拍照" asks for the camera first and starts the capture once it is allowed
        bridge.upload_file_image("head");
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(pers.lizechao.android_lib.R.id.tuwen).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The grant is replayed by hand with the request's own code; the page must then start the
        // capture.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(page).getNextStartedActivityForResult().intent.getAction());

        // an image in the gallery: a media store row and its file
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "pic.jpg");
        // The media store assigns the inserted row a DATA path, which the query below reads back.
        Uri picked = page.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor c = page.getContentResolver().query(picked, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File image = new File(c.getString(0));
            // The file must exist at that path with known bytes so the upload can be compared byte
            // for byte.
            Files.createDirectories(image.getParentFile().toPath());
            Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        }
        ShadowActivity.IntentForResult picker = pickFromGallery();
        // RESULT_OK with the picked URI as data sends the page into its upload path.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The upload runs off the main thread, so the loop alternates idling and 10 ms sleeps
        // until a javascript: URL has loaded or 5000 ms pass; String.valueOf keeps a null URL from
        // throwing.
        long end = System.currentTimeMillis() + 5000;
        while (!String.valueOf(web.getLastLoadedUrl()).startsWith("javascript:") && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        File[] stored = server.uploadDir().listFiles();
        // Exactly one stored file, holding the four bytes written above.
        assertEquals(1, stored.length);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(stored[0].toPath()));
        String call = web.getLastLoadedUrl(), head = "javascript:window.getApp().$ok.app.callback(";
        assertTrue(call, call.startsWith(head) && call.endsWith(");"));
        // the string the page receives
        String arg = new JSONArray("[" + call.substring(head.length(), call.length() - 2) + "]").getString(0);
        // The page must receive the full URL: base URL, /upload/ and the stored file name.
        assertEquals(server.baseUrl() + "/upload/" + stored[0].getName(), arg);
    }

    @Test
    public void cancelledPickToastsAndUploadsNothing() throws Exception {
        ShadowActivity.IntentForResult picker = pickFromGallery();
        // A cancelled pick carries no data intent.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // Idle, a short sleep and idle again give work started off the main thread time to show
        // before asserting nothing was uploaded.
        idle();
        Thread.sleep(200);
        idle();
        assertEquals("选取图片失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.uploadDir().listFiles().length);
    }

    @Test
    public void screenshotSavesAnImageAndToastsTheMessage() {
        // The argument is the message toasted once the shot is saved.
        bridge.screenshot("已保存到相册");
        idle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Shots are expected in a screenShot folder under the public DCIM directory, and exactly
        // one must be there.
        File[] shots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "screenShot").listFiles();
        assertEquals(1, shots.length);
        assertTrue(Arrays.toString(shots), shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);

        // a view shot leaves the view where and as large as it was
        ViewGroup container = page.findViewById(R.id.ll_container);
        int width = container.getWidth(), height = container.getHeight();
        ScreenShot.viewShot(container, page);
        // Sizes are compared as one WxH string so a failure shows both values.
        assertEquals(width + "x" + height, container.getWidth() + "x" + container.getHeight());
    }

    @Test
    public void shareShowsTheTitleWhoseTapCopiesTheUrl() {
        // Arguments are the URL to copy, the title-bar text and the toast shown after copying.
        bridge.share_url("http://example.org/p/1", "分享", "链接已复制");
        idle();
        TitleBarView bar = page.findViewById(R.id.titleBarView);
        // Forces the binding to apply what share_url set before the text is read.
        bar.getBinding().executePendingBindings();
        assertEquals("分享", bar.getBinding().rightText.getText().toString());
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(bar.getBinding().rightText.isShown());
        bar.getBinding().rightText.performClick();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://example.org/p/1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }
}
