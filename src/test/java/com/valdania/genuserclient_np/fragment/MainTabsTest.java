/*
 * Each test registers a new mobile on the stub server through the app's own request classes and
 * logs it in through LoginActivity, then drives MainActivity's tabs: the message list with its
 * badge, pull to refresh, detail and edit mode; the user-profile rows; the mine header, its rows,
 * log-out and log-in again. Server-side state, such as a new message or the user's photo, is set
 * before openMain so the first load shows it. Helpers find views in the shown tab's fragment,
 * collect list rows, and read the shadow's queues of started activities while skipping
 * StartActivity. Robolectric only records started activities, so the tests start detail and login
 * screens by hand and pass results back.
 */
package com.valdania.genuserclient_np.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.androidlib.net.RequestData;
import com.my.androidlib.net.newobj.NewSimpleHttpRequest;
import com.valdania.dap.net.reqdata.ContentTokenData;
import com.valdania.dap.net.reqdata.SmsCodeReqData;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.AboutActivity;
import com.valdania.genuserclient_np.activity.FollowDoctorListActivity;
import com.valdania.genuserclient_np.activity.HospitalRegListActivity;
import com.valdania.genuserclient_np.activity.IniConfigActivity;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.activity.MainActivity;
import com.valdania.genuserclient_np.activity.MsgDetailActivity;
import com.valdania.genuserclient_np.activity.PatientListActivity;
import com.valdania.genuserclient_np.activity.RechargeListActivity;
import com.valdania.genuserclient_np.activity.SettingActivity;
import com.valdania.genuserclient_np.activity.StartActivity;
import com.valdania.genuserclient_np.activity.UpdatePasswordActivity;
import com.valdania.genuserclient_np.activity.UserInfoActivity;
import com.valdania.genuserclient_np.activity.WebViewActivity;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.api.request.RegisterRequest;
import com.valdania.lzbaseapp.views.MessageItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The messages, user-profile and mine tabs of MainActivity, for a user registered on the
 * stand-in server and logged in through LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Used both when registering and when typing into the login fields, so the two must match.
     */
    private static final String PASSWORD = "abc123";
    private static StubServer server;
    /**
     * Static so it keeps counting across tests, which JUnit runs on new instances; the first test
     * registers 13912340001, the next 13912340002, and so on, and no test meets another's account.
     */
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
        register(mobile);

        // Logs in through the screen itself with act type 7; 500 ms of idle lets the login reply
        // arrive before loggedIn is checked.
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
        // Sent before openMain, so the first load lists it above the message the account already
        // has after registering.
        server.sendMessage(mobile, "检查提醒", "请于明日上午空腹到门诊楼三层抽血。");
        openMain();
        tab(2);
        assertEquals("[检查提醒, 欢迎注册]", subjects());
        assertEquals("2", badge());

        // pull down: the newer message comes on top
        server.sendMessage(mobile, "缴费提醒", "您有一笔门诊费用待缴。");
        // 300 px of drag on lv_data refreshes the list, and the message sent since comes on top.
        pull(main.findViewById(R.id.lv_data), 300);
        AppHost.idle(500);
        assertEquals("[缴费提醒, 检查提醒, 欢迎注册]", subjects());
        assertEquals("3", badge());

        // detail: shows the text and marks the message read
        rows().get(1).performClick();
        ShadowActivity.IntentForResult opened = asked(MsgDetailActivity.class);
        // Started by hand from the recorded intent; its result is then passed back to main with
        // receiveResult, as the system would.
        MsgDetailActivity detail = AppHost.start(MsgDetailActivity.class, opened.intent).get();
        AppHost.idle(300);
        // The shown text gains two leading full-width spaces before the message body.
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
        // Row 2, the oldest, is marked unread, so the badge shows 1; then row 0, the newest, is
        // deleted, leaving states [1, 0].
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

    @Test
    public void userProfileRowsOpenRegistrationsAndRechargeRecords() throws Exception {
        openMain();
        tab(3);
        // Each row's intent is read with next, which skips StartActivity; item_phone opens nothing
        // and only shows a toast.
        tabView(R.id.item_name).performClick();
        assertEquals(HospitalRegListActivity.class.getName(), next(shadowOf(main)).getComponent().getClassName());
        tabView(R.id.item_address).performClick();
        Intent records = next(shadowOf(main));
        assertEquals(RechargeListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(0, records.getIntExtra(RechargeListActivity.EXTRA_ACTIVITY_FLAG, -1));
        tabView(R.id.item_phone).performClick();
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineHeaderRowsAndLogOut() throws Exception {
        // Stored on the server before the tab loads, using the token of the login done in logIn;
        // the storage permission is granted before openMain.
        ContentTokenData photo = new ContentTokenData();
        photo.setContent(server.url() + "/img/photo_" + mobile + ".png#");
        photo.setTokenId(ServerConfig.getToken());
        post("/updateInfo.htm", photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openMain();
        tab(4);
        AppHost.idle(500);
        // The width of the default picture's bitmap; a different width means the server's picture
        // replaced it, and after log-out the width must be back to this.
        int unset = ((BitmapDrawable) main.getDrawable(R.mipmap.patient_image_default)).getBitmap().getWidth();
        assertNotEquals(unset, photo().getWidth());   // the server's picture (200 px) in place of the unset one
        assertEquals("(林晓)", ((TextView) tabView(R.id.tv_name)).getText().toString());
        // Only the first three digits and the last four show: 13912340001 becomes 139****0001.
        assertEquals("139****" + mobile.substring(7), ((TextView) tabView(R.id.tv_mobile)).getText().toString());
        // Rows and screens are paired by index; while logged in r_login opens UserInfoActivity.
        int[] rows = {R.id.item_pt_list, R.id.item_guanzhu, R.id.item_pwd, R.id.item_webview, R.id.item_setting, R.id.item_about, R.id.r_login};
        Class<?>[] screens = {PatientListActivity.class, FollowDoctorListActivity.class, UpdatePasswordActivity.class,
                WebViewActivity.class, SettingActivity.class, AboutActivity.class, UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tabView(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(shadowOf(main)).getComponent().getClassName());
        }

        tabView(R.id.bt_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        // Confirming logs out and clears the saved password, hides the name and shows the login
        // hint, puts back the default picture, and starts LoginActivity with act type 7.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertFalse(SessionManager.loggedIn);
        assertEquals("", SessionManager.userPrefs.getPassword());
        assertEquals(View.GONE, tabView(R.id.tv_name).getVisibility());
        assertEquals(View.VISIBLE, tabView(R.id.tv_login_hint).getVisibility());
        assertEquals(unset, photo().getWidth());
        Intent login = next(shadowOf(main));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(7, login.getIntExtra(LoginActivity.ACT_TYPE_EXTRA, -1));
    }

    @Test
    public void messageEditsNeedAChosenMessageTheyChange() throws Exception {
        openMain();
        tab(2);
        tabView(R.id.tv_right_text).performClick();
        for (int button : new int[]{R.id.tv_mark_read, R.id.tv_mark_unread, R.id.tv_delete}) {
            // Reset before each click so the check reads that click's toast and not an earlier
            // one.
            ShadowToast.reset();
            tabView(button).performClick();
            assertEquals("请先选择消息", ShadowToast.getTextOfLatestToast());
        }
        // the only message is unread: marking it unread changes nothing
        ShadowToast.reset();
        rows().get(0).performClick();
        tabView(R.id.tv_mark_unread).performClick();
        assertEquals("请先选择消息", ShadowToast.getTextOfLatestToast());
        // The test expects the chosen row to be unchecked after the refused mark; leaving edit
        // mode then shows bottom_bar and the list as it was.
        assertFalse(rows().get(0).getData().getChecked());
        tabView(R.id.tv_right_text).performClick();
        AppHost.idle(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals("[欢迎注册]", subjects());
        assertEquals("1", badge());
    }

    @Test
    public void loggedOutRowsAskForLoginAndANewLoginReloadsTheHeader() throws Exception {
        openMain();
        tab(4);
        tabView(R.id.bt_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        // After log-out bt_logout is INVISIBLE, not GONE; the login screen log-out started is
        // answered with a cancel so its entry is used up.
        assertEquals(View.INVISIBLE, tabView(R.id.bt_logout).getVisibility());
        shadowOf(main).receiveResult(loginAsked().intent, Activity.RESULT_CANCELED, null);
        // Each of these rows asks for login with act type 7 and is cancelled; item_about opens
        // without login, and the messages tab as a guest starts LoginActivity with act type 10 and
        // shows an empty list.
        for (int row : new int[]{R.id.item_pt_list, R.id.item_guanzhu, R.id.item_pwd}) {
            tabView(row).performClick();
            shadowOf(main).receiveResult(loginAsked().intent, Activity.RESULT_CANCELED, null);
        }
        tabView(R.id.item_about).performClick();
        assertEquals(AboutActivity.class.getName(), next(shadowOf(main)).getComponent().getClassName());
        tab(2);
        assertEquals(10, next(shadowOf(main)).getIntExtra(LoginActivity.ACT_TYPE_EXTRA, -1));
        assertEquals("[]", subjects());

        // log in again from the mine tab: its header comes back
        tab(4);
        // The login screen is started for a result with the mobile already in its phone field; its
        // result code is handed back to main, which loads the header again.
        tabView(R.id.r_login).performClick();
        ShadowActivity.IntentForResult asked = loginAsked();
        LoginActivity again = AppHost.start(LoginActivity.class, asked.intent).get();
        assertEquals(mobile, ((EditText) again.findViewById(R.id.edit_phone)).getText().toString());
        ((EditText) again.findViewById(R.id.edit_password)).setText(PASSWORD);
        again.findViewById(R.id.button_login).performClick();
        AppHost.idle(500);
        shadowOf(main).receiveResult(asked.intent, shadowOf(again).getResultCode(), null);
        AppHost.idle(300);
        assertEquals("(林晓)", ((TextView) tabView(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, tabView(R.id.bt_logout).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private void openMain() throws Exception {
        // IniConfigActivity is started beside MainActivity so the server's config is loaded; 300
        // ms of idle lets both settle.
        main = AppHost.start(MainActivity.class, new Intent()).get();
        AppHost.start(IniConfigActivity.class, new Intent());   // the server's config, as at every start
        AppHost.idle(300);
    }

    /**
     * Positions count from 1: tab 2 is child 1 of bottom_bar, the same child badge() reads.
     */
    private void tab(int position) throws InterruptedException {
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(position - 1).performClick();
        AppHost.idle(500);
    }

    /** The next activity started, past the start screen MainActivity opens when it starts. */
    private static Intent next(ShadowActivity from) {
        Intent intent;
        do {
            intent = from.getNextStartedActivity();
        } while (intent != null && intent.getComponent().getClassName().equals(StartActivity.class.getName()));
        return intent;
    }

    /** The log-in screen the mine tab opened for a result (act 7). */
    private ShadowActivity.IntentForResult loginAsked() {
        ShadowActivity.IntentForResult asked = asked(LoginActivity.class);
        assertEquals(7, asked.intent.getIntExtra(LoginActivity.ACT_TYPE_EXTRA, -1));
        return asked;
    }

    /** The next activity of the class that MainActivity or a tab started for a result. */
    private ShadowActivity.IntentForResult asked(Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(main).getNextStartedActivityForResult();
        } while (!asked.intent.getComponent().getClassName().equals(cls.getName()));
        return asked;
    }

    /** Drags the view down by dy pixels, as a finger would, and lets it go. */
    public static void pull(View view, int dy) {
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

    private Bitmap photo() {
        return ((BitmapDrawable) ((ImageView) tabView(R.id.iv_paitent_image)).getDrawable()).getBitmap();
    }

    private String badge() {
        // Child 1 of bottom_bar is the messages tab; a hidden flag gives "", so "" means no badge.
        View flag = ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).findViewById(R.id.new_flag);
        return flag.getVisibility() == View.VISIBLE ? ((TextView) flag).getText().toString() : "";
    }

    /**
     * Rows in view order, top first; only rows present as views at the time are found.
     */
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

    /** A user 林晓 with the password abc123, as the register screen makes one (captcha, SMS code, register). */
    public static void register(String mobile) {
        StubServer server = AppServer.get();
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
    }

    /**
     * The reply is not checked; the captcha is read from the server afterwards.
     */
    private static void get(String path) {
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(AppServer.get().url() + path);
        http.get(null, null);
    }

    private static void post(String path, RequestData data) {
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(AppServer.get().url() + path);
        assertTrue(http.post(data.buildRequestData(), null).getContent().contains("\"0000\""));
    }
}
