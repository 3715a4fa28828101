/*
 * Runs the report screens end to end under Robolectric against the stub HTTP server. Before each
 * test a new user is registered and logged in, two patients are added by posting forms to the
 * server with the session token, and the app is relaunched until its main screen is on top. Tests
 * tap views by id, let the app run until the next screen settles, and compare whole screens
 * through texts(), which joins the shown texts one per line. Other helpers pick patients, presets
 * and dates, drag lists to refresh, and call the server the way the report web pages would, for
 * example viewing a report before saving it to the cloud.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.my.androidlib.widget.CustomDatePicker;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.CheckReportResultItemView;
import com.valdania.genuserclient_np.widget.HealthReportItem;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.genuserclient_np.widget.MyCloudLisReportItem;
import com.valdania.genuserclient_np.widget.MyCloudRisReportItem;
import com.valdania.genuserclient_np.widget.PatientItemOfList;
import com.valdania.lzbaseapp.views.AppBaseListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Reports of a logged-in user with two patients: search, lab and imaging lists, report page and
 * save, in-hospital records, health reports, my cloud and the medical-technology order.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Static because JUnit builds a new instance for each test. The count carries over between
     * tests, so each test registers a mobile no earlier test has used.
     */
    private static int users;
    private StubServer server;
    private String mobile;
    private MainActivity main;

    @Before
    public void logInWithTwoPatients() throws Exception {
        server = AppServer.get();
        AppHost.bindServices();
        // The counter is incremented before it is added, so the first test's number ends in 0001,
        // the second in 0002, and so on.
        mobile = String.valueOf(13944440000L + ++users);
        LoginActivityTest.register(mobile);
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent().putExtra(LoginActivity.ACT_TYPE_EXTRA, 7)).get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc12345");
        login.findViewById(R.id.button_login).performClick();
        // Lets the login request complete before the session flag is checked.
        AppHost.idle(500);
        assertTrue(SessionManager.loggedIn);
        // Both patients are added through the server rather than the UI, which needs the token
        // that the login above stored in ServerConfig.
        addPatient("李华", "13800000001", "350702198005120011");
        addPatient("王小雨", "13800000002", "350702201503080026");
        // the app starts again, logs in with the saved password and loads the server's config
        Activity top = StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 1500);
        // Runs the relaunched app in 100 ms rounds, at most 50 of them, until the main screen is
        // on top. If it never arrives, the cast below fails with a ClassCastException.
        for (int i = 0; i < 50 && !(top instanceof MainActivity); i++) {
            top = StartApp.run(100);
        }
        main = (MainActivity) top;
        assertTrue(SessionManager.loggedIn);
    }

    @Test
    public void findsImagingAndLabReportsOfAPatientAndSavesThemToMyCloud() throws Exception {
        // Submitting with no patient chosen only raises a toast. After a patient is picked, the
        // search screen shows that patient's card number and mobile, both masked.
        SearchReportActivity search = searchScreen(R.id.reportListItem);
        tap(search, R.id.submitCommitButton);
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        tap(search, R.id.patientNameArrow);
        pickPatient("李华");
        assertTrue(texts(search).contains("李华\n就诊卡\nNP**001\n138****0001\n"));

        // imaging (the first report type): the row opens its page, which saves it to my cloud
        ReportResultListActivity list = (ReportResultListActivity) tap(search, R.id.submitCommitButton);
        // The expected date comes from LocalDate.now(), so the comparison holds on any day: the
        // report lies five days back and is shown with a midnight time.
        assertEquals("检查报告\n查看影像\nCT\nR30001\n李华\n" + LocalDate.now().minusDays(5) + " 00:00:00\n", texts(list));
        WebViewActivity page = (WebViewActivity) tap(list, R.id.rlContainer);
        assertEquals("检查报告详情\n保存到我的云\n", texts(page));
        // The save request names no report, so the report's view is fetched first, as the page's
        // script would do.
        load(page);
        tap(page, R.id.tv_right_text);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Once the report is saved, the right-hand save text is no longer shown.
        assertEquals("检查报告详情\n", texts(page));
        page.finish();

        // its images: asked of the image centre, fetched 3 s later
        list.findViewById(R.id.btnWatchDicom).performClick();
        // Lets the image request return before the clock is moved past the delay.
        AppHost.idle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity images = StartApp.run(500);
        assertTrue(images instanceof Html5ViewActivity);
        assertEquals("医院官网\n", texts(images));
        list.finish();

        // lab, chosen in the report type dialog, whose rows name the types they give
        tap(search, R.id.typeArrow);
        // The dialog's list id comes from the base library's layout, not from the app's own R.
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(com.valdania.lzbaseapp.R.id.lv_reason);
        List<String> names = new ArrayList<>();
        for (TextView row : views(types, TextView.class)) {
            names.add(row.getText().toString());
        }
        assertEquals(List.of("检查报告", "检验报告"), names);
        // Position 1 is the second type listed, the lab one.
        shadowOf(types).performItemClick(1);
        list = (ReportResultListActivity) tap(search, R.id.submitCommitButton);
        assertTrue(texts(list).startsWith("检验报告\n静脉血\nL20001\n李华\n"));
    }

    @Test
    public void findsReportsByMobileAndSmsCodeInAPickedDateRange() throws Exception {
        SearchReportActivity search = searchScreen(R.id.reportListItem);
        // Switches the form to the name, id card, mobile and SMS code mode.
        tap(search, R.id.rb_radiopic);
        // Each row fills the name, id card and mobile fields, then taps send and expects a toast.
        // The rows check, in turn, a missing name, a missing id card, a missing mobile, a bad
        // mobile format, and the second patient's mobile given with the first patient's name. Only
        // the last row sends a code.
        String[][] steps = {{"", "", "", "请输入就诊人姓名"}, {"李华", "", "", "请输入身份证号"}, {"李华", "350702198005120011", "", "请输入手机号"},
                {"李华", "350702198005120011", "1380000", "手机号格式不正确"}, {"李华", "350702198005120011", "13800000002", "未找到该就诊人的信息，请核对姓名和手机号"},
                {"李华", "350702198005120011", "13800000001", "验证码发送成功"}};
        for (String[] step : steps) {
            type(search, R.id.patientNameInput, step[0]);
            type(search, R.id.idCardInput, step[1]);
            type(search, R.id.mobileInput, step[2]);
            tap(search, R.id.sendButton);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        tap(search, R.id.submitCommitButton);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The stub server keeps the code it sent to that mobile, so the test types the real one.
        type(search, R.id.validateCodeInput, server.smsCode("13800000001"));

        // the last three months hold both imaging reports; from 6 days ago, only the newer one
        preset(search, "近三个月");
        assertEquals(2, views(tap(search, R.id.submitCommitButton).getWindow().getDecorView(), CheckReportResultItemView.class).size());
        // Closes the result list and runs the app, so the search screen is back on top.
        StartApp.top().finish();
        StartApp.run(100);
        // An end date 3 days back with a start date 1 day back puts the start after the end, which
        // the next submit rejects.
        pickDate(search, R.id.endDateArrow, 3);
        pickDate(search, R.id.startDateArrow, 1);
        tap(search, R.id.submitCommitButton);
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // The range from 6 to 3 days back holds the report dated 5 days back and not the other
        // one.
        pickDate(search, R.id.startDateArrow, 6);
        Activity list = tap(search, R.id.submitCommitButton);
        assertEquals("检查报告\n查看影像\nCT\nR30001\n李华\n" + LocalDate.now().minusDays(5) + " 00:00:00\n", texts(list));
    }

    @Test
    public void inHospitalRecordsByPatientOrByMobileAndCodeOpenTheirReports() throws Exception {
        SearchReportActivity search = searchScreen(R.id.hospitalRecordItem);
        tap(search, R.id.patientNameArrow);
        pickPatient("李华");
        // The default period, which the trailing note calls the last week, holds no stay.
        assertEquals("该就诊人暂无住院记录\n刷新\n", texts(tap(search, R.id.submitCommitButton)));   // none in the last week
        StartApp.top().finish();
        StartApp.run(100);
        preset(search, "近一个月");
        Activity records = tap(search, R.id.submitCommitButton);
        // The stay runs from 34 to 28 days back, inside the one-month preset.
        assertEquals("姓名：李华\n住院号：1\n入院日期：" + LocalDate.now().minusDays(34) + "\n出院日期：" + LocalDate.now().minusDays(28) + "\n", texts(records));
        // Taps position 1 of the first ListView on the record screen, which opens that stay's
        // report list.
        shadowOf(views(records.getWindow().getDecorView(), ListView.class).get(0)).performItemClick(1);
        assertTrue(texts(StartApp.run(500)).startsWith("检查报告\n查看影像\nCT\nR30001\n李华\n"));
        StartApp.top().finish();
        records.finish();
        StartApp.run(100);

        tap(search, R.id.rb_radiopic);
        type(search, R.id.patientNameInput, "李华");
        type(search, R.id.mobileInput, "13800000001");
        tap(search, R.id.sendButton);
        // A wrong code: the result screen still opens but shows no text, and the server's error
        // comes as a toast.
        type(search, R.id.validateCodeInput, "000000");
        assertEquals("", texts(tap(search, R.id.submitCommitButton)));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        StartApp.top().finish();
        StartApp.run(100);
        type(search, R.id.validateCodeInput, server.smsCode("13800000001"));
        assertEquals("姓名：李华\n住院号：1\n入院日期：" + LocalDate.now().minusDays(34) + "\n出院日期：" + LocalDate.now().minusDays(28) + "\n", texts(tap(search, R.id.submitCommitButton)));
    }

    @Test
    public void findsAHealthReportByNameMobileAndSmsCode() throws Exception {
        // Opens the report tab, then its health report row.
        Activity search = tap(tap(main, R.id.item_report), R.id.healthReportItem);
        // Checks run in order: the name first, then the SMS code.
        tap(search, R.id.query_button);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.inputv_real_name, "李华");
        type(search, R.id.inputv_phone, "13800000001");
        tap(search, R.id.query_button);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        tap(search, R.id.btn_send);
        // The confirmation toast shows the mobile with its middle digits masked.
        assertEquals("短信验证码已发送至138****0001", ShadowToast.getTextOfLatestToast());

        type(search, R.id.inputv_code, "000000");
        // With a wrong code the list screen opens with only its title.
        assertEquals("体检报告\n", texts(tap(search, R.id.query_button)));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        StartApp.top().finish();
        StartApp.run(100);
        type(search, R.id.inputv_code, server.smsCode("13800000001"));
        Activity list = tap(search, R.id.query_button);
        assertEquals("体检报告\n体检编号：TJ0001\n姓名：李华\n体检日期：" + LocalDate.now().minusDays(60) + "\n身份证号：350702198005120011\n", texts(list));
        views(list.getWindow().getDecorView(), HealthReportItem.class).get(0).performClick();
        Activity page = StartApp.run(300);
        assertEquals("体检报告\n", texts(page));
        // The page URL must end with the health report fragment, carrying the session token and
        // the exam number of the tapped row.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/reportDetail#/health-report?tokenId=" + ServerConfig.getToken() + "&checkUpNumber=TJ0001"));
    }

    @Test
    public void medicalTechnologyOrderOpensThePatientsImagingOrLabReportPage() throws Exception {
        // Picking the order type before choosing a patient only raises a toast.
        Activity order = tap(main, R.id.item_send);
        tap(order, R.id.btnSelect);
        assertEquals("请先选择就诊人", ShadowToast.getTextOfLatestToast());
        tap(order, R.id.vPatient);
        pickPatient("李华");
        Activity page = tap(order, R.id.btnSelect);
        assertEquals("医技预约\n", texts(page));
        // The default order type builds an outpatient URL with the patient's card number.
        assertEquals(server.url() + "/news.htm?id=outpatient&cardNo=NP10001", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.finish();
        StartApp.run(100);
        // The other radio button switches to an inpatient URL with the patient's hospital stay id.
        tap(order, R.id.radio_order_test);
        page = tap(order, R.id.btnSelect);
        assertEquals(server.url() + "/news.htm?id=inpatient&inPatientHosId=Z1001", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.finish();
        StartApp.run(100);
        tap(order, R.id.vPatient);
        pickPatient("王小雨");
        tap(order, R.id.btnSelect);
        // The second patient has no hospital stay, so no page opens and the order screen stays on
        // top.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());   // no lab work in the hospital for her
        assertEquals(order, StartApp.top());
    }

    @Test
    public void myCloudListsViewsAndDeletesThePatientsSavedReports() throws Exception {
        // Three reports are saved through the server before the cloud screen opens, one imaging
        // and two lab.
        save("hAccessionNumber=R30001", "RIS");
        save("bgdh=L20001", "LIS");
        save("bgdh=L20002", "LIS");
        tap(main, R.id.item_patients);
        // From the patients tab, picking a patient opens that patient's cloud screen.
        MyCloudActivity cloud = (MyCloudActivity) pickPatient("李华");
        // The regex drops each line that starts with four digits and a dash, such as a yyyy-MM-dd
        // save time, so the text does not depend on when the test runs.
        assertEquals("李华\n检查报告\n检验报告\n查看\nCT\nR30001\n李华\n", texts(cloud).replaceAll("\\d{4}-.*\n", ""));

        // its report page and its images
        views(cloud.viewPager, MyCloudRisReportItem.class).get(0).performClick();
        WebViewActivity page = (WebViewActivity) StartApp.run(300);
        assertEquals("检查报告详情\n", texts(page));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().contains("/mycloud#/ris-report?tokenId="));
        page.finish();
        StartApp.run(100);
        // The watch button opens the images screen.
        assertTrue(tap(cloud, R.id.tv_watch) instanceof Html5ViewActivity);
        StartApp.top().finish();
        StartApp.run(100);

        // the lab tab loads its own list; a long press deletes a report once confirmed
        tap(cloud, 2);
        assertEquals(2, views(cloud.viewPager, MyCloudLisReportItem.class).size());
        views(cloud.viewPager, MyCloudLisReportItem.class).get(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        views(cloud.viewPager, MyCloudLisReportItem.class).get(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(500);
        assertEquals("检验报告已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, views(cloud.viewPager, MyCloudLisReportItem.class).size());

        // pulled down, the visible tab shows what the server keeps
        save("bgdh=L20001", "LIS");
        // Index 1 is the second list in the pager, the lab tab's one. Dragging it down 300 px
        // reloads it, so the report saved again above shows.
        pull(views(cloud.viewPager, AppBaseListView.class).get(1).getInnerListView(), 300);
        AppHost.idle(500);
        assertEquals(2, views(cloud.viewPager, MyCloudLisReportItem.class).size());

        // another patient: nothing saved
        tap(cloud, R.id.patientName);
        pickPatient("王小雨");
        assertTrue(texts(cloud).startsWith("王小雨\n检查报告\n检验报告\n暂无数据\n"));
        tap(cloud, 2);
        // Both tabs show the empty state, each with its own refresh text.
        assertEquals("王小雨\n检查报告\n检验报告\n暂无数据\n刷新\n暂无数据\n刷新\n", texts(cloud));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the view and returns the screen on top once the app has done what follows. */
    private static Activity tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return StartApp.run(500);
    }

    /**
     * Opens the report tab from the main screen, then the given row on it.
     */
    private SearchReportActivity searchScreen(int row) throws Exception {
        return (SearchReportActivity) tap(tap(main, R.id.item_report), row);
    }

    /** Taps the patient's row in the patient list on top; returns the screen it goes back to. */
    private static Activity pickPatient(String name) throws Exception {
        // Clicks every row whose patient has that name, so two patients with the same name would
        // both be clicked. If no name matches, nothing is clicked and the screen already on top is
        // returned.
        for (View row : views(StartApp.top().findViewById(R.id.lv_patient), PatientItemOfList.class)) {
            if (((PatientItemOfList) row).getPatientInfo().getName().equals(name)) {
                row.performClick();
            }
        }
        return StartApp.run(300);
    }

    /** Does what the page's script does in a browser: fetches the report the URL's #fragment names. */
    private void load(WebViewActivity page) throws Exception {
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The regex drops everything up to the first '?' after the last '#', which leaves the
        // fragment's own query string. For example, "…#/ris-report?tokenId=T&a=1" becomes
        // "tokenId=T&a=1".
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/reportView.htm?" + url.replaceAll(".*#[^?]*\\?", "")).openConnection();
        // Reading the body completes the request; the reply itself is not checked.
        http.getInputStream().readAllBytes();
    }

    /**
     * Clicks each text under the period row whose text equals the name. If none matches, nothing
     * changes.
     */
    private static void preset(Activity search, String name) {
        for (TextView preset : views(search.findViewById(R.id.periodSelect), TextView.class)) {
            if (preset.getText().toString().equals(name)) {
                preset.performClick();
            }
        }
    }

    /**
     * Uses the app's own InputView widget, whose setText fills the field.
     */
    private static void type(Activity activity, int id, String text) {
        ((InputView) activity.findViewById(id)).setText(text);
    }

    /** Opens the date picker, scrolls to the day the given days back and confirms it. */
    private static void pickDate(Activity caller, int arrow, int daysBack) throws Exception {
        // The arrow opens the picker screen.
        SelectDate2Activity picker = (SelectDate2Activity) tap(caller, arrow);
        CustomDatePicker wheels = picker.findViewById(R.id.datePicker);
        // LocalDate.toString gives ISO yyyy-MM-dd, the form the picker is given here.
        wheels.setSelectedDate(LocalDate.now().minusDays(daysBack).toString(), true);
        // Runs the main looper 100 ms at a time, at most 50 times (5 s), until the wheels report a
        // selection. The confirm is tapped either way.
        for (int i = 0; i < 50 && wheels.getSelectedDate() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tap(picker, R.id.confirmButton);
    }

    /** Saves the report to my cloud as its page does: the page is viewed, then saved. */
    private void save(String query, String type) throws Exception {
        // Each server call carries the token the app holds after login.
        String token = "tokenId=" + ServerConfig.getToken();
        new URL(server.url() + "/reportView.htm?" + token + "&" + query).openStream().readAllBytes();
        // The save names only the type, so it follows the view fetched just before it.
        post("/reportSave.htm", token + "&type=" + type);
    }

    /** Drags the view down by dy pixels, as a finger would, and lets it go. */
    private static void pull(View view, int dy) {
        // All events share one down time, and each event time grows with its distance.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        // With dy = 300, moves go to y = 20, 40 … 320 (16 of them), and the release follows at y =
        // 320, 340 ms after the press.
        for (int y = 20; y <= 20 + dy; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dy + 40, MotionEvent.ACTION_UP, 50, 20 + dy, 0));
    }

    /** The shown texts of the activity's window, one a line. */
    static String texts(Activity activity) {
        // Views are taken in tree order. Hidden and empty texts are skipped, so an empty screen
        // gives "".
        StringBuilder out = new StringBuilder();
        for (TextView view : views(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown() && view.getText().length() > 0) {
                out.append(view.getText()).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * Collects matches depth first in child order. A view that matches is not searched inside, so
     * views nested in a matching group are not returned.
     */
    static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    private void addPatient(String name, String patientMobile, String idCard) throws Exception {
        String token = "tokenId=" + ServerConfig.getToken();
        String reply = post("/patient/checkPatient.htm", token + "&patientName=" + name + "&mobile=" + patientMobile + "&idCard=" + idCard);
        // Pulls the patientId value out of the JSON reply.
        String id = reply.replaceAll(".*\"patientId\":\"([^\"]*)\".*", "$1");
        // The patient's SMS code, read from the stub server, confirms the add.
        post("/patient/addPatient.htm", token + "&patientId=" + id + "&checkCode=" + server.smsCode(patientMobile));
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Every reply must contain the quoted code "0000"; otherwise the test fails with the
            // reply as its message.
            assertTrue(reply, reply.contains("\"0000\""));
            return reply;
        }
    }
}
