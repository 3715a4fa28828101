package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.StartApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** What the hospital, department and doctor tests share: the app from its start, taps, texts, a user. */
abstract class DoctorsTestSupport {
    static final String PASSWORD = "abc123";
    private static int users;

    @BeforeClass
    public static void startServer() {
        AppServer.get();
    }

    @Before
    public void bindServices() throws Exception {
        AppHost.bindServices();
    }

    /** The app started from its launcher, on the home tab. */
    static Activity home() throws Exception {
        Activity top = StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
        for (int i = 0; i < 10 && top.findViewById(R.id.item_reg) == null; i++) {
            top = StartApp.run(500);
        }
        return top;
    }

    /** Taps the view and returns the activity on top once the app has answered. */
    static Activity tap(View view) throws Exception {
        assertTrue(view.performClick());
        return StartApp.run(800);
    }

    static Activity tapRow(Activity activity, int listId, int row) throws Exception {
        ListView list = activity.findViewById(listId);
        View item = list.getChildAt(row);
        if (!item.performClick()) {
            list.performItemClick(item, row, row);
        }
        return StartApp.run(800);
    }

    static Activity type(Activity activity, int id, String text) throws Exception {
        ((EditText) activity.findViewById(id)).setText(text);
        return StartApp.run(300);
    }

    /** Asserts that the activity shows the texts, given the app a few seconds to get there. */
    static void assertShows(Activity activity, String expected) throws Exception {
        for (int i = 0; i < 20 && !texts(activity).contains(expected); i++) {
            StartApp.run(250);
        }
        assertTrue(texts(activity), texts(activity).contains(expected));
    }

    /** The shown texts of the activity's own window, one per line. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A new user, registered as the register screen does it; returns the phone number. */
    static String register() throws Exception {
        String mobile = String.valueOf(13800008000L + ++users);
        post("/sys/getCheckCode.htm", "mobile=" + mobile + "&type=16");
        assertTrue(post("/sendSmsCode.htm", "mobile=" + mobile + "&userType=1&use=16&checkCode=" + AppServer.get().captcha(mobile)));
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(PASSWORD.getBytes(StandardCharsets.UTF_8))));
        assertTrue(post("/userRegister.htm", "userMobile=" + mobile + "&userNickName=" + mobile + "&loginPwd=" + md5
                + "&userType=1&verifyCode=" + AppServer.get().smsCode(mobile)));
        return mobile;
    }

    /** Logs in on the log-in screen on top and returns the screen that is then on top. */
    static Activity logIn(Activity login, String mobile) throws Exception {
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.edit_phone, mobile);
        type(login, R.id.edit_password, PASSWORD);
        return tap(login.findViewById(R.id.button_login));
    }

    private static boolean post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(AppServer.get().url() + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"0000\"");
        }
    }
}
