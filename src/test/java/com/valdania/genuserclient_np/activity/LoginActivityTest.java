/*
 * Drives the log-in screen under Robolectric against the stub HTTP server. Two users are
 * registered once per class through the same requests the register screen sends. Each test then
 * opens LoginActivity with an act-type extra, fills the phone and password fields, taps the button
 * and idles. The asserts cover the toasts, the static SessionManager state, the SysConfig
 * preferences, the broadcast, and the activity started or the result set.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.AppStrings;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The password every user here registers with. register sends its MD5 digest to the server,
     * while the log-in tests type it as is and expect it saved as is.
     */
    private static final String PASSWORD = "abc12345";

    /**
     * Runs once before any test, so both mobiles exist on the stub server. register asserts on
     * each reply, so a failure here fails every test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The success test uses 13900000001; the other tests use 13900000002.
        register("13900000001");
        register("13900000002");
    }

    @Before
    public void setUp() throws Exception {
        // Robolectric builds a new application for each test, so the services are bound again
        // here.
        AppHost.bindServices();
        // loggedIn is static and outlives a test. Clearing it means each test's asserts on it see
        // only that test's own log-in.
        SessionManager.loggedIn = false;
    }

    @Test
    public void logsInKeepsTheSessionAndSavesTheCredentials() throws Exception {
        // as the mine tab opens it
        LoginActivity login = open(7);
        logIn(login, "13900000001", PASSWORD);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SessionManager.loggedIn);
        // The token from the log-in must be live on the server: a heartbeat sent with it has to
        // answer with "0000", the code register also expects on success.
        assertTrue(post("/heart.htm", "tokenId=" + ServerConfig.getToken()).contains("\"0000\""));
        assertEquals("13900000001", SessionManager.patientInfo.getMobile());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SysConfig", Context.MODE_PRIVATE);
        assertEquals("13900000001", prefs.getString("UserName", ""));
        assertEquals(PASSWORD, prefs.getString("Password", ""));
        // The first broadcast the application sent carries the act type back as a string, so 7
        // arrives as "7".
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(AppStrings.loginedKey, broadcast.getAction());
        assertEquals("7", broadcast.getStringExtra(LoginActivity.ACT_TYPE_EXTRA));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());

        // the next log-in screen offers the saved credentials
        LoginActivity again = open(7);
        // A new screen fills its fields from SysConfig, so it shows what the first log-in saved.
        assertEquals("13900000001", text(again, R.id.edit_phone));
        assertEquals(PASSWORD, text(again, R.id.edit_password));
    }

    @Test
    public void checksTheInputAndShowsTheServersAnswer() throws Exception {
        LoginActivity login = open(7);
        // The checks run in a fixed order: phone present, phone format, password present, password
        // length. Each call fixes the previous fault so that the next message shows; "abc12" has 5
        // characters, below the 6-20 range.
        logIn(login, "", PASSWORD);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "1390000", PASSWORD);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        logIn(login, "13900000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13900000002", "abc12");
        assertEquals("密码长度应为6-20位", ShadowToast.getTextOfLatestToast());

        // A well-formed but wrong password gets the server's refusal as a toast. The session stays
        // logged out, the screen stays open, and no password is saved.
        logIn(login, "13900000002", "wrong123");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.loggedIn);
        assertFalse(login.isFinishing());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("SysConfig", Context.MODE_PRIVATE)
                .getString("Password", ""));
    }

    @Test
    public void goesWhereItsCallerAsked() throws Exception {
        // from the message tab, not logged in: back returns to the home screen
        LoginActivity back = open(10);
        back.onBackPressed();
        // With type 10, back does not simply close the screen; it starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());

        // after the session ran out: a notice, then to the main screen, which opens its first tab
        LoginActivity fromMain = open(11);
        // With type 11 the notice shows as soon as the screen opens, before any log-in.
        assertTrue(ScreenDump.texts().contains("查看健康档案需要先登录"));
        logIn(fromMain, "13900000002", PASSWORD);
        Intent main = shadowOf(fromMain).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default 0 is what getIntExtra returns when the extra is absent, so a missing extra
        // fails this assert rather than passing.
        assertEquals(1, main.getIntExtra(MainActivity.EXTRA_START_ACTIVITY, 0));

        // after a password or phone change: back to the main screen, closing the ones above
        LoginActivity afterChange = open(9);
        logIn(afterChange, "13900000002", PASSWORD);
        main = shadowOf(afterChange).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is tested as a bit, because other flags may be set alongside it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(afterChange.isFinishing());

        // no type given: the screen just closes
        LoginActivity plain = AppHost.start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
        // Without ACT_TYPE_EXTRA nothing is started after the log-in; the screen only finishes.
        logIn(plain, "13900000002", PASSWORD);
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());
    }

    /**
     * Builds the intent every test uses; only the act type varies between them.
     */
    private static LoginActivity open(int actType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, actType);
        return AppHost.start(LoginActivity.class, intent).get();
    }

    /**
     * Fills both fields and taps the button as a user would. AppHost.idle(500) then lets the
     * request and its reply be handled before the caller asserts.
     */
    private static void logIn(LoginActivity login, String phone, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        AppHost.idle(500);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** A user as the register screen makes one (captcha, SMS code, register), with PASSWORD. */
    static void register(String mobile) throws Exception {
        // The stub server keeps the captcha and SMS code it issued for each mobile, so this helper
        // reads them back instead of a user typing them.
        StubServer server = AppServer.get();
        // Follows the register screen's order. The SMS request carries the captcha, so the captcha
        // must be issued first; the register request carries the SMS code, so that comes next.
        post("/sys/getCheckCode.htm", "mobile=" + mobile + "&type=16");
        post("/sendSmsCode.htm", "mobile=" + mobile + "&userType=1&use=16&checkCode=" + server.captcha(mobile));
        // The password goes out as a lowercase hex MD5 digest. Signum 1 makes BigInteger read the
        // digest bytes as unsigned, and %032x pads to 32 digits so a digest starting with zero
        // bytes keeps its full length.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(PASSWORD.getBytes(StandardCharsets.UTF_8))));
        // The SMS code is URL-encoded because it goes into a form body; the mobile doubles as the
        // nickname.
        String reply = post("/userRegister.htm", "userMobile=" + mobile + "&userNickName=" + mobile
                + "&loginPwd=" + md5 + "&userType=1&verifyCode=" + URLEncoder.encode(server.smsCode(mobile), "UTF-8"));
        // The reply is also the assert message, so a failed registration shows the server's
        // answer.
        assertTrue(reply, reply.contains("\"0000\""));
    }

    /**
     * Posts a form body to the stub server and returns the reply as UTF-8 text; setDoOutput makes
     * HttpURLConnection send a POST. A status of 400 or more makes getInputStream throw
     * IOException, which fails the test.
     */
    private static String post(String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(AppServer.get().url() + path).openConnection();
        http.setDoOutput(true);
        // Closing the output stream completes the body before the reply is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
