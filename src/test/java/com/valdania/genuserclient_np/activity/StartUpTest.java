/*
 * Drives the app from its launch intent against the stub server and checks how start-up ends:
 * auto-login with saved credentials, a guest start after a rejected password, a notice that closes
 * the app when the server is down, and the session heartbeat over time. One account is registered
 * for the whole class by raw HTTP calls before any test, so the credentials that start saves match
 * a user the server knows. Services are bound before each test and the server is set back up after
 * each one, so a test that takes it down leaves no trace. start seeds the saved prefs and follows
 * the launch intent, and beat moves the app's clock on.
 */
package com.valdania.genuserclient_np.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.my.androidlib.utility.MD5Util;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.config.AppConfig2;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** App start (splash, auto-login, config) to the home tab, and the heartbeat of the session. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The account registerUser creates; the tests that pass these to start expect auto-login to
     * succeed.
     */
    private static final String MOBILE = "13911110001", PASSWORD = "abc12345";

    @BeforeClass
    public static void registerUser() throws IOException {
        StubServer server = AppServer.get();
        // Order matters: server.captcha(MOBILE) on the next line reads the code this request made
        // the server generate, and server.smsCode(MOBILE) on the register call reads the code
        // sendSmsCode produced.
        call("/sys/getCheckCode.htm?mobile=" + MOBILE + "&type=16", null);
        call("/sendSmsCode.htm", "mobile=" + MOBILE + "&use=16&userType=1&checkCode=" + server.captcha(MOBILE));
        // The password is sent as the lowercase MD5 hex of PASSWORD, while start saves the plain
        // PASSWORD, so the login test depends on the app hashing it the same way at start.
        call("/userRegister.htm", "userMobile=" + MOBILE + "&userType=1&loginPwd=" + MD5Util.getMD5(PASSWORD).toLowerCase()
                + "&verifyCode=" + server.smsCode(MOBILE));
    }

    /**
     * A null form gives a GET; otherwise setDoOutput switches HttpURLConnection to POST with form
     * as the body. The whole reply is read and dropped so the request completes, and an HTTP error
     * status surfaces as an IOException from getInputStream.
     */
    private static void call(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.get().url() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(UTF_8));
            }
        }
        c.getInputStream().readAllBytes();
    }

    @Before
    public void setUp() throws Exception {
        // Robolectric makes a fresh application for each test, so services are bound again before
        // every start.
        AppHost.bindServices();
    }

    @After
    public void serverUp() {
        // Runs after every test, failed ones too, so a server taken down in one test is up for the
        // next.
        AppServer.get().setDown(false);
    }

    /** Starts the app as its launcher icon does, the given user and password saved from an earlier log-in. */
    private static Activity start(String user, String password) throws Exception {
        SessionManager.userPrefs.setUserName(user);
        SessionManager.userPrefs.setPassword(password);
        // The returned activity is what the tests treat as the screen on top once the start
        // sequence has run for 2500 ms.
        return StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
    }

    @Test
    public void startLogsInWithTheSavedUserAndShowsTheHomeTab() throws Exception {
        Activity top = start(MOBILE, PASSWORD);

        assertTrue(top instanceof MainActivity);
        assertTrue(SessionManager.loggedIn);
        assertNotNull(ServerConfig.getToken());
        assertTrue(SessionManager.online);
        // Both values come from the server's config, so they show the config request ran during
        // start.
        assertEquals("400-882-1234", SessionManager.serviceConfig.getServicePhone());
        assertEquals(5, AppConfig2.maxPatientCount);
        String texts = ScreenDump.texts();
        // Each label must appear somewhere in the screen's text; passing it as the assertion
        // message makes a failure name the missing one.
        for (String tile : new String[]{"医院介绍", "排队查询", "费用查询", "预存充值", "预约挂号", "医技预约", "报告查询", "我的病历", "首页"}) {
            assertTrue(tile, texts.contains(tile));
        }
        // the banner shows the server's two ads
        List<View> pictures = new ArrayList<>();
        collect(top.findViewById(R.id.image_bar_home), pictures);
        assertEquals(2, pictures.size());
    }

    /**
     * Walks the tree depth first and keeps a view with id iv_pic only when it is visible and holds
     * a BitmapDrawable, i.e. its picture has loaded; a matching view's children are not visited.
     * Hidden or still empty pictures are not counted, so the 2 above means two loaded ads.
     */
    private static void collect(View view, List<View> pictures) {
        if (view.getId() == R.id.iv_pic && view.getVisibility() == View.VISIBLE
                && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            pictures.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pictures);
            }
        }
    }

    @Test
    public void aRejectedSavedPasswordStartsAsGuest() throws Exception {
        // The server rejects the saved password, yet start still ends on MainActivity, online,
        // with no token: the guest path.
        Activity top = start(MOBILE, "wrong123");

        assertTrue(top instanceof MainActivity);
        assertFalse(SessionManager.loggedIn);
        assertNull(ServerConfig.getToken());
        assertTrue(SessionManager.online);
        assertTrue(ScreenDump.texts().contains("预约挂号"));
    }

    @Test
    public void withoutTheServerTheStartEndsInANetworkNoticeThatClosesTheApp() throws Exception {
        // Down before the launch, so the first request of the start fails and the notice is shown;
        // clicking its positive button and running 100 ms must leave the first activity finishing.
        AppServer.get().setDown(true);
        Activity home = start("", "");

        assertTrue(ScreenDump.texts().contains("设备注册失败，请检查网络后重试"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.run(100);
        assertTrue(home.isFinishing());
    }

    /**
     * Every 20 minutes the heartbeat keeps the session; a failed beat is retried after 10 seconds;
     * once the server has dropped the session the user is sent to log in.
     */
    @Test
    public void heartbeatKeepsTheSessionAndItsLossLeadsToLogIn() throws Exception {
        start(MOBILE, PASSWORD);
        StubServer server = AppServer.get();

        // Two clocks move apart: passTime moves the server's and beat moves the app's. Server
        // trace in minutes: beat at 19 kept; beat at 38 fails while down; its retry 10 s later,
        // server up, succeeds; beat at 57 kept, a 19-minute gap from that retry; then a 31-minute
        // gap to 88, after which the server has dropped the session.
        server.passTime(Duration.ofMinutes(19).toMillis());
        beat(Duration.ofMinutes(20));
        server.passTime(Duration.ofMinutes(19).toMillis());
        server.setDown(true);
        beat(Duration.ofMinutes(20));
        server.setDown(false);
        beat(Duration.ofSeconds(10));
        // 38 minutes after the last beat but one: only the retried beat kept the session
        server.passTime(Duration.ofMinutes(19).toMillis());
        beat(Duration.ofMinutes(20));
        assertTrue(SessionManager.loggedIn);
        assertTrue(StartApp.top() instanceof MainActivity);

        // A 31-minute gap, longer than any gap that kept the session, so this beat finds it gone:
        // LoginActivity comes on top with act type 0, logged out, and no MainActivity is left.
        server.passTime(Duration.ofMinutes(31).toMillis());
        beat(Duration.ofMinutes(20));
        Activity top = StartApp.top();
        assertTrue(top instanceof LoginActivity);
        assertEquals(0, top.getIntent().getIntExtra(LoginActivity.ACT_TYPE_EXTRA, -1));
        assertFalse(SessionManager.loggedIn);
        assertNull(StartApp.find(MainActivity.class));
    }

    /** Moves the app's clock on by the given time and lets the heartbeat's reply arrive. */
    private static void beat(Duration time) throws Exception {
        // idleFor advances the main looper's clock and runs the tasks due in that time, so a beat
        // scheduled 20 minutes ahead fires; the server's clock is not touched here.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        StartApp.run(600);
    }
}
