/*
 * Tests the register screen under Robolectric against the stub server. The first test walks the
 * full path from the log-in screen: captcha image, agreement page, SMS countdown and registration,
 * then checks that the log-in screen takes the result as a log-in. The second test feeds bad input
 * step by step and checks each toast and that nothing is registered. Codes are read back from the
 * stub server, which records the captcha and SMS code it issues for each mobile.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.my.androidlib.widget.InputView;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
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

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * One stub server instance serves both tests; they read back the codes it issued.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.bindServices();
        // The log-in flag is static, so it is cleared before each test; the tests assert on it
        // after registering.
        SessionManager.loggedIn = false;
    }

    @Test
    public void registersWithCaptchaAndSmsCodeThenIsLoggedIn() throws Exception {
        // the app's start loads the config, the agreement's address with it
        AppHost.start(IniConfigActivity.class, new Intent(RuntimeEnvironment.getApplication(), IniConfigActivity.class));
        AppHost.idle(500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 7);
        LoginActivity login = AppHost.start(LoginActivity.class, intent).get();
        login.findViewById(R.id.textview_register).performClick();
        // The request is only peeked, not removed, so it can be handed back to login at the end.
        // AppHost.next then starts the register screen from it.
        Intent toRegister = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterActivity register = (RegisterActivity) AppHost.next(login).get();

        // the 11th digit shows the captcha and password rows and loads the captcha image
        type(register, R.id.mobile_input, "13900000010");
        // The idle lets the captcha request and the image load finish before the rows are checked.
        AppHost.idle(500);
        assertEquals(View.VISIBLE, register.findViewById(R.id.image_code_layout).getVisibility());
        assertEquals(View.VISIBLE, register.findViewById(R.id.password_layout).getVisibility());
        // The server has issued a captcha for this mobile.
        assertNotNull(server.captcha("13900000010"));
        // the server's image (100x40), not the placeholder
        ImageView captcha = register.findViewById(R.id.captcha_image);
        // A width of 100 shows that the server's image was loaded.
        assertEquals(100, ((BitmapDrawable) captcha.getDrawable()).getBitmap().getWidth());

        register.findViewById(R.id.agreement).performClick();
        WebViewActivity agreement = (WebViewActivity) AppHost.next(register).get();
        assertTrue(ScreenDump.texts().contains("用户协议"));
        // The agreement's URL is the stub server's, which the config screen loaded at the start.
        assertEquals(server.url() + "/news.htm?id=agreement",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        type(register, R.id.image_code_input, server.captcha("13900000010"));
        sendCode(register);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("短信验证码已发送至139****0010", ((TextView) register.findViewById(R.id.text_sent_sms_captcha_tips)).getText().toString());
        // The countdown starts at 60 and drops by one for each second of main-looper time: idleFor
        // advances the clock one second and runs the due tick, so 60 becomes 59.
        Button send = register.findViewById(R.id.send_code);
        assertEquals("获取验证码(60)", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码(59)", send.getText().toString());

        type(register, R.id.code_input, server.smsCode("13900000010"));
        type(register, R.id.password_input, "abc12345");
        type(register, R.id.confirm_password_input, "abc12345");
        register.findViewById(R.id.register_btn).performClick();
        AppHost.idle(800);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SessionManager.loggedIn);
        // Registering also stores a server token, as a log-in does.
        assertFalse(ServerConfig.getToken().isEmpty());
        assertEquals("abc12345", RuntimeEnvironment.getApplication().getSharedPreferences("SysConfig", Context.MODE_PRIVATE)
                .getString("Password", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());

        // the log-in screen takes the registration as its log-in
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        // A RESULT_OK from the register screen makes the log-in screen finish with RESULT_OK as
        // well.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void checksTheInputAndShowsTheServersAnswers() throws Exception {
        // Opened directly, without going through the log-in screen.
        RegisterActivity register = AppHost.start(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).get();
        // A 7-digit mobile is refused as soon as send is tapped.
        type(register, R.id.mobile_input, "1390000");
        sendCode(register);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.mobile_input, "13900000011");
        // A full mobile loads a captcha, so the idle lets it arrive before the next check.
        AppHost.idle(300);
        sendCode(register);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the issued one: 1111 when the captcha is 0000, and
        // 0000 otherwise.
        type(register, R.id.image_code_input, "0000".equals(server.captcha("13900000011")) ? "1111" : "0000");
        sendCode(register);
        assertEquals("图形验证码错误，请重新获取", ShadowToast.getTextOfLatestToast());
        // A wrong captcha gets no SMS code issued for the mobile.
        assertNull(server.smsCode("13900000011"));

        // a new captcha (tapping the image) and the right code
        register.findViewById(R.id.captcha_image).performClick();
        AppHost.idle(300);
        type(register, R.id.image_code_input, server.captcha("13900000011"));
        sendCode(register);
        String code = server.smsCode("13900000011");
        assertNotNull(code);

        // A 5-digit code fails the screen's six-digit check before any request.
        type(register, R.id.code_input, "12345");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("验证码必须为6位数", ShadowToast.getTextOfLatestToast());
        // A six-digit code that surely differs from the issued one, so only the server can refuse
        // it.
        type(register, R.id.code_input, code.equals("123456") ? "654321" : "123456");
        type(register, R.id.password_input, "abc12");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("密码长度应为6-20位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.password_input, "abc12345");
        type(register, R.id.confirm_password_input, "abc12346");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.confirm_password_input, "abc12345");
        register.findViewById(R.id.register_btn).performClick();
        AppHost.idle(500);
        // Every local check now passes, so the wrong code reaches the server and is refused there;
        // the user stays logged out and the screen stays open.
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.loggedIn);
        assertFalse(register.isFinishing());

        // a mobile that is registered already
        RegisterActivity again = AppHost.start(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).get();
        // The mobile is registered through the requests before the screen tries it, so the server
        // answers that it is taken.
        LoginActivityTest.register("13900000012");
        type(again, R.id.mobile_input, "13900000012");
        AppHost.idle(300);
        type(again, R.id.image_code_input, server.captcha("13900000012"));
        sendCode(again);
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());
    }

    /**
     * InputView wraps the actual EditText, which getEditView returns.
     */
    private static void type(Activity activity, int id, String text) {
        ((InputView) activity.findViewById(id)).getEditView().setText(text);
    }

    /**
     * Taps send and idles so the request and its toast are handled before the caller asserts.
     */
    private static void sendCode(RegisterActivity register) throws InterruptedException {
        register.findViewById(R.id.send_code).performClick();
        AppHost.idle(300);
    }
}
