package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.my.androidlib.widget.SelectLabelWidget;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.ServerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The account screens the mine tab opens, for a user registered and logged in as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Bumped before each use, so every logIn registers a new mobile number: the first is
     * 13977770001, the second 13977770002.
     */
    private static int users;
    private String mobile;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        AppHost.bindServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Eleven digits, which the masked-phone check in userInfoPhotoAndAreaFromTheMineTab relies
        // on: substring(7) is the last four digits.
        mobile = String.valueOf(13977770000L + ++users);
        LoginActivityTest.register(mobile);
        // The log-in screen is started directly rather than through the app's start, with the act
        // type extra set to 7.
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent().putExtra(LoginActivity.ACT_TYPE_EXTRA, 7)).get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc12345");
        login.findViewById(R.id.button_login).performClick();
        // The log-in reply comes from the server on another thread; idling gives it time to arrive
        // before loggedIn is checked.
        AppHost.idle(500);
        assertTrue(SessionManager.loggedIn);
        main = AppHost.start(MainActivity.class, new Intent()).get();
        // Started after MainActivity so that the init info exists before the tabs are used.
        AppHost.start(IniConfigActivity.class, new Intent());
        AppHost.idle(300);
        // Drops the intent MainActivity queued on start, so that the first
        // getNextStartedActivityForResult in a test returns what the test itself triggered.
        shadowOf(main).clearNextStartedActivities();   // the start screen MainActivity opens
    }

    /**
     * Taps the fourth button of the bottom bar (index 3), then waits for the tab to load.
     */
    private void mineTab() throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        AppHost.idle(300);
    }

    /**
     * The user-info screen reached from the mine tab: shows the log-in data when the tab could not
     * load, uploads a cropped album photo and saves a province, city and district chosen in turn.
     */
    @Test
    public void userInfoPhotoAndAreaFromTheMineTab() throws Exception {
        // opened while the mine tab could not load the user: what the log-in gave is shown
        AppServer.get().setDown(true);
        // With the server down the tab's own user request fails, so the screen opened next can
        // only show what the log-in gave.
        mineTab();
        tabView(R.id.r_login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        UserInfoActivity info = AppHost.start(UserInfoActivity.class, asked.intent).get();
        AppHost.idle(300);
        // The server comes back only after the screen has loaded, so the asserted labels were not
        // fetched.
        AppServer.get().setDown(false);
        assertEquals(mobile, label(info, R.id.widget_uname));
        // For 13977770001 the expected label is "139****0001".
        assertEquals("139****" + mobile.substring(7), label(info, R.id.widget_phone));

        // photo from the album, cropped, uploaded and saved
        info.findViewById(R.id.widget_photo).performClick();
        click(ShadowDialog.getLatestDialog(), "从相册选择");
        // The app asks for the album through an ACTION_PICK intent for a result; nothing in the
        // test picks, so the result is fed back by hand below.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A 60 by 60 PNG, the width asserted on the mine tab's header at the end.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result points at the same file, so the uploaded picture is the 60 px one.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload and the save of the returned photo URL run off the main thread and need the
        // longer wait.
        AppHost.idle(1500);
        // The photo URL the server stores lies under its own /photo/ path.
        assertTrue(userInfo().contains("\"userPhoto\":\"" + AppServer.get().url() + "/photo/"));

        // the area: city and district need the level above, then province, city, district in turn
        info.findViewById(R.id.tv_district).performClick();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tv_city).performClick();
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tv_province).performClick();
        // Each pick opens the next level's list in a new dialog once its data is loaded, hence the
        // wait before each pickArea.
        for (String area : new String[]{"福建省", "南平市", "延平区"}) {
            AppHost.idle(300);
            pickArea(area);
        }
        AppHost.idle(500);
        assertEquals("修改成功操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("福建省 南平市 延平区", ((TextView) info.findViewById(R.id.tv_province)).getText() + " "
                + ((TextView) info.findViewById(R.id.tv_city)).getText() + " " + ((TextView) info.findViewById(R.id.tv_district)).getText());
        // The server keeps codes, not names, for the three levels of the area.
        assertTrue(userInfo().contains("\"province\":\"35\",\"city\":\"3507\",\"area\":\"350702\""));

        // back on the mine tab: the header shows the uploaded photo
        shadowOf(main).receiveResult(asked.intent, shadowOf(info).getResultCode(), null);
        AppHost.idle(500);
        assertEquals(60, ((BitmapDrawable) ((ImageView) tabView(R.id.iv_paitent_image)).getDrawable()).getBitmap().getWidth());
    }

    /**
     * The nickname and the real name: an empty nickname is refused, each change is saved on the
     * server and shown, and the tab header combines both; resubmitting an unchanged value is
     * refused.
     */
    @Test
    public void namesAreCheckedSavedAndShown() throws Exception {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.widget_uname).performClick();
        UpdateUserNameActivity edit = (UpdateUserNameActivity) AppHost.next(info).get();
        edit.nameInput.setText("");
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        saveName(info, edit, "小林");

        info.findViewById(R.id.widget_real_name).performClick();
        edit = (UpdateUserNameActivity) AppHost.next(info).get();
        // The real-name editor opens empty although the server keeps the mobile as the name until
        // one is set.
        assertEquals("", edit.nameInput.getTrimText());   // the real name is the mobile until set
        saveName(info, edit, "林晓");
        assertEquals("小林", label(info, R.id.widget_uname));
        assertEquals("林晓", label(info, R.id.widget_real_name));
        assertTrue(userInfo().contains("\"userNickName\":\"小林\",\"userName\":\"林晓\""));
        shadowOf(main).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
        // The header puts the real name first and the nickname in brackets.
        assertEquals("林晓(小林)", ((TextView) tabView(R.id.tv_name)).getText().toString());
        info.findViewById(R.id.widget_real_name).performClick();
        edit = (UpdateUserNameActivity) AppHost.next(info).get();
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals("内容未修改", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A phone change first checks the entered number against the bound one, then refuses a
     * registered number both when a code is asked for and when it is submitted, refuses a wrong
     * code, and on success logs the user out.
     */
    @Test
    public void phoneChangeNeedsTheBoundPhoneAndAValidCodeThenLogsInWithTheNewPhone() throws Exception {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.widget_phone).performClick();
        UpdatePhoneActivity check = (UpdatePhoneActivity) AppHost.next(info).get();
        check.phoneInput.setText("13900000000");
        check.findViewById(R.id.btn_submit).performClick();
        assertEquals("输入的手机号与当前绑定的手机号不一致", ShadowToast.getTextOfLatestToast());
        check.phoneInput.setText(mobile);
        check.findViewById(R.id.btn_submit).performClick();
        UpdatePhone2Activity change = (UpdatePhone2Activity) AppHost.next(check).get();

        // Offsets of 5000, 6000 and 7000 keep these numbers apart from the logIn numbers of this
        // run, which differ only in the last digits: for 13977770001 they are 13977775001,
        // 13977776001 and 13977777001.
        String taken = String.valueOf(Long.parseLong(mobile) + 5000), fresh = String.valueOf(Long.parseLong(mobile) + 6000);
        LoginActivityTest.register(taken);
        change.phoneInput.setText(taken);
        click(change, R.id.btn_send_code);
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());

        change.phoneInput.setText(fresh);
        click(change, R.id.btn_send_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        String code = AppServer.get().smsCode(fresh);
        // Whichever of the two fixed values differs from the real code, so the submit is sure to
        // carry a wrong one.
        change.codeInput.setText(code.equals("123456") ? "654321" : "123456");
        click(change, R.id.btn_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Registering the number after its code was sent makes the server refuse the change at
        // submit time even with the right code.
        LoginActivityTest.register(fresh);   // someone takes the number meanwhile
        change.codeInput.setText(code);
        click(change, R.id.btn_submit);
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());

        String next = String.valueOf(Long.parseLong(mobile) + 7000);
        change.phoneInput.setText(next);
        click(change, R.id.btn_send_code);
        change.codeInput.setText(AppServer.get().smsCode(next));
        click(change, R.id.btn_submit);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.loggedIn);
        logInAgain(change, next, "abc12345");
        // The session logged in anew carries the changed mobile.
        assertEquals(next, SessionManager.patientInfo.getMobile());
    }

    /**
     * The password form refuses a confirm that differs from the new password and a wrong old one,
     * and only the successful change logs the user out.
     */
    @Test
    public void passwordChangeIsCheckedThenLogsInWithTheNewPassword() throws Exception {
        mineTab();
        tabView(R.id.item_pwd).performClick();
        UpdatePasswordActivity change = (UpdatePasswordActivity) AppHost.next(main).get();
        password(change, "abc12345", "new12345", "new12346");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        password(change, "abc12399", "new12345", "new12345");
        assertEquals("原密码不正确", ShadowToast.getTextOfLatestToast());
        // A wrong old password leaves the session as it was.
        assertTrue(SessionManager.loggedIn);
        password(change, "abc12345", "new12345", "new12345");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.loggedIn);
        logInAgain(change, mobile, "new12345");
    }

    /**
     * Settings shows the size of the app's folder in external storage and empties it only after
     * the dialog is confirmed.
     */
    @Test
    public void settingsClearTheCacheFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), main.getPackageName());
        dir.mkdirs();
        // 1536 zero bytes, 1.5KB of the 2.98KB the screen shows.
        Files.write(new File(dir, "cache.txt").toPath(), new byte[1536]);
        mineTab();
        tabView(R.id.item_setting).performClick();
        SettingActivity setting = (SettingActivity) AppHost.next(main).get();
        // cache.txt and the init info the app stored at its start
        assertEquals("2.98KB", setting.cacheDirInput.getTrimText());
        setting.cacheDirInput.performClick();
        assertTrue(ScreenDump.texts().contains("确定要清除缓存吗？"));
        // Cancelling must leave the file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_cancel).performClick();
        assertTrue(new File(dir, "cache.txt").exists());
        setting.cacheDirInput.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        AppHost.idle(300);
        assertFalse(new File(dir, "cache.txt").exists());
        assertEquals("0B", setting.cacheDirInput.getTrimText());
    }

    /**
     * The about screen's name and version, a hotline span that opens the dialler with the number,
     * and the QR picture loaded from the server.
     */
    @Test
    public void aboutShowsTheAppTheHotlineToDialAndTheQrCode() throws Exception {
        mineTab();
        tabView(R.id.item_about).performClick();
        AboutActivity about = (AboutActivity) AppHost.next(main).get();
        AppHost.idle(500);
        assertEquals("掌上医院", ((TextView) about.findViewById(R.id.app_name_text)).getText().toString());
        assertEquals("当前版本 V2.1.0(build 210)", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        TextView hotline = about.findViewById(R.id.service_hotline);
        assertEquals("服务热线：400-882-1234", hotline.getText().toString());
        ClickableSpan[] spans = ((Spanned) hotline.getText()).getSpans(0, hotline.length(), ClickableSpan.class);
        // Tapping the span calls its onClick directly; no touch events are sent.
        spans[0].onClick(hotline);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-882-1234", dial.getDataString());
        // the server's 200 px picture, sampled down to the 30 % of the screen's width
        assertEquals(100, ((BitmapDrawable) ((ImageView) about.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap().getWidth());
    }

    // ------------------------------------------------------------------ helpers

    private UserInfoActivity openUserInfo() throws Exception {
        // Opening the user info the way the mine tab does: the screen is started with the intent
        // the tab asked for a result with.
        mineTab();
        tabView(R.id.r_login).performClick();
        UserInfoActivity info = AppHost.start(UserInfoActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).get();
        AppHost.idle(300);
        return info;
    }

    /**
     * Submits a name on the editor, checks it closed itself, then returns its result to the
     * user-info screen under the intent that screen used, so that it reloads its labels.
     */
    private static void saveName(UserInfoActivity info, UpdateUserNameActivity edit, String name) throws Exception {
        edit.nameInput.setText(name);
        click(edit, R.id.tv_submit);
        assertEquals("修改成功操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), null);
        AppHost.idle(300);
    }

    /**
     * Fills the old, new and confirm fields in that order and submits.
     */
    private static void password(UpdatePasswordActivity change, String old, String password, String confirm) throws Exception {
        int[] ids = {R.id.inputv_old_password, R.id.inputv_new_password, R.id.inputv_confirm};
        String[] texts = {old, password, confirm};
        for (int i = 0; i < ids.length; i++) {
            ((com.valdania.genuserclient_np.widget.InputView) change.findViewById(ids[i])).setText(texts[i]);
        }
        click(change, R.id.btn_submit);
    }

    /** The log-in screen the change opened (act 9), with the new credentials; back to the main screen. */
    private static void logInAgain(Activity changed, String phone, String password) throws Exception {
        // After a phone or password change the changed screen starts the log-in screen itself with
        // act type 9 and the phone filled in.
        LoginActivity login = (LoginActivity) AppHost.next(changed).get();
        assertEquals(9, login.getIntent().getIntExtra(LoginActivity.ACT_TYPE_EXTRA, -1));
        assertEquals(phone, ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        AppHost.idle(500);
        assertTrue(SessionManager.loggedIn);
        // A successful log-in from there starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Most taps here send a request; the wait lets the reply and its toast arrive.
     */
    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppHost.idle(300);
    }

    /**
     * The fragments of the main screen's tabs are kept and hidden in turn, so the first one not
     * hidden is the tab on show.
     */
    private View tabView(int id) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private static String label(Activity activity, int id) {
        return ((SelectLabelWidget) activity.findViewById(id)).getInputText();
    }

    /**
     * findViewsWithText matches text that contains the given one, ignoring case, and the first
     * match is tapped; the test fails with an index error when none is found.
     */
    private static void click(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Builds each row afresh from the adapter to read its text, then clicks that position as the
     * list would, with the position also as the id.
     */
    private static void pickArea(String name) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The user's record as the server keeps it, as the raw JSON of the reply, fetched with the
     * session's token.
     */
    private static String userInfo() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(AppServer.get().url() + "/userInfo.htm?tokenId=" + ServerConfig.getToken()).openConnection();
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
