/*
 * Covers booking a doctor's slot and the screens that list and cancel bookings, with a user
 * registered and logged in through the app's start and two patients added on the server directly.
 * Screens are followed with StartApp: its follow launches the app, its run lets the app start,
 * finish and pass results between activities, and until here waits until a given activity is on
 * top and its requests have been answered. Bookings by another device are made with form and book,
 * which call the server with the session's token, so a screen's refresh can be checked against
 * changes it did not make. Views are found by text, id or class through collect.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.my.androidlib.net.newobj.NewSimpleHttpRequest;
import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.fragment.MainTabsTest;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.HospitalRegItemOfList;
import com.valdania.genuserclient_np.widget.QueuingItem;
import com.valdania.genuserclient_np.widget.TextField;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Booking from a doctor's free slot, for a logged-in user with two patients, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * The password the user is registered with by MainTabsTest.register and logged in with.
     */
    private static final String PASSWORD = "abc123";
    private static StubServer server;
    /**
     * Bumped before use, so the first user's mobile is 13955550001.
     */
    private static int users;
    private String mobile;
    private final List<String> patients = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Before
    public void logInWithTwoPatients() throws Exception {
        AppHost.bindServices();
        mobile = String.valueOf(13955550000L + ++users);
        MainTabsTest.register(mobile);

        // Launches the app's launcher activity in a new session and runs it for 2.5 s, so the test
        // begins from the screens the app opens itself.
        StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
        Activity home = until(MainActivity.class);
        // The log-in screen is started from the home screen, so StartApp sees it and returns to
        // the home screen when it finishes.
        home.startActivity(new Intent(home, LoginActivity.class).putExtra(LoginActivity.ACT_TYPE_EXTRA, 7));
        Activity login = until(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        until(MainActivity.class);
        assertTrue(SessionManager.loggedIn);
        // Patients are added through the server, not the app's screens; their ids are kept in
        // order for the bookings in the tests.
        patients.add(addPatient("李华", "350702198005120011"));
        patients.add(addPatient("王小雨", "350702201503080026"));
    }

    /**
     * Goes from the doctor's slot through the notice and the choose-patient checks to two
     * bookings, one per patient, and finally sees the slot offer two numbers fewer.
     */
    @Test
    public void booksANumberForEachPatientFromADoctorsSlot() throws Exception {
        // the notice shows the init info's disclaimer page; back without confirming books nothing
        openSlot("DOC06");
        OrderNoteActivity note = (OrderNoteActivity) StartApp.top();
        assertEquals(server.url() + "/news.htm?id=disclaimer", shadowOf((WebView) note.findViewById(R.id.orderWebView)).getLastLoadedUrl());
        note.onBackPressed();
        until(DoctorDetailActivity.class);

        ChoosePatientActivity choose = choose("DOC06");
        // The slot offers eight numbers here, from number 1 at 08:00 to number 8 at 10:20; each
        // number's label holds the number and its time on two lines.
        assertTrue(texts(choose).toString(), texts(choose).containsAll(List.of("李华", "王小雨", "共8个号源可选", "1号\n08:00", "8号\n10:20")));
        choose.rightLabel.performClick();
        // Opened from the choose screen's right label, the notice is only for reading: its confirm
        // button is not shown.
        assertFalse(until(OrderNoteActivity.class).findViewById(R.id.confirmButton).isShown());
        StartApp.top().onBackPressed();
        assertEquals(choose, until(ChoosePatientActivity.class));
        choose.leftLabel.performClick();
        // Each submit below lacks one more thing: agreement with the notice, a patient, a number.
        submit(choose, "请先阅读并同意挂号须知");
        choose.leftLabel.performClick();
        submit(choose, "请选择就诊人");
        click(choose, "李华");
        submit(choose, "请选择号源");
        // rebuilt from its saved state, e.g. after a rotation, and its patients fetched again: each once
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(choose, state);
        // A second screen built from the first one's saved state, beside it; it fetches the
        // patients again and must list each of them once.
        ActivityController<ChoosePatientActivity> again = Robolectric.buildActivity(ChoosePatientActivity.class, choose.getIntent()).setup(state);
        AppHost.idle(500);
        assertEquals(1, Collections.frequency(texts(again.get()), "李华"));
        // Taken down by hand because StartApp does not know of it.
        again.pause().stop().destroy();
        click(choose, "3号\n08:40");
        choose.actionButton.performClick();
        // The wait timer shows while the booking request runs.
        assertEquals(View.VISIBLE, choose.waitTimer.getVisibility());
        // 完成: back to the slot's patients and numbers, for the other patient
        booked(choose, "就诊序号3", "李华", "08:40").findViewById(R.id.btn_close).performClick();
        assertEquals(choose, until(ChoosePatientActivity.class));
        click(choose, "王小雨");
        click(choose, "5号\n09:20");
        choose.actionButton.performClick();
        booked(choose, "就诊序号5", "王小雨", "09:20").onBackPressed();
        until(MainActivity.class);
        List<String> left = texts(choose("DOC06"));
        // Eight numbers before, two booked, six left, and the booked number 3 is no longer
        // offered.
        assertTrue(left.contains("共6个号源可选"));
        assertFalse(left.contains("3号\n08:40"));
    }

    /**
     * Covers the add-patient row, which asks how to add and opens the add screen; a booking
     * refused because other devices took all numbers of the slot; and the limit of five patients.
     */
    @Test
    public void addPatientRowUpToTheLimitAndASlotWhoseNumbersAreGone() throws Exception {
        ChoosePatientActivity choose = choose("DOC04");
        assertTrue(texts(choose).contains("共3个号源可选"));
        choose.findViewById(R.id.reg_no_label).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请选择添加就诊人的方式", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(AddPatientActivity.class);
        StartApp.top().finish();
        assertEquals(choose, until(ChoosePatientActivity.class));

        // meanwhile the slot's three numbers are booked
        String slot = "DOC04" + today(0) + "A";
        book(patients.get(0), slot, 1);
        book(patients.get(1), slot, 2);
        // A third patient is needed because the slot's three numbers are taken one per patient
        // here.
        book(addPatient("张伟", "350702199001010013"), slot, 3);
        click(choose, "李华");
        click(choose, "3号\n08:40");
        choose.actionButton.performClick();
        until(ChoosePatientActivity.class);
        assertEquals("该时段号源已约满，请选择其他时段", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, choose.waitTimer.getVisibility());
        // On a refused booking no new dialog is opened.
        assertEquals(ask, ShadowDialog.getLatestDialog());

        // five patients (MAX_PATIENTCNT of the init info): no more
        addPatient("赵敏", "350702199202020024");
        // With the two patients of the setup and the one added above, these make five.
        addPatient("孙丽", "350702199303030025");
        choose = choose("DOC06");
        choose.findViewById(R.id.reg_no_label).performClick();
        assertEquals("最多只能添加5个就诊人", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The queue shows only today's bookings, one row per booking, refreshes itself after 30 s and
     * reloads on a pull.
     */
    @Test
    public void queueShowsEachPatientsOwnBookingAndRefreshes() throws Exception {
        StartApp.top().findViewById(R.id.hab_queuing_up).performClick();
        QueuingUpActivity queue = until(QueuingUpActivity.class);
        assertEquals(View.VISIBLE, queue.findViewById(R.id.empty).getVisibility());

        // two patients book today; the screen refreshes itself after 30 s
        String second = book(patients.get(1), "DOC01" + today(0) + "A", 1);
        book(patients.get(0), "DOC03" + today(0) + "A", 2);
        // A booking for tomorrow, which the queue must leave out.
        book(patients.get(0), "DOC03" + today(1) + "A", 3);
        // The screen's refresh is posted on the main looper; moving its clock by 30 s runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        until(QueuingUpActivity.class);
        // queue sorts the rows, so the order on screen does not matter.
        assertEquals("[李华|消化内科|2, 王小雨|心血管内科|1]", queue(queue));
        assertFalse(queue.findViewById(R.id.empty).isShown());

        // one is cancelled elsewhere: a pull shows the other; the rows are redrawn while it loads
        form("/order/appointmentCancel.htm", "regId=" + second);
        ListView rows = ((PullToRefreshListView) queue.findViewById(R.id.list)).getRefreshableView();
        // The adapter is taken before the pull, so the loop below keeps asking it for the last row
        // while the reload shrinks the list from two rows to one.
        ListAdapter shown = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        pull(queue.findViewById(R.id.list), 300);
        // Runs the main looper one task at a time, up to 100 rounds, drawing the last row after
        // each, so a row is drawn at every stage of the reload.
        for (int i = 0; i < 100; i++) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(10);
            }
            shown.getView(shown.getCount() - 1, null, rows);
        }
        until(QueuingUpActivity.class);
        assertEquals("[李华|消化内科|2]", queue(queue));
    }

    /**
     * The registration list loads ten at a time, more on a pull up and anew on a pull down,
     * filters by patient from a menu, and cancels a row after confirmation.
     */
    @Test
    public void myRegistrationsByPatientPulledBothWaysAndCancelled() throws Exception {
        // Eleven bookings for the first patient, one day each, so they do not fit the first page
        // of ten.
        for (int day = 1; day <= 11; day++) {
            book(patients.get(0), "DOC06" + today(day) + "A", 1);
        }
        addPatient("张伟", "350702199001010013");
        HospitalRegListActivity list = registrations();
        assertEquals(10, list.getItemList().size());
        // The list has to be scrolled to its end for a pull up to load the next page.
        list.innerListView.setSelection(10);
        until(HospitalRegListActivity.class);
        // A negative distance drags upward, from 320 down to 20.
        pull(list.findViewById(R.id.reg_list), -300);
        until(HospitalRegListActivity.class);
        assertEquals(11, list.getItemList().size());
        book(patients.get(1), "DOC06" + today(1) + "A", 2);
        list.innerListView.setSelection(0);
        until(HospitalRegListActivity.class);
        pull(list.findViewById(R.id.reg_list), 300);
        until(HospitalRegListActivity.class);
        // The pull down reloads from the start and the new booking shows first, twelve in all.
        assertEquals(12, list.getItemList().size());
        assertEquals("王小雨", list.getItemList().get(0).getPatientName());

        // one patient's, from the menu of names; none for a patient who has booked nothing
        filter(list, "王小雨");
        assertEquals("王小雨", list.patientTab.getText().toString());
        assertEquals(1, list.getItemList().size());
        filter(list, "张伟");
        assertTrue(list.getItemList().isEmpty());
        assertTrue(list.findViewById(R.id.value_empty).isShown());
        assertEquals("暂无挂号记录", ((TextView) list.findViewById(R.id.value_empty)).getText().toString());
        // Back to all patients the list shows its first page again.
        list.allTab.performClick();
        until(HospitalRegListActivity.class);
        assertEquals(10, list.getItemList().size());
        assertFalse(list.findViewById(R.id.value_empty).isShown());

        // cancel, once confirmed
        HospitalRegItemOfList row = (HospitalRegItemOfList) views(list, HospitalRegItemOfList.class).get(0);
        row.findViewById(R.id.btnCancel).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要取消该挂号吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(HospitalRegListActivity.class);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(row.findViewById(R.id.btnCancel).isShown());
        // The cancelled row is the second patient's booking, so the server's orders of that
        // patient are read back to see it changed to state 2.
        assertTrue(form("/order/myOrder.htm", "patientId=" + patients.get(1)).contains("\"state\":2"));
    }

    /**
     * The detail screen cancels a booking after confirmation; when the booking was already
     * cancelled elsewhere, the server's refusal is shown as a toast and the state on screen stays.
     */
    @Test
    public void registrationDetailCancelsWhatTheServerStillAllows() throws Exception {
        String first = book(patients.get(0), "DOC05" + today(0) + "P", 1);
        book(patients.get(1), "DOC05" + today(0) + "P", 2);
        HospitalRegListActivity list = registrations();
        click(list, "王小雨");
        PatientRegDetailActivity detail = until(PatientRegDetailActivity.class);
        assertTrue(texts(detail).containsAll(List.of("黄丽", "骨科", "王小雨", "已预约", "就诊卡号")));
        detail.findViewById(R.id.cancel_button).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要取消该预约吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(PatientRegDetailActivity.class);
        assertTrue(texts(detail).contains("已取消"));
        assertFalse(detail.findViewById(R.id.cancel_button).isShown());
        detail.onBackPressed();
        until(HospitalRegListActivity.class);
        // statuses reads the rows in screen order: the second patient's cancelled booking first.
        assertEquals("[已取消, 已预约]", statuses(list));

        // cancelled from another device meanwhile: the server says so and the state stays
        click(list, "李华");
        detail = until(PatientRegDetailActivity.class);
        // Cancelled on the server after the detail was loaded, so the screen still shows it as
        // booked.
        form("/order/appointmentCancel.htm", "regId=" + first);
        detail.findViewById(R.id.cancel_button).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(PatientRegDetailActivity.class);
        assertEquals("该预约已取消，请勿重复操作", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).contains("已预约"));
    }

    /** My registrations, from the user-profile tab of the main screen. */
    private static HospitalRegListActivity registrations() throws Exception {
        // Taps the third button of the bottom bar, then the registrations item of the tab on show.
        MainActivity main = until(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        until(MainActivity.class);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                f.getView().findViewById(R.id.item_name).performClick();
            }
        }
        return until(HospitalRegListActivity.class);
    }

    private static void filter(HospitalRegListActivity list, String name) throws Exception {
        list.patientTab.performClick();
        click(until(PopupMenuActivity.class), name);
        until(HospitalRegListActivity.class);
    }

    private static String statuses(Activity list) {
        List<String> out = new ArrayList<>();
        for (View row : views(list, HospitalRegItemOfList.class)) {
            out.add(((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        }
        return out.toString();
    }

    /**
     * id as in collect: an Integer view id, a Class, or a text.
     */
    private static List<View> views(Activity activity, Object id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    /**
     * Each queue row as patient, department and queue number joined by a bar; sorted so that the
     * result does not depend on the order of the rows on screen.
     */
    private static String queue(Activity queue) {
        List<View> rows = new ArrayList<>();
        collect(queue.findViewById(R.id.list), QueuingItem.class, rows);
        List<String> out = new ArrayList<>();
        for (View row : rows) {
            out.add(field(row, R.id.tf_patient_name) + "|" + field(row, R.id.tf_dept_name) + "|" + field(row, R.id.tf_queue_no));
        }
        Collections.sort(out);
        return out.toString();
    }

    private static String field(View row, int id) {
        return ((TextField) row.findViewById(id)).getTvValue().getText().toString();
    }

    /** After booking: the notice, then the detail it opens (state, patient, time). */
    private static PatientRegDetailActivity booked(ChoosePatientActivity choose, String notice, String patient, String time) throws Exception {
        until(ChoosePatientActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains(notice));
        dialog.findViewById(R.id.ok_button).performClick();
        PatientRegDetailActivity detail = until(PatientRegDetailActivity.class);
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("刘芳", "儿科", patient, "已预约")));
        assertTrue(texts.toString(), texts.toString().contains(" " + time + ":00"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.cancel_button).getVisibility());
        return detail;
    }

    /** Runs the app until the activity on top is of the class and has its replies (at most 10 s). */
    private static <T extends Activity> T until(Class<T> cls) throws Exception {
        // A first 200 ms, then up to 100 more runs of 100 ms each until the top activity is of the
        // class and, for a NewBaseActivity, reports itself idle.
        StartApp.run(200);
        for (int i = 0; i < 100 && !(cls.isInstance(StartApp.top())
                && (!(StartApp.top() instanceof NewBaseActivity) || ((NewBaseActivity) StartApp.top()).isIdle())); i++) {
            StartApp.run(100);
        }
        return cls.cast(StartApp.top());
    }

    private static void submit(ChoosePatientActivity choose, String toast) {
        choose.actionButton.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the doctor's detail as a doctor list does and taps today's morning slot. */
    private static void openSlot(String doctorId) throws Exception {
        // Only the doctor id is set; the detail screen fetches the rest with it.
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDoctorId(doctorId);
        StartApp.top().startActivity(new Intent(StartApp.top(), DoctorDetailActivity.class)
                .putExtra(DoctorDetailActivity.doctorInfoKey, doctor).putExtra(DoctorDetailActivity.parentTypeKey, 4));
        Activity detail = until(DoctorDetailActivity.class);
        List<View> mornings = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), R.id.tv_morning, mornings);
        // The first morning view of the doctor's schedule is the one taken.
        mornings.get(0).performClick();
        until(OrderNoteActivity.class);
    }

    /** The slot's choose-patient screen, past the confirmed notice. */
    private static ChoosePatientActivity choose(String doctorId) throws Exception {
        openSlot(doctorId);
        StartApp.top().findViewById(R.id.confirmButton).performClick();
        return until(ChoosePatientActivity.class);
    }

    private String addPatient(String name, String idCard) throws Exception {
        // The name is URL-encoded because the query is sent as it is built; the reply's patientId
        // is taken out whether it is quoted or not.
        String reply = form("/patient/checkPatient.htm", "patientName=" + URLEncoder.encode(name, "UTF-8") + "&mobile=" + mobile + "&idCard=" + idCard);
        String id = reply.replaceAll(".*\"patientId\":\"?(\\d+).*", "$1");
        // Adding the checked patient needs the SMS code the server sent to the user's mobile; the
        // reply has to carry "0000".
        assertTrue(form("/patient/addPatient.htm", "patientId=" + id + "&checkCode=" + server.smsCode(mobile)).contains("\"0000\""));
        return id;
    }

    /** Books the number of the slot for the patient, as another device of the user would; returns the registration id. */
    private static String book(String patientId, String slot, int number) {
        // Goes past the app's screens, so the screens under test learn of this booking only when
        // they reload.
        String reply = form("/booking.htm", "patientId=" + patientId + "&resourceId=" + slot + "&resourceNumber=" + number);
        assertTrue(reply, reply.contains("\"0000\""));
        return reply.replaceAll(".*\"regId\":\"?(\\d+).*", "$1");
    }

    private static String today(int plusDays) {
        // Eight digits, year, month and day, the date part of a slot id.
        return LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Drags the view down by dy pixels (up if negative), as a finger would, and lets it go. */
    private static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // Upward drags start low enough that the finger ends at y 20.
        int y0 = dy > 0 ? 20 : 20 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 15; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, y0 + dy * i / 15, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, y0 + dy, 0));
    }

    /**
     * Finds the first TextView whose text equals the given one exactly and taps it or the nearest
     * parent that has a click listener, as rows handle taps on the row.
     */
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

    /**
     * Only views on show count, so hidden labels of a screen do not appear in the list.
     */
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

    /** The views of the id or class, or the TextViews (with the text, if one is given) when id is a String or null. */
    private static void collect(View view, Object id, List<View> out) {
        // A view that matches is added and its children are not searched; with a text or null only
        // TextViews can match, which texts relies on for its cast.
        if (id instanceof Integer ? view.getId() == (Integer) id : id instanceof Class ? ((Class<?>) id).isInstance(view)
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
}
