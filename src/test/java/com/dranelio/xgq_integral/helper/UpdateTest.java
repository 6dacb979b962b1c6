/*
 * Tests the update work that start does. It fetches the H5 bundle and unpacks it into external
 * files, reuses a finished download, compares the app version with the server's and opens the
 * installer, and falls back to a remote H5 URL when storage is refused; a final test checks that a
 * failing DownloadTask stops cleanly. setUp clears the H5 URL, marks the agreement as accepted and
 * resets FileProvider's cache. Helpers grant storage, set the installed version name and poll the
 * main looper for the next started activity, while the update_downLoad folder under external
 * storage keeps downloads between the steps of a test.
 */
package com.dranelio.xgq_integral.helper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.view.base.main;
import com.dranelio.xgq_integral.view.base.start;
import com.zentarel.base.widget.x5web.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import pers.lizechao.android_lib.support.download.comm.DownLoadConfig;
import pers.lizechao.android_lib.support.download.comm.TaskMsg;
import pers.lizechao.android_lib.support.download.manager.DownloadMsgCallBack;
import pers.lizechao.android_lib.support.download.manager.DownloadTask;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        NetHelper.setH5Url("");
        // With login_xieyi false, start behaves as if the agreement was already accepted and does
        // not wait on its dialog.
        AppData.getAppCfg().setLogin_xieyi(false).build();
        // FileProvider keeps the external root of the first test that used it; each test has its own
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void installedVersion(String name) {
        // Writing versionName into the shadow package info changes the version the app reads as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = name;
    }

    /** Loops the main looper until start opens another screen (bounded). */
    private static Intent nextStarted(start activity) throws InterruptedException {
        Intent intent = null;
        // The bound is 1000 rounds of idle plus 10 ms, roughly 10 s, because downloads and
        // unpacking run off the main thread.
        for (int i = 0; i < 1000 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(intent);
        return intent;
    }

    private static File[] downloads() {
        // listFiles returns null when the folder does not exist, so callers index the result only
        // after a download has been made.
        return new File(Environment.getExternalStorageDirectory(), "update_downLoad").listFiles();
    }

    @Test
    public void freshStartUnpacksH5BundleAndSameVersionIsNotFetchedAgain() throws Exception {
        grantStorage();
        start first = Robolectric.buildActivity(start.class).setup().get();
        Intent next = nextStarted(first);
        File h5 = first.getExternalFilesDir("h5");
        assertTrue(new File(h5, "index.html").exists());
        main home = Robolectric.buildActivity(main.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.content);
        X5WebView web = tab.getView().findViewById(R.id.web);
        // The first tab loads the unpacked index.html with the home route and the current token
        // after the #.
        assertEquals("file://" + h5.getPath() + "/index.html#/pages/index/index?token=" + AppData.getToken(), web.getUrl());

        // same version, bundle lost: unpacked again from the finished download, not fetched again
        File zip = downloads()[0];
        // The modified time marks this file: a fresh fetch would rewrite it and change the time,
        // which the asserts below rule out.
        zip.setLastModified(1000);
        new File(h5, "index.html").delete();
        start second = Robolectric.buildActivity(start.class).setup().get();
        assertEquals(main.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(new File(h5, "index.html").exists());
        assertEquals(1, downloads().length);
        assertEquals(1000, zip.lastModified());

        // the finished download is cut short: unpacking fails, start says so and still opens main
        byte[] bytes = Files.readAllBytes(zip.toPath());
        // Cutting the file to half its length keeps it present but leaves an incomplete archive,
        // so unpacking fails.
        Files.write(zip.toPath(), Arrays.copyOf(bytes, bytes.length / 2));
        new File(h5, "index.html").delete();
        start third = Robolectric.buildActivity(start.class).setup().get();
        assertEquals(main.class.getName(), nextStarted(third).getComponent().getClassName());
        assertEquals("下载错误！请检查网络后重新打开应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerAppVersionByPartsDownloadsApkAndOpensInstaller() throws Exception {
        installedVersion("1.9.0");
        // "1.10.0" is newer than "1.9.0" only when the parts are compared as numbers (10 > 9); as
        // plain strings it sorts first.
        server.setAppVersion("1.10.0");
        grantStorage();
        start activity = Robolectric.buildActivity(start.class).setup().get();
        Intent install = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through a content URI whose authority is the package name plus
        // ".FileProvider".
        assertEquals("content", install.getData().getScheme());
        assertEquals(activity.getPackageName() + ".FileProvider", install.getData().getAuthority());
        File apk = downloads()[0];
        assertTrue(apk.getName().endsWith(".apk") && apk.length() > 0);
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
    }

    @Test
    public void olderAppVersionGoesOnWithoutDownload() throws Exception {
        installedVersion("1.10.0");
        server.setAppVersion("1.9.0");
        grantStorage();
        start activity = Robolectric.buildActivity(start.class).setup().get();
        assertEquals(main.class.getName(), nextStarted(activity).getComponent().getClassName());
        // An older server version must not fetch an APK, so only the H5 zip may be in the folder.
        for (File f : downloads())
            assertTrue(f.getName().endsWith(".zip"));
    }

    @Test
    public void refusedStoragePermissionUsesRemoteH5() throws Exception {
        // Storage is not granted here, so start has to ask for it; the loop waits up to about 10 s
        // for that request before answering it.
        start activity = Robolectric.buildActivity(start.class).setup().get();
        ShadowActivity.PermissionsRequest request = null;
        for (int i = 0; i < 1000 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(activity).getLastRequestedPermission();
            Thread.sleep(10);
        }
        assertNotNull(request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.class.getName(), nextStarted(activity).getComponent().getClassName());
        // After the denial, the H5 URL falls back to a remote address instead of a local file.
        assertEquals("https://h5.appvendor.example/h5", NetHelper.getH5Url());
    }

    @Test
    public void failedDownloadStopsAndIsNotTakenAsFinished() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadTask task = DownloadTask.create();
        // The server has no such file, so the download is expected to stop with an error.
        task.setUrl(server.baseUrl() + "/files/missing.zip");
        task.setTargetFilePath(new File(activity.getCacheDir(), "missing.zip").getPath());
        task.setConfig(new DownLoadConfig(false, true));
        task.startDownload(activity);
        AtomicReference<Throwable> stopped = new AtomicReference<>();
        // The callback is registered after startDownload, and the loop then waits for onStop;
        // onFinish calls fail(), so a failed download reported as finished breaks the test.
        task.registerMsgCallBack(activity, new DownloadMsgCallBack() {
            public void onStart(TaskMsg msg) {
            }

            public void onStop(Throwable throwable) {
                stopped.set(throwable);
            }

            public void onFinish(File file) {
                fail();
            }

            public void onProgress(int progress) {
            }
        });
        for (int i = 0; i < 500 && stopped.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(stopped.get());
        assertFalse(task.isDownLoading());
        // Looking the task up again by uuid checks the recorded state, not only this instance's
        // flag.
        assertFalse(DownloadTask.getByUuid(task.getDownLoadMsg().uuid).checkDownLoadFinish());
    }
}
