package com.valdania.genuserclient_np.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.my.androidlib.net.RequestData;
import com.my.androidlib.net.newobj.NewSimpleHttpRequest;
import com.valdania.dap.net.reqdata.SmsCodeReqData;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.activity.MainActivity;
import com.valdania.genuserclient_np.activity.MsgDetailActivity;
import com.valdania.genuserclient_np.api.request.RegisterRequest;
import com.valdania.lzbaseapp.views.MessageItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The messages, user-profile and mine tabs of MainActivity, for a user registered on the
 * stand-in server and logged in through LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static final String PASSWORD = "abc123";
    private static StubServer server;
    private static int users;
    private String mobile;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Before
    public void logIn() throws Exception {
        AppHost.bindServices();
        mobile = String.valueOf(13912340000L + ++users);
        get("/sys/getCheckCode.htm?mobile=" + mobile + "&type=16");
        SmsCodeReqData sms = new SmsCodeReqData();
        sms.setMobile(mobile);
        sms.setUserType(1);
        sms.setUse("16");
        sms.setCheckCode(server.captcha(mobile));
        post("/sendSmsCode.htm", sms);
        RegisterRequest register = new RegisterRequest();
        register.setUserMobile(mobile);
        register.setUserNickName("林晓");
        register.setPassword(PASSWORD);
        register.setVerifyCode(server.smsCode(mobile));
        post("/userRegister.htm", register);

        LoginActivity login = AppHost.start(LoginActivity.class,
                new Intent().putExtra(LoginActivity.ACT_TYPE_EXTRA, 7)).get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        AppHost.idle(500);
        assertTrue(SessionManager.loggedIn);
    }

    @Test
    public void messagesListBadgeMarkReadDeleteAndDetail() throws Exception {
        server.sendMessage(mobile, "检查提醒", "请于明日上午空腹到门诊楼三层抽血。");
        openMain();
        tab(2);
        assertEquals("[检查提醒, 欢迎注册]", subjects());
        assertEquals("2", badge());

        // pull down: the newer message comes on top
        server.sendMessage(mobile, "缴费提醒", "您有一笔门诊费用待缴。");
        pull(main.findViewById(R.id.lv_data), 300);
        AppHost.idle(500);
        assertEquals("[缴费提醒, 检查提醒, 欢迎注册]", subjects());
        assertEquals("3", badge());

        // detail: shows the text and marks the message read
        rows().get(1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        while (!opened.intent.getComponent().getClassName().equals(MsgDetailActivity.class.getName())) {
            opened = shadowOf(main).getNextStartedActivityForResult();
        }
        MsgDetailActivity detail = AppHost.start(MsgDetailActivity.class, opened.intent).get();
        AppHost.idle(300);
        assertEquals("　　请于明日上午空腹到门诊楼三层抽血。", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        AppHost.idle(100);
        assertEquals("2", badge());
        assertEquals("[0, 1, 0]", states());

        // edit mode: mark all read, then one unread, then delete one
        tabView(R.id.tv_right_text).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar).getVisibility());
        main.findViewById(R.id.tv_select_all).performClick();
        main.findViewById(R.id.tv_mark_read).performClick();
        AppHost.idle(500);
        assertEquals("", badge());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());

        tabView(R.id.tv_right_text).performClick();
        rows().get(2).performClick();
        main.findViewById(R.id.tv_mark_unread).performClick();
        AppHost.idle(500);
        assertEquals("1", badge());

        tabView(R.id.tv_right_text).performClick();
        rows().get(0).performClick();
        main.findViewById(R.id.tv_delete).performClick();
        AppHost.idle(500);
        assertEquals("[检查提醒, 欢迎注册]", subjects());

        // what the server keeps: shown again when the tab comes back
        tab(1);
        tab(2);
        assertEquals("[检查提醒, 欢迎注册]", subjects());
        assertEquals("[1, 0]", states());
        assertEquals("1", badge());
    }

    // ------------------------------------------------------------------ helpers

    private void openMain() throws Exception {
        main = AppHost.start(MainActivity.class, new Intent()).get();
        AppHost.idle(300);
    }

    private void tab(int position) throws InterruptedException {
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(position - 1).performClick();
        AppHost.idle(500);
    }

    /** Drags the view down by dy pixels, as a finger would, and lets it go. */
    private static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 20; y <= 20 + dy; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dy + 40, MotionEvent.ACTION_UP, 50, 20 + dy, 0));
    }

    /** A view of the shown tab's fragment (the activity's own toolbar has the same ids). */
    private View tabView(int id) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private String badge() {
        View flag = ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).findViewById(R.id.new_flag);
        return flag.getVisibility() == View.VISIBLE ? ((TextView) flag).getText().toString() : "";
    }

    private List<MessageItem> rows() {
        List<MessageItem> rows = new ArrayList<>();
        collect(main.findViewById(R.id.prtLvListView), rows);
        return rows;
    }

    private String subjects() {
        List<String> out = new ArrayList<>();
        for (MessageItem row : rows()) {
            out.add(text(row, R.id.tv_msg_content));
        }
        return out.toString();
    }

    private String states() {
        List<Integer> out = new ArrayList<>();
        for (MessageItem row : rows()) {
            out.add(row.getData().getRecvMsg().getMsgState());
        }
        return out.toString();
    }

    private static void collect(View view, List<MessageItem> rows) {
        if (view instanceof MessageItem) {
            rows.add((MessageItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void get(String path) {
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(server.url() + path);
        http.get(null, null);
    }

    private static void post(String path, RequestData data) {
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(server.url() + path);
        assertTrue(http.post(data.buildRequestData(), null).getContent().contains("\"0000\""));
    }
}
