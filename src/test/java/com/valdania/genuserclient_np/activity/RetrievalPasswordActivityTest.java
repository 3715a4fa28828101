/*
 * Runs password retrieval under Robolectric against the stub server. Two mobiles are registered
 * once for the class, and before each test the services are bound again and the login flag is
 * cleared. One test goes through the whole reset: it sends a code, watches the 60-second countdown
 * on the send button, moves to the second step, sets a new password, then logs in with it. The
 * other checks each input check and the server's wrong-code answer, and that back on the second
 * step returns to the first step instead of closing the screen. Every click is followed by 300 ms
 * of idle time.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.my.androidlib.widget.InputView;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.SessionManager;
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
public class RetrievalPasswordActivityTest {

    /**
     * Static because it is set once in the class-level setup.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.get();
        // Each test uses its own mobile, so the password changed by the first test cannot affect
        // the second.
        LoginActivityTest.register("13900000020");
        LoginActivityTest.register("13900000021");
    }

    @Before
    public void setUp() throws Exception {
        AppHost.bindServices();
        // Cleared so the login asserted at the end of the first test has to come from that test.
        SessionManager.loggedIn = false;
    }

    @Test
    public void resetsThePasswordWithAnSmsCodeThenLogsInWithIt() throws Exception {
        LoginActivity login = AppHost.start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
        login.findViewById(R.id.textview_forget_password).performClick();
        // Returns the screen that the login screen started.
        RetrievalPasswordActivity reset = (RetrievalPasswordActivity) AppHost.next(login).get();

        type(reset, R.id.input_phone, "13900000020");
        click(reset, R.id.btn_send_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        Button send = reset.findViewById(R.id.btn_send_code);
        // One second after sending, the button shows 59 seconds left. Sixty seconds more bring
        // back its plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码(59)", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());

        type(reset, R.id.inputv_code, server.smsCode("13900000020"));
        click(reset, R.id.btn_next);
        // A valid code shows the second step.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.rl_step_two).getVisibility());
        type(reset, R.id.inputv_new_password, "new12345");
        type(reset, R.id.inputv_confirm, "new12345");
        click(reset, R.id.btn_submit);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset closes the reset screen, which leaves the login screen in use.
        assertTrue(reset.isFinishing());

        ((EditText) login.findViewById(R.id.edit_phone)).setText("13900000020");
        ((EditText) login.findViewById(R.id.edit_password)).setText("new12345");
        click(login, R.id.button_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SessionManager.loggedIn);
    }

    @Test
    public void checksTheInputAndShowsTheServersAnswers() throws Exception {
        RetrievalPasswordActivity reset = AppHost.start(RetrievalPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RetrievalPasswordActivity.class)).get();
        click(reset, R.id.btn_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This mobile was never registered, so the server refuses it and the button shows no
        // countdown.
        type(reset, R.id.input_phone, "13900000029");
        click(reset, R.id.btn_send_code);
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((Button) reset.findViewById(R.id.btn_send_code)).getText().toString());

        type(reset, R.id.input_phone, "13900000021");
        click(reset, R.id.btn_send_code);
        click(reset, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode("13900000021");
        // Picks a code that surely differs from the one sent: 654321 if the real code is 123456,
        // otherwise 123456. The first step still advances, and the server rejects the code only on
        // submit.
        type(reset, R.id.inputv_code, code.equals("123456") ? "654321" : "123456");
        click(reset, R.id.btn_next);
        type(reset, R.id.inputv_new_password, "new12");
        click(reset, R.id.btn_submit);
        // "new12" has five characters, one short of the six-character minimum.
        assertEquals("密码长度应为6-20位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.inputv_new_password, "new12345");
        type(reset, R.id.inputv_confirm, "new12346");
        click(reset, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.inputv_confirm, "new12345");
        click(reset, R.id.btn_submit);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // After the server's rejection the screen stays open for another try.
        assertFalse(reset.isFinishing());

        // back on the second step returns to the first, the code still typed in
        reset.onBackPressed();
        assertEquals(View.VISIBLE, reset.findViewById(R.id.rl_step_one).getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.rl_step_two).getVisibility());
        assertFalse(reset.isFinishing());
    }

    /**
     * This InputView, from the shared library, wraps an inner edit view that takes the text.
     */
    private static void type(Activity activity, int id, String text) {
        ((InputView) activity.findViewById(id)).getEditView().setText(text);
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppHost.idle(300);
    }
}
