/*
 * Runs the login, register, password reset, identity name, version page and merchant binding
 * screens against a StandInServer, tapping their views and checking which screen opens, which
 * toast shows and what the server stored. setUp marks the agreement as accepted in the stored
 * AppConfig. The await helper pumps the main looper until a condition holds, and startedBy skips
 * started intents that have no component. sendCode waits out any send-code countdown and then
 * returns the code the server issued. memberInfo reads the member record over its own HTTP call
 * with the token, apart from the app's API code.
 */
package com.dranelio.xgq_integral.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.view.user.id_name;
import com.dranelio.xgq_integral.view.user.user_bind;
import com.dranelio.xgq_integral.view.user.user_main;
import com.zentarel.base.model.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.support.protocol.bus.Bus;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        NetHelper.setAPiBaseUrl(server.baseUrl());
        NetHelper.setImageBaseUrl(server.baseUrl());
        // the agreement was accepted at start-up
        AppConfig cfg = AppData.getAppCfg();
        cfg.setLogin_xieyi(false);
        AppData.setAppCfg(cfg);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loops the main looper until done (bounded to about 10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The wait is 1000 rounds of idle plus a 10 ms sleep, about 10 s, and the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Intent startedBy(Activity activity) throws InterruptedException {
        Intent[] next = {null};
        // permission requests are started too; skip them
        await(() -> {
            // Started intents are drained until one with a component appears, so intents without a
            // component, such as permission requests, are passed over.
            while (next[0] == null || next[0].getComponent() == null)
                if ((next[0] = shadowOf(activity).getNextStartedActivity()) == null)
                    return false;
            return true;
        });
        return next[0];
    }

    /** Fills login's form, ticks the terms and taps login. */
    private static login logIn(String phone, String password) {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        type(screen, R.id.phone, phone);
        type(screen, R.id.code, password);
        screen.findViewById(R.id.check_tongyi).performClick();
        screen.findViewById(R.id.login).performClick();
        return screen;
    }

    /** Waits out a countdown another screen left under the shared key, then sends the code. */
    private String sendCode(Activity screen, String phone) throws InterruptedException {
        // Advancing the looper clock by 61 s outlasts a countdown of up to 60 s, so send_code can
        // be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(screen, R.id.phone, phone);
        screen.findViewById(R.id.send_code).performClick();
        // The wait needs both a code issued by the server and the button disabled by the new
        // countdown, so the request has really gone out.
        await(() -> server.smsCode(phone) != null && !screen.findViewById(R.id.send_code).isEnabled());
        return server.smsCode(phone);
    }

    /** The member as the stand-in holds it, read with the token. */
    private String memberInfo(String token) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "/api/member/user/info").header("token", token).build();
        // A fresh OkHttpClient reads the server's own state rather than going through the app's
        // API code.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void versionPageShowsTheManifestVersion() {
        main host = Robolectric.buildActivity(main.class).setup().get();
        user_main page = new user_main();
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, page).commitNow();
        // The page shows the package's versionName, which is expected to be 1.0.0 here.
        assertEquals("1.0.0", ((TextView) page.getView().findViewById(R.id.txt_app_version)).getText().toString());
    }

    @Test
    public void loginOpensMainAndStoresPhoneAndToken() throws Exception {
        login screen = logIn("13800000000", "123456");
        assertEquals(main.class.getName(), startedBy(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("13800000000", Storage.getStaticInstance().load(String.class, "user_phone"));
        // The saved token must read back this phone's member, so it is the token the server issued
        // at login.
        assertTrue(memberInfo(AppData.getToken()).contains("\"phone\":\"13800000000\""));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        login screen = logIn("13800000000", "wrong");
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerWithIssuedCodeThenLogIn() throws Exception {
        login first = Robolectric.buildActivity(login.class).setup().get();
        first.findViewById(R.id.btn_reg).performClick();
        // The registration screen is built from the intent the login screen started, so any extras
        // it carries reach user_reg.
        user_reg reg = Robolectric.buildActivity(user_reg.class, startedBy(first)).setup().get();
        String code = sendCode(reg, "13700000001");
        type(reg, R.id.code, code);
        type(reg, R.id.password, "newpass1");
        reg.findViewById(R.id.check_tongyi).performClick();
        reg.findViewById(R.id.login).performClick();
        await(reg::isFinishing);
        assertEquals("注册成功，请登录！", ShadowToast.getTextOfLatestToast());

        assertEquals(main.class.getName(), startedBy(logIn("13700000001", "newpass1")).getComponent().getClassName());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        login first = Robolectric.buildActivity(login.class).setup().get();
        first.findViewById(R.id.btn_pwd).performClick();
        get_password reset = Robolectric.buildActivity(get_password.class, startedBy(first)).setup().get();
        String code = sendCode(reset, "13800000000");
        type(reset, R.id.code, code);
        type(reset, R.id.password, "changed9");
        reset.findViewById(R.id.check_tongyi).performClick();
        reset.findViewById(R.id.login).performClick();
        await(reset::isFinishing);
        assertEquals("找回成功，请登录！", ShadowToast.getTextOfLatestToast());

        assertEquals(main.class.getName(), startedBy(logIn("13800000000", "changed9")).getComponent().getClassName());
    }

    @Test
    public void idNameSendsTheNameAndFinishes() throws Exception {
        String token = server.addUser("13700000002", "pw123456");
        AppData.setToken(token);
        id_name screen = Robolectric.buildActivity(id_name.class).setup().get();
        type(screen, R.id.id_name, "张三");
        screen.findViewById(R.id.btn_next).performClick();
        await(screen::isFinishing);
        assertTrue(memberInfo(token).contains("\"idname\":\"张三\""));
    }

    @Test
    public void scanOfTextThatIsNotALinkIsRefused() {
        user_bind screen = Robolectric.buildActivity(user_bind.class).setup().get();
        // The user_bind_qrcode bus channel is how a scan result reaches user_bind; a mailto string
        // is not a link, so it is refused and the search box stays visible.
        Bus.getInstance().with("user_bind_qrcode", String.class).setValue("mailto:shop@example.org");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.box_so_agent).getVisibility());
    }

    @Test
    public void scanResultReachesUserBindWhichShowsAndBindsTheMerchant() throws Exception {
        String token = server.addUser("13700000003", "pw123456");
        AppData.setToken(token);
        ActivityController<user_bind> bind = Robolectric.buildActivity(user_bind.class).setup();
        user_bind screen = bind.get();
        screen.findViewById(R.id.send_code).performClick();
        Intent scan = startedBy(screen);
        // Pausing and stopping user_bind puts it in the background while app_qrcode is shown, and
        // the later restart lets it take the scan result posted in the meantime.
        bind.pause().stop();

        app_qrcode qrcode = Robolectric.buildActivity(app_qrcode.class, scan).setup().get();
        qrcode.onScanQRCodeSuccess("https://shop.example/bind?data=m-1001");
        assertTrue(qrcode.isFinishing());

        bind.restart().start().resume();
        View agentInfo = screen.findViewById(R.id.box_agent_info);
        // The agent info box appears only after the merchant from the scanned data parameter has
        // been looked up.
        await(() -> agentInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.box_so_agent).getVisibility());

        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(main.class.getName(), startedBy(screen).getComponent().getClassName());
        // The data parameter of the scanned link, m-1001, is the merchant uuid that the save sends
        // to the server.
        assertTrue(memberInfo(token).contains("\"merchantUuid\":\"m-1001\""));
    }
}
