/*
 * Drives the cloud-records screens end to end under Robolectric against the StubServer from
 * AppServer.get(). setUp registers a new mobile number through HTTP posts and logs it in through
 * the real LoginActivity screen. It then binds a patient, saves one RIS and one LIS report to the
 * cloud, and starts MyCloudActivity. Each test navigates from that activity by clicks, taking each
 * started activity from AppHost.next and letting server replies arrive with AppHost.idle. The
 * helpers find shown views by type or text, flatten shown text into newline-separated strings for
 * the assertions, and answer date pickers by passing the picker's result back to the activity that
 * opened it.
 */
package com.valdania.utilities.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdania.dap.metadata.TestIndicator;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.IniConfigActivity;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.R;
import com.valdania.utilities.view.CaseDocumentListItem;
import com.valdania.utilities.view.DicomItemView;
import com.valdania.utilities.view.MyCloudLisReportItem;
import com.valdania.utilities.view.MyCloudRisReportItem;
import com.valdania.utilities.view.TestReportItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The cloud records of utilities.MyCloudActivity (opened by an intent: nothing in the app starts
 * it) for a user whose patient 李华 (male) is known to the hospital and who saved his CT report
 * R30001 and his blood test L20001 to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordsTest {

    /**
     * Static, so it counts across every test in the run; it is incremented before use, so the
     * first setUp registers 13966660001, the second 13966660002, and each test gets an account of
     * its own.
     */
    private static int users;
    /**
     * The MyCloudActivity started at the end of setUp; every test starts its navigation from this
     * instance.
     */
    private Activity cloud;

    @Before
    public void setUp() throws Exception {
        AppHost.bindServices();
        StubServer server = AppServer.get();
        // The pre-increment gives each setUp a different number, so registrations never reuse a
        // mobile.
        String mobile = String.valueOf(13966660000L + ++users);
        // The captcha is requested first so that server.captcha(mobile) has a code to return for
        // the SMS request; the SMS code must exist before server.smsCode can supply it to the
        // registration.
        post("/sys/getCheckCode.htm", "mobile=" + mobile + "&type=16");
        post("/sendSmsCode.htm", "mobile=" + mobile + "&userType=1&use=16&checkCode=" + server.captcha(mobile));
        // The registration sends the password as lowercase hex MD5 of "abc123". BigInteger(1, …)
        // reads the digest as a positive number, and %032x pads it to 32 digits so a digest
        // starting with a zero byte keeps its leading zeros; the login screen later takes the
        // plain text.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".getBytes(StandardCharsets.UTF_8))));
        post("/userRegister.htm", "userMobile=" + mobile + "&userNickName=x&loginPwd=" + md5 + "&userType=1&verifyCode=" + server.smsCode(mobile));
        // Logging in through the screen sets SessionManager.loggedIn and the token in ServerConfig
        // the way the app sets them. The token-based posts below depend on the assertion after the
        // click.
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent().putExtra(LoginActivity.ACT_TYPE_EXTRA, 7)).get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
        login.findViewById(R.id.button_login).performClick();
        // Gives the login request time to reach the server and its reply time to be handled before
        // the state is checked.
        AppHost.idle(500);
        assertTrue(SessionManager.loggedIn);
        String token = "tokenId=" + ServerConfig.getToken();
        // The greedy pattern replaces the whole reply with the digits of its last "patientId":"…"
        // field; a reply with no such field passes through unchanged and is posted as the id.
        String id = post("/patient/checkPatient.htm", token + "&patientName=李华&mobile=13800000001&idCard=350702198005120011")
                .replaceAll(".*\"patientId\":\"(\\d+)\".*", "$1");
        // Binding the patient is confirmed with the SMS code the server issued to the patient's
        // own mobile, not the user's.
        post("/patient/addPatient.htm", token + "&patientId=" + id + "&checkCode=" + server.smsCode("13800000001"));
        // the report pages as the app's web view opens them, then "save to cloud"
        post("/reportView.htm", token + "&hAccessionNumber=R30001");
        // Each save refers to the report opened by the reportView post just before it, so the
        // view/save pairs must stay in this order; type decides whether the report lands in the
        // RIS or the LIS list.
        post("/reportSave.htm", token + "&type=ris");
        post("/reportView.htm", token + "&bgdh=L20001");
        post("/reportSave.htm", token + "&type=lis");
        // Started with an empty intent; the cloud screen needs no extras.
        cloud = AppHost.start(MyCloudActivity.class, new Intent()).get();
    }

    /**
     * Walks the RIS list, its detail and cloud film, then the LIS tab, its detail and row binding,
     * and ends by deleting the LIS report.
     */
    @Test
    public void risAndLisTabsDetailsCloudFilmAndDelete() throws Exception {
        // The examine/test report entry opens the combined RIS and LIS list screen, cast below so
        // its fields can be read.
        cloud.findViewById(R.id.eiv_examine_test_report).performClick();
        MyCloudRisAndLisActivity lists = (MyCloudRisAndLisActivity) AppHost.next(cloud).get();
        AppHost.idle(500);
        // only fails unless exactly one RIS row is shown, so this also checks that the report
        // saved in setUp appears once.
        MyCloudRisReportItem ris = only(lists, MyCloudRisReportItem.class);
        // texts puts one shown text on each line, so the expected block fixes the row's field
        // order; the report date is expected five days before today.
        assertTrue(texts(ris).contains("姓名：李华\n" + day(-5) + "\n检查号：R30001\n南平市第一医院, CT\n云胶片"));

        // tap: the report, with the patient's sex as the patient list shows it
        ris.performClick();
        Activity detail = AppHost.next(lists).get();
        AppHost.idle(500);
        // The whole screen text is the failure message, so a failed match shows what the detail
        // actually displayed.
        assertTrue(texts(detail), texts(detail).contains("\n性别：男\n"));
        assertTrue(texts(detail).contains("胸部CT平扫未见明显异常。"));

        // cloud film: the hospital allows it, so its page opens
        ris.findViewById(R.id.btn_cloud_film).performClick();
        AppHost.idle(500);
        // The film button only records the intent here; the test checks its target and then starts
        // that activity itself.
        Intent film = shadowOf(lists).getNextStartedActivity();
        assertEquals(Html5ViewActivity.class.getName(), film.getComponent().getClassName());
        Activity filmPage = AppHost.start(Html5ViewActivity.class, film).get();
        assertTrue(texts(filmPage).startsWith("云胶片\n"));
        // The film page's web view must have been given a URL ending in the film path for this
        // accession number.
        assertTrue(shadowOf((WebView) filmPage.findViewById(R.id.wv_dicom)).getLastLoadedUrl().endsWith("/filmView.htm?accessNumber=R30001"));

        // the LIS tab loads when first shown
        assertNull(lists.lisReports);
        // The LIS tab is reached as the view with id 2 inside the tab bar; before this click
        // lisReports was still null.
        lists.tabBar.findViewById(2).performClick();
        AppHost.idle(500);
        MyCloudLisReportItem lis = only(lists, MyCloudLisReportItem.class);
        lis.performClick();
        Activity lisDetail = AppHost.next(lists).get();
        AppHost.idle(500);
        // Like the RIS detail, the LIS detail must show the sex taken from the patient list.
        assertTrue(texts(lisDetail), texts(lisDetail).contains("性别：男"));
        // rows mark results above and below their range; a row bound again to a flag that only
        // holds a mark letter shows its own result
        assertTrue(texts(lisDetail).contains("\n白细胞计数\n11.2↑\n") && texts(lisDetail).contains("\n血红蛋白\n128↓\n"));
        // Takes the first shown result row to rebind it with data of its own making.
        TestReportItem row = views(lisDetail.getWindow().getDecorView(), TestReportItem.class).get(0);
        TestIndicator other = new TestIndicator();
        other.setListType("1");
        other.setFlag("hl");
        other.setResult("4.6");
        // Flag "hl" carries only mark letters; after rebinding, tv_result must read exactly "4.6",
        // with no arrow left from the row's earlier high or low value.
        row.showIndicator(other);
        assertEquals("4.6", ((TextView) row.findViewById(R.id.tv_result)).getText().toString());

        // long press: asks, then deletes from the cloud
        lis.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sends the delete; the idle lets the server reply and the toast
        // appear.
        AppHost.idle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // views counts only shown items, so zero means the deleted row is gone from the list on
        // screen.
        assertEquals(0, views(lists.getWindow().getDecorView(), MyCloudLisReportItem.class).size());
    }

    /**
     * Checks the RIS/LIS search form: the empty-form and reversed-date toasts, a CT search over
     * the last month, and test-report searches by lab type.
     */
    @Test
    public void risAndLisSearchChecksItsInputAndShowsTheMatches() throws Exception {
        // the app's start loads the config, whose image types the RIS search offers
        AppHost.start(IniConfigActivity.class, new Intent());
        // Lets the config activity finish its load, since the RIS search takes its image types
        // from that config.
        AppHost.idle(500);
        cloud.findViewById(R.id.eiv_examine_test_report).performClick();
        Activity lists = AppHost.next(cloud).get();
        AppHost.idle(500);
        // The title bar's right icon opens the search screen for the lists.
        lists.findViewById(R.id.iv_right).performClick();
        MyCloudRisAndLisSearchActivity search = (MyCloudRisAndLisSearchActivity) AppHost.next(lists).get();
        assertTrue(texts(search), texts(search).contains("查询类型\n检查报告\n"));
        assertTrue(texts(search), texts(search).contains("影像类型\n全选\nCT\nMR\nDR\nUS\n检查时间\n近7天\n近1个月\n近3个月\n清除\n"));

        // With nothing chosen, submit shows the at-least-one toast and opens nothing.
        search.findViewById(R.id.submit).performClick();
        assertEquals(search.getString(R.string.toast_at_least_one), ShadowToast.getTextOfLatestToast());
        // The end date is set to ten days ago and the start to yesterday, so the start falls after
        // the end and submit gives the date-error toast.
        search.findViewById(R.id.vtla_check_time_end).performClick();
        pick(search, day(-10));
        search.findViewById(R.id.vtla_check_time_start).performClick();
        pick(search, day(-1));
        search.findViewById(R.id.submit).performClick();
        assertEquals(search.getString(R.string.toast_date_err), ShadowToast.getTextOfLatestToast());

        // The one-month preset covers the report dated five days ago; with CT chosen, the RIS
        // search finds R30001 alone.
        click(search, "近1个月");
        click(search, "CT");
        search.findViewById(R.id.submit).performClick();
        Activity found = AppHost.next(search).get();
        AppHost.idle(500);
        assertEquals("R30001", only(found, MyCloudRisReportItem.class).getData().getExamineNumber());

        // test reports: their types come from the server
        search.findViewById(R.id.vtla_query_type).performClick();
        // The query-type choice is a list inside the latest dialog; item position 1, the second
        // entry, switches the form to test reports.
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason);
        types.performItemClick(types.getChildAt(1), 1, 1);
        AppHost.idle(500);
        // After the idle, the lab types loaded from the server replace the image types on the
        // form.
        assertTrue(texts(search), texts(search).contains("检验类型\n全选\n血常规\n生化\n免疫\n"));
        // Blood chemistry alone matches no saved report, so the results screen shows no LIS rows.
        click(search, "生化");
        search.findViewById(R.id.submit).performClick();
        found = AppHost.next(search).get();
        AppHost.idle(500);
        assertEquals(0, views(found.getWindow().getDecorView(), MyCloudLisReportItem.class).size());
        // Tapping blood chemistry again deselects it, so only the blood-routine type is sent and
        // L20001 is found.
        click(search, "生化");
        click(search, "血常规");
        search.findViewById(R.id.submit).performClick();
        found = AppHost.next(search).get();
        AppHost.idle(500);
        assertEquals("L20001", only(found, MyCloudLisReportItem.class).getData().getBgdh());
    }

    /**
     * Lists two case documents, opens one, deletes it, then checks the search form's input rules
     * and a search by case type.
     */
    @Test
    public void caseDocumentsDetailDeleteAndSearch() throws Exception {
        cloud.findViewById(R.id.eiv_case_document).performClick();
        Activity cases = AppHost.next(cloud).get();
        AppHost.idle(500);
        List<CaseDocumentListItem> rows = views(cases.getWindow().getDecorView(), CaseDocumentListItem.class);
        // The server provides two case documents for this patient.
        assertEquals(2, rows.size());
        assertTrue(texts(rows.get(0)).contains("南平市第一医院, 入院记录"));

        // tap: the document itself
        ListView list = (ListView) rows.get(0).getParent();
        // The row's position comes from the list itself, since header rows can make it differ from
        // the index among the shown rows.
        list.performItemClick(rows.get(0), list.getPositionForView(rows.get(0)), 0);
        Activity detail = AppHost.next(cases).get();
        AppHost.idle(500);
        WebView page = detail.findViewById(R.id.wv);
        // The document is written into the web view as HTML data with a base URL rather than
        // loaded from a URL, so the check reads the recorded data.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("初步诊断：胆囊结石伴慢性胆囊炎。"));

        // long press: asks, then deletes
        list.getOnItemLongClickListener().onItemLongClick(list, rows.get(0), list.getPositionForView(rows.get(0)), 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete reply arrive before the toast and the remaining rows are checked.
        AppHost.idle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, views(cases.getWindow().getDecorView(), CaseDocumentListItem.class).size());

        // search: at least one field, both stay dates or none, the case types from the server
        cases.findViewById(R.id.iv_right).performClick();
        CaseDocumentSearchActivity search = (CaseDocumentSearchActivity) AppHost.next(cases).get();
        AppHost.idle(500);
        // An empty form gives the at-least-one toast.
        search.findViewById(R.id.submit).performClick();
        assertEquals(search.getString(R.string.toast_at_least_one), ShadowToast.getTextOfLatestToast());
        // A start date with no end date gives the in/out-time toast: the form accepts both dates
        // or neither.
        search.findViewById(R.id.vtla_check_time_start).performClick();
        pick(search, day(-40));
        search.findViewById(R.id.submit).performClick();
        assertEquals(search.getString(R.string.toast_choose_in_out_time), ShadowToast.getTextOfLatestToast());
        // The clear label resets the chosen dates so the form no longer holds a lone start date.
        click(search, "清除");
        search.findViewById(R.id.case_type).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason);
        // Position 1 in the case-type dialog selects the discharge record type, which the form
        // then shows.
        types.performItemClick(types.getChildAt(1), 1, 1);
        assertTrue(texts(search).contains("出院记录"));
        search.findViewById(R.id.submit).performClick();
        Activity found = AppHost.next(search).get();
        AppHost.idle(500);
        // The search by discharge record type finds exactly one document, BL0002.
        assertEquals("BL0002", only(found, CaseDocumentListItem.class).getData().getBingliId());
    }

    /**
     * Reads a DICOM study's images once the image centre has them, opens its report and cloud
     * film, deletes the other study, and searches by accession number.
     */
    @Test
    public void dicomStudiesReadReportCloudFilmAndDelete() throws Exception {
        cloud.findViewById(R.id.eiv_dicom).performClick();
        Activity studies = AppHost.next(cloud).get();
        AppHost.idle(500);
        List<DicomItemView> rows = views(studies.getWindow().getDecorView(), DicomItemView.class);
        assertEquals(2, rows.size());
        DicomItemView ct = rows.get(0);
        assertTrue(texts(ct), texts(ct).contains("检查号：R30001\n胸部CT平扫\n南平市第一医院, CT\n云胶片\n查看影像\n查看报告\n删除\n"));

        // read: the image centre is asked for the images, the viewer opens when they are there
        ct.findViewById(R.id.btn_read).performClick();
        // The first check of the image centre does not open the viewer; nothing is started after
        // 300 ms.
        AppHost.idle(300);
        assertNull(shadowOf(studies).getNextStartedActivity());
        // Moving the main looper three seconds ahead runs the delayed work, after which the viewer
        // is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.idle(300);
        Activity viewer = AppHost.next(studies).get();
        // The viewer's web view is given a URL that carries the study's accession number.
        assertTrue(shadowOf((WebView) viewer.findViewById(R.id.wv_dicom)).getLastLoadedUrl().contains("hAccessionNumber=R30001"));

        ct.findViewById(R.id.btn_report).performClick();
        Activity report = AppHost.next(studies).get();
        AppHost.idle(500);
        // The report opened from the study shows the patient's name and the sex from the patient
        // list.
        assertTrue(texts(report), texts(report).contains("姓名：李华\n") && texts(report).contains("\n性别：男\n"));

        ct.findViewById(R.id.btn_cloud_film).performClick();
        AppHost.idle(500);
        // Only the started intent is checked: its URL extra must point at the film for R30001.
        assertTrue(shadowOf(studies).getNextStartedActivity().getStringExtra(Html5ViewActivity.EXTRA_URL_FLAG).endsWith("accessNumber=R30001"));

        // long press: asks, then deletes
        rows.get(1).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete reply arrive before the toast is checked.
        AppHost.idle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The second study was deleted, so the one shown row must hold the same data as the CT
        // study.
        assertEquals(ct.getData(), only(studies, DicomItemView.class).getData());

        // search: at least one field; the number finds the study
        studies.findViewById(R.id.iv_right).performClick();
        Activity search = AppHost.next(studies).get();
        // An empty study search gives the at-least-one toast.
        search.findViewById(R.id.submit).performClick();
        assertEquals(search.getString(R.string.toast_at_least_one), ShadowToast.getTextOfLatestToast());
        ((EditText) views(search.findViewById(R.id.access_number), EditText.class).get(0)).setText("R30001");
        // The access_number field wraps its EditText, so the text goes into the first EditText
        // found inside it.
        search.findViewById(R.id.submit).performClick();
        Activity found = AppHost.next(search).get();
        AppHost.idle(500);
        // The search by number returns only that study.
        assertEquals("R30001", only(found, DicomItemView.class).getData().getAccessNumber());
    }

    /**
     * Saves a report that is not yet in the cloud, tries to save one that already is, and checks
     * that the RIS list then holds both without a duplicate.
     */
    @Test
    public void webPageSavesItsReportToTheCloudOnce() throws Exception {
        // The report page URL carries the session token in its query, as the app's web view
        // requests it; the accession number is added for each report.
        String page = AppServer.get().url() + "/reportView.htm?tokenId=" + ServerConfig.getToken() + "&hAccessionNumber=";
        WebViewActivity web = openReport(page + "R30002");
        web.findViewById(R.id.tv_right_text).performClick();
        AppHost.idle(500);
        assertEquals("报告已保存到我的云", ShadowToast.getTextOfLatestToast());
        // After a successful save the save action is hidden, so the same page cannot save twice.
        assertFalse(web.findViewById(R.id.tv_right_text).isShown());

        openReport(page + "R30001").findViewById(R.id.tv_right_text).performClick();
        AppHost.idle(500);
        // R30001 was saved in setUp, so the server refuses to save it again and the toast says so.
        assertEquals("该报告已保存到云端", ShadowToast.getTextOfLatestToast());

        cloud.findViewById(R.id.eiv_examine_test_report).performClick();
        Activity lists = AppHost.next(cloud).get();
        AppHost.idle(500);
        // R30001 from setUp and R30002 saved above: two RIS rows, with no extra row from the
        // refused save.
        assertEquals(2, views(lists.getWindow().getDecorView(), MyCloudRisReportItem.class).size());
    }

    /** A report page with its "save to cloud" action, loaded as the web view would load it. */
    private static WebViewActivity openReport(String url) throws Exception {
        // The extras give the page URL, a title, act type 1 and report type "ris"; the save action
        // sends the report as RIS.
        WebViewActivity web = AppHost.start(WebViewActivity.class, new Intent().putExtra(WebViewActivity.EXTRA_URL, url)
                .putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.title_act_check_report_detail)
                .putExtra(WebViewActivity.EXTRA_ACT_TYPE, 1).putExtra(WebViewActivity.EXTRA_REPORT_TYPE, "ris")).get();
        // The activity must hand the web view exactly the URL it was given.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Robolectric's web view only records the URL, so the page request is replayed here by
        // posting the same path and query with an empty body; that request is what tells the
        // server which report the next save refers to.
        post(url.substring(AppServer.get().url().length()), "");
        return web;
    }

    /** Picks the date in the picker the caller opened, which returns it to the caller. */
    private static void pick(Activity caller, String date) throws Exception {
        // The caller must just have started the picker for a result, or there is no intent to take
        // here.
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        SelectDate2Activity picker = AppHost.start(SelectDate2Activity.class, asked).get();
        // The date is a yyyy-MM-dd string, as produced by day.
        picker.datePicker.setSelectedDate(date, false);
        picker.findViewById(R.id.button_ok).performClick();
        // Passing the picker's result code and intent back runs the caller's result handling as it
        // would run on a device.
        shadowOf(caller).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Clicks the first shown TextView whose text equals the given text exactly, or fails with that
     * text as the message.
     */
    private static void click(Activity activity, String text) {
        for (TextView view : views(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().equals(text)) {
                View v = view;
                // The label may not take clicks itself, so the walk goes up to the nearest
                // ancestor that has a click listener, starting with the label.
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Fails unless exactly one shown view of the type is in the window, then returns it.
     */
    private static <T extends View> T only(Activity activity, Class<T> cls) {
        List<T> found = views(activity.getWindow().getDecorView(), cls);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * Collects shown views of the type depth-first, each parent before its children, so the list
     * follows layout order; isShown also requires every ancestor to be visible.
     */
    private static <T extends View> List<T> views(View view, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(view) && view.isShown()) {
            found.add(cls.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), cls));
        }
        return found;
    }

    /**
     * Covers the whole window, title bar included.
     */
    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown texts, one a line. */
    private static String texts(View view) {
        // Empty texts are skipped and each text ends in a newline, so a pattern such as "\n性别：男\n"
        // matches a whole line anywhere after the first.
        StringBuilder texts = new StringBuilder();
        for (TextView t : views(view, TextView.class)) {
            if (t.getText().length() > 0) {
                texts.append(t.getText()).append('\n');
            }
        }
        return texts.toString();
    }

    /**
     * Today plus offset days, in ISO yyyy-MM-dd form; day(-5) is five days before today.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /**
     * Posts a form body as raw UTF-8 with no URL encoding and returns the reply text; setDoOutput
     * makes the request a POST, and a status of 400 or above makes getInputStream throw, failing
     * the caller.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(AppServer.get().url() + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
