package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.my.androidlib.net.RequestData;
import com.my.androidlib.net.newobj.NewSimpleHttpRequest;
import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.dap.net.reqdata.SmsCodeReqData;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.api.request.RegisterRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Booking from a doctor's free slot, for a logged-in user with two patients, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private static final String PASSWORD = "abc123";
    private static StubServer server;
    private static int users;
    private String mobile;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Before
    public void logInWithTwoPatients() throws Exception {
        AppHost.bindServices();
        mobile = String.valueOf(13955550000L + ++users);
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

        Activity home = StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
        home.startActivity(new Intent(home, LoginActivity.class).putExtra(LoginActivity.ACT_TYPE_EXTRA, 7));
        Activity login = StartApp.run(100);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        StartApp.run(500);
        assertTrue(SessionManager.loggedIn);
        addPatient("李华", "350702198005120011");
        addPatient("王小雨", "350702201503080026");
    }

    @Test
    public void booksANumberForEachPatientFromADoctorsSlot() throws Exception {
        // the notice shows the init info's disclaimer page; back without confirming books nothing
        openSlot("DOC06");
        OrderNoteActivity note = (OrderNoteActivity) StartApp.top();
        assertEquals(server.url() + "/news.htm?id=disclaimer", shadowOf((WebView) note.findViewById(R.id.orderWebView)).getLastLoadedUrl());
        note.onBackPressed();
        assertTrue(StartApp.run(100) instanceof DoctorDetailActivity);

        ChoosePatientActivity choose = choose("DOC06");
        assertTrue(texts(choose).toString(), texts(choose).containsAll(List.of("李华", "王小雨", "共8个号源可选", "1号\n08:00", "8号\n10:20")));
        choose.leftLabel.performClick();
        submit(choose, "请先阅读并同意挂号须知");
        choose.leftLabel.performClick();
        submit(choose, "请选择就诊人");
        click(choose, "李华");
        submit(choose, "请选择号源");
        click(choose, "3号\n08:40");
        choose.actionButton.performClick();
        assertEquals(View.VISIBLE, choose.waitTimer.getVisibility());
        detail(choose, "就诊序号3", "李华", "3号");

        choose = choose("DOC06");
        assertTrue(texts(choose).contains("共7个号源可选"));
        assertFalse(texts(choose).contains("3号\n08:40"));
        click(choose, "王小雨");
        click(choose, "5号\n09:20");
        choose.actionButton.performClick();
        detail(choose, "就诊序号5", "王小雨", "5号");
    }

    /** Books with the chosen patient and number, then checks the notice and the detail it opens. */
    private void detail(ChoosePatientActivity choose, String notice, String patient, String number) throws Exception {
        StartApp.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains(notice));
        dialog.findViewById(R.id.ok_button).performClick();
        Activity detail = StartApp.run(500);
        assertTrue(detail instanceof PatientRegDetailActivity);
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("刘芳", "儿科", patient, "已预约")));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.cancel_button).getVisibility());
        detail.onBackPressed();
        assertTrue(StartApp.run(300) instanceof MainActivity);
    }

    private static void submit(ChoosePatientActivity choose, String toast) {
        choose.actionButton.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the doctor's detail as a doctor list does and taps today's morning slot. */
    private static void openSlot(String doctorId) throws Exception {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDoctorId(doctorId);
        StartApp.top().startActivity(new Intent(StartApp.top(), DoctorDetailActivity.class)
                .putExtra(DoctorDetailActivity.doctorInfoKey, doctor).putExtra(DoctorDetailActivity.parentTypeKey, 4));
        Activity detail = StartApp.run(800);
        List<View> mornings = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), R.id.tv_morning, mornings);
        mornings.get(0).performClick();
        StartApp.run(300);
    }

    /** The slot's choose-patient screen, past the confirmed notice. */
    private static ChoosePatientActivity choose(String doctorId) throws Exception {
        openSlot(doctorId);
        StartApp.top().findViewById(R.id.confirmButton).performClick();
        return (ChoosePatientActivity) StartApp.run(800);
    }

    private void addPatient(String name, String idCard) throws Exception {
        String reply = form("/patient/checkPatient.htm", "patientName=" + URLEncoder.encode(name, "UTF-8") + "&mobile=" + mobile + "&idCard=" + idCard);
        String id = reply.replaceAll(".*\"patientId\":\"?(\\d+).*", "$1");
        assertTrue(form("/patient/addPatient.htm", "patientId=" + id + "&checkCode=" + server.smsCode(mobile)).contains("\"0000\""));
    }

    private static void click(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, views);
        View view = views.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, null, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            if (v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The views of the id, or the TextViews (with the text, if one is given) when id is a String or null. */
    private static void collect(View view, Object id, List<View> out) {
        if (id instanceof Integer ? view.getId() == (Integer) id
                : view instanceof TextView && (id == null || id.equals(((TextView) view).getText().toString()))) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static String form(String path, String query) {
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(server.url() + path + "?tokenId=" + ServerConfig.getToken() + "&" + query);
        return http.get(null, null).getContent();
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
