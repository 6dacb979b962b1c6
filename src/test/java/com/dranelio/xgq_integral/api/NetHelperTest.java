/*
 * Exercises NetHelper's API calls end to end against a local StandInServer that each test starts
 * on a free port and stops afterwards, with both the API and image base URLs pointed at it. Each
 * test subscribes to a Single through await, which pumps the Robolectric main looper until a value
 * or error lands. The onMain field records whether the success callback ran on the main looper.
 * The tests cover a login that updates the stored token, error types reaching onError as they are,
 * paths that carry a query, and a multipart upload.
 */
package com.dranelio.xgq_integral.api;

import android.os.Looper;

import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.helper.LoginManager;
import com.dranelio.xgq_integral.model.BannerImage;
import com.dranelio.xgq_integral.model.MemberInfo;
import com.dranelio.xgq_integral.model.UpFile;
import com.zentarel.base.api.ApiErrorLogin;
import com.zentarel.base.api.AppNetErrot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.Single;
import pers.lizechao.android_lib.net.data.NetError;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {
    private StandInServer server;
    private boolean onMain;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, so every URL is built from baseUrl() rather
        // than a fixed address.
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Subscribes like the app does and runs the main looper until the value or error arrives. */
    private Object await(Single<?> single) throws InterruptedException {
        // A one-element array lets the lambdas write the outcome, and null means still waiting, so
        // only a non-null value or throwable ends the loop below.
        Object[] outcome = new Object[1];
        single.subscribe(v -> {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            outcome[0] = v;
        }, e -> outcome[0] = e);
        // Each round idles the main looper to run posted callbacks and then sleeps so the network
        // thread can progress; the wait is bounded to about 10 s, so a lost answer fails the
        // assert instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (outcome[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer in time", outcome[0]);
        return outcome[0];
    }

    @Test
    public void loginThenUserInfoCarriesTheNewToken() throws Exception {
        server.addUser("13811112222", "secret1");
        Object info = await(LoginManager.getInstance().login("13811112222", "secret1"));
        assertTrue(String.valueOf(info), info instanceof MemberInfo);
        // onMain is set inside await's success callback, so this checks that the result was
        // delivered on the main looper.
        assertTrue(onMain);
        assertEquals(AppData.getUser().getUserToken(), AppData.getToken());
    }

    @Test
    public void errorsReachOnErrorUnwrapped() throws Exception {
        // user_info is called here without logging in first, and its failure must arrive as
        // ApiErrorLogin itself rather than wrapped in another error.
        assertTrue(await(NetHelper.getApi().user_info()) instanceof ApiErrorLogin);
        Object refused = await(NetHelper.getApi().login("13800000000", "wrong"));
        assertTrue(String.valueOf(refused), refused instanceof AppNetErrot);
        assertEquals("手机号或密码错误", ((AppNetErrot) refused).getMessage());
        // toSingleDefault turns the Completable into a Single so await can observe it; "done"
        // would only appear on success, and the cast expects the error instead.
        Object completable = await(NetHelper.getApi().user_reg("13811113333", "000000", "pw", "").toSingleDefault("done"));
        assertEquals("验证码错误", ((AppNetErrot) completable).getMessage());
        // Loopback port 1 is expected to refuse the connection, so the error must be exactly
        // NetError, not a subclass, and must carry the underlying cause.
        NetHelper.setAPiBaseUrl("http://127.0.0.1:1");
        Object down = await(NetHelper.getApi().banner_list());
        assertTrue(String.valueOf(down), down instanceof NetError && down.getClass() == NetError.class);
        assertNotNull(((NetError) down).getCause());
    }

    @Test
    public void pathsWithAQueryReachTheServerIntact() throws Exception {
        List<?> banners = (List<?>) await(NetHelper.getApi().banner_list());
        assertEquals(1, banners.size());
        assertEquals("/files/banner.png", ((BannerImage) banners.get(0)).getBannerImage());
        // addUser returns the new user's token, and storing it makes user_apply_address go out as
        // that user.
        AppData.setToken(server.addUser("13811115555", "pw"));
        assertEquals("done", await(NetHelper.getApi().user_apply_address("30.5", "114.3").toSingleDefault("done")));
    }

    @Test
    public void multipartUploadStoresTheFile() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // The bytes include 0, 10 and 13, so a body altered by text or line-ending handling would
        // not compare equal.
        byte[] bytes = {1, 2, 3, 4, 5, 0, 10, 13};
        Files.write(file.toPath(), bytes);
        Object upFile = await(NetHelper.getApi().up_image(file, "avatar", 1));
        String url = ((UpFile) upFile).getUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/upload/"));
        // The stored name is the last path segment of the returned URL, looked up in the server's
        // upload directory.
        File stored = new File(server.uploadDir(), url.substring(url.lastIndexOf('/') + 1));
        assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
    }
}
