/*
 * Exercises the patient screens of a logged-in user under Robolectric against the shared stub
 * server. Before each test a new mobile is registered and logged in, MainActivity is started and
 * the config screen is run, so each test begins with its own user and no patients. Tests add
 * patients through the screens or seed them with addOnServer. They move between screens with next,
 * which starts the activity the current one asked for, and returnTo, which hands a finished
 * screen's result back to its caller; Robolectric only records such starts and does not run them.
 * Screens are checked through text, which joins the visible texts of a view tree with "|".
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.my.androidlib.net.RequestData;
import com.my.androidlib.net.newobj.NewSimpleHttpRequest;
import com.valdania.dap.metadata.ScheduleItem;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.fragment.MainTabsTest;
import com.valdania.genuserclient_np.api.request.PatientRegisterRequest;
import com.valdania.genuserclient_np.api.request.VerifyPatientRequest;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.valdania.utilities.activity.SelectMemberActivity;
import com.valdania.utilities.view.FamilyMemberView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The patients of a logged-in user: list and pickers, add, detail and edit, bind card, reminder. */
@RunWith(RobolectricTestRunner.class)
public class PatientsTest {

    /**
     * One stub server instance serves all the tests; they read its URL and the SMS codes it
     * issued.
     */
    private static StubServer server;
    /**
     * Counts the users registered so far. It is static, so it outlives each test and every test
     * gets a different mobile.
     */
    private static int users;
    /**
     * The current test's MainActivity, kept so the helpers can tap its bottom bar and read the
     * activities it starts.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Before
    public void logIn() throws Exception {
        AppHost.bindServices();
        // The pre-increment makes the first mobile 13712340001 and the next 13712340002. A new
        // user per test keeps one test's patients out of the next.
        String mobile = String.valueOf(13712340000L + ++users);
        MainTabsTest.register(mobile);
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent().putExtra(LoginActivity.ACT_TYPE_EXTRA, 7)).get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
        login.findViewById(R.id.button_login).performClick();
        AppHost.idle(500);
        // A failed log-in stops the test here rather than on a later screen.
        assertTrue(SessionManager.loggedIn);
        main = AppHost.start(MainActivity.class, new Intent()).get();
        AppHost.start(IniConfigActivity.class, new Intent());   // the server's config, as at every start
        AppHost.idle(300);
    }

    @Test
    public void addsOnePatientByIdCardAndOneByCardNumber() throws Exception {
        PatientListActivity list = mineList();
        // A freshly registered user has no patients, so the list shows its empty text.
        assertEquals("您还没有添加就诊人，请先添加", text(list.findViewById(R.id.empty)));

        list.findViewById(R.id.btn_add_patient).performClick();
        // The negative button of the choice dialog leads straight to the add screen by ID card.
        // The positive button, used below, goes through the card type screen first.
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        AddPatientActivity add = (AddPatientActivity) next(list);
        // Only the input view's label is checked: the part of its joined texts before the first
        // "|".
        assertEquals("身份证号", text(add.findViewById(R.id.id_no_input)).split("\\|")[0]);
        assertEquals("最多18位", text(add.findViewById(R.id.tv_id_no_tip)));
        addPatient(add, "李华", "350702198005120011", "1380000000");
        // The phone has only 10 digits. addPatient sees no "code sent" toast and returns without
        // submitting, so the same screen takes the next try.
        assertEquals("你输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        addPatient(add, "李华", "350702198005120011", "13800000001");
        returnTo(list, add);
        // The list masks the phone to 138****0001 and the card number to NP**001.
        assertEquals("李华|138****0001|卡类型|就诊卡|卡号|NP**001", text(list.findViewById(R.id.lv_patient)));
        // The limit is 5 and one patient is added, so 4 remain.
        assertEquals("还可添加4个就诊人", text(list.findViewById(R.id.tv_patient_remainder)));

        list.findViewById(R.id.btn_add_patient).performClick();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        ChooseCardTypeActivity choose = (ChooseCardTypeActivity) next(list);
        assertEquals("卡类型", text(choose.findViewById(R.id.tv_title)));
        choose.findViewById(R.id.tv_reg_card).performClick();
        add = (AddPatientActivity) next(choose);
        assertEquals("就诊卡号", text(add.findViewById(R.id.id_no_input)).split("\\|")[0]);
        addPatient(add, "王小雨", "NP10009", "13800000002");
        // The stub server knows no card NP10009, so no code is sent and addPatient does not
        // submit.
        assertEquals("未查询到该就诊人的就诊卡", ShadowToast.getTextOfLatestToast());
        addPatient(add, "王小雨", "NP10002", "13800000002");
        // Results go back in the reverse order of the starts: the add screen's result to the card
        // type screen, then that screen's result to the list.
        returnTo(choose, add);
        returnTo(list, choose);
        assertEquals("李华|138****0001|卡类型|就诊卡|卡号|NP**001|王小雨|138****0002|卡类型|就诊卡|卡号|NP**002",
                text(list.findViewById(R.id.lv_patient)));
    }

    @Test
    public void listKeepsTheLimitDeletesOnLongPressAndPicksForTheHomeTiles() throws Exception {
        // Five patients are seeded, filling the limit of 5, so none can be added.
        addOnServer("李华", "350702198005120011", "13800000001");
        for (int i = 1; i <= 4; i++) {
            // The ID numbers end in the loop index (110101199003071231 to ...1234), and so do the
            // phones (13900000001 to 13900000004).
            addOnServer("张伟" + i, "11010119900307123" + i, "1390000000" + i);
        }
        PatientListActivity list = mineList();
        assertEquals("还可添加0个就诊人", text(list.findViewById(R.id.tv_patient_remainder)));
        list.findViewById(R.id.btn_add_patient).performClick();
        assertEquals("最多只能添加5个就诊人", ShadowToast.getTextOfLatestToast());
        ListView rows = list.findViewById(R.id.lv_patient);
        // Row 1 is 张伟1, the second patient seeded. A long press asks for confirmation before
        // deleting.
        rows.getChildAt(1).performLongClick();
        assertEquals("确定要删除就诊人张伟1吗？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        // The adapter loses the deleted row at once, and the remainder goes up from 0 to 1.
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("还可添加1个就诊人", text(list.findViewById(R.id.tv_patient_remainder)));
        // A list opened anew also shows 4, so the delete reached the server and was not only
        // local.
        assertEquals(4, mineList().<ListView>findViewById(R.id.lv_patient).getAdapter().getCount());

        // the home tiles 预存充值, 费用查询 and 我的病历 pick a patient for their screens
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        AppHost.idle(300);
        // tiles and screens are parallel arrays: tile i must lead to screen i once a patient is
        // picked.
        int[] tiles = {R.id.hab_cash_recharge, R.id.hab_cost_query, R.id.item_patients};
        Class<?>[] screens = {AccountActivity.class, CostQueryActivity.class, MyCloudActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            PatientListActivity picker = (PatientListActivity) next(main);
            assertEquals("选择就诊人", text(picker.findViewById(R.id.tv_title)));
            if (i == 0) {   // a patient without a card has no account
                // Row 1 is 张伟1, seeded with an ID card only. The picker refuses it with a toast
                // and stays open for the next tap.
                picker.<ListView>findViewById(R.id.lv_patient).getChildAt(1).performClick();
                assertEquals("该就诊人未绑定就诊卡，请先完善就诊人信息", ShadowToast.getTextOfLatestToast());
            }
            picker.<ListView>findViewById(R.id.lv_patient).getChildAt(0).performClick();
            // The picker returns the picked PatientInfo under "patientInfo"; row 0 is 李华.
            assertEquals("李华", shadowOf(picker).getResultIntent().<PatientInfo>getParcelableExtra("patientInfo").getName());
            returnTo(main, picker);
            // MainActivity starts the tile's screen only once the picker's result has been handed
            // back.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void detailShowsCardAndBalancesAndEditsThePhoneWithItsCode() throws Exception {
        addOnServer("李华", "350702198005120011", "13800000001");
        PatientListActivity list = mineList();
        list.<ListView>findViewById(R.id.lv_patient).getChildAt(0).performClick();
        PatientInfoActivity info = (PatientInfoActivity) next(list);
        // The ID number is masked down to its first 4 and last 4 characters.
        assertEquals("姓名|李华|身份证号|3507**********0011|卡类型|就诊卡|卡号|NP**001", text(info.findViewById(R.id.card_info)));
        assertEquals("预交金|120.00元", text(info.findViewById(R.id.layout_prepaid)));
        assertEquals("充值|0.00元", text(info.findViewById(R.id.layout_recharge)));   // in hospital this year

        // The right button is tapped before the rows are used for editing. After a save it reads
        // 编辑 again, as asserted below.
        info.findViewById(R.id.mine_right_text).performClick();
        info.findViewById(R.id.ic_reminder).performClick();
        ReminderActivity reminder = (ReminderActivity) next(info);
        reminder.findViewById(R.id.close).performClick();
        assertTrue(reminder.isFinishing());

        info.findViewById(R.id.phone_layout).performClick();
        // A 10-digit phone is refused before a code is sent.
        type(info, R.id.input_phone, "1380000009");
        info.findViewById(R.id.btn_send).performClick();
        assertEquals("你输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(info, R.id.input_phone, "13800000009");
        info.findViewById(R.id.btn_send).performClick();
        AppHost.idle(500);
        // The code the stub server issued for the new phone, typed in as the user would.
        type(info, R.id.input_check_code, server.smsCode("13800000009"));
        info.findViewById(R.id.mine_right_text).performClick();
        // The longer idle covers both the save and the reload of the detail.
        AppHost.idle(800);
        assertEquals("手机号|138****0009", text(info.findViewById(R.id.phone_layout)));
        assertEquals("编辑", text(info.findViewById(R.id.mine_right_text)));
        // Back sets the screen's result. returnTo hands it to the list, which then shows the new
        // phone.
        info.onBackPressed();
        returnTo(list, info);
        assertEquals("李华|138****0009|卡类型|就诊卡|卡号|NP**001", text(list.findViewById(R.id.lv_patient)));
    }

    @Test
    public void bindsACardToAPatientWithoutOne() throws Exception {
        // The patient is seeded with an ID card only, so there is no card to show.
        addOnServer("张伟", "110101199003071234", "13900000001");
        PatientListActivity list = mineList();
        list.<ListView>findViewById(R.id.lv_patient).getChildAt(0).performClick();
        PatientInfoActivity info = (PatientInfoActivity) next(list);
        // Without a card, the card and prepaid rows are hidden and the right button offers binding
        // instead of editing.
        assertEquals(View.GONE, info.findViewById(R.id.card_info).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.layout_prepaid).getVisibility());
        assertEquals("绑定就诊人", text(info.findViewById(R.id.mine_right_text)));

        info.findViewById(R.id.mine_right_text).performClick();
        ChooseCardTypeActivity choose = (ChooseCardTypeActivity) next(info);
        choose.findViewById(R.id.tv_reg_card).performClick();
        AddCardActivity addCard = (AddCardActivity) next(choose);
        assertEquals("卡类型|就诊卡", text(addCard.findViewById(R.id.card_type_input)));
        // rebuilt from its saved state, as after the process was stopped in the background
        Bundle state = new Bundle();
        // Saves the state the way the system does before stopping a process, then builds a new
        // AddCardActivity from the same intent and that bundle. The chosen card type must survive
        // the rebuild.
        new Instrumentation().callActivityOnSaveInstanceState(addCard, state);
        addCard = Robolectric.buildActivity(AddCardActivity.class, addCard.getIntent()).setup(state).get();
        AppHost.idle(500);
        assertEquals("卡类型|就诊卡", text(addCard.findViewById(R.id.card_type_input)));
        addCard.findViewById(R.id.submitButton).performClick();
        // An empty card number is refused before any request is made.
        assertEquals("请输入有效的卡号", ShadowToast.getTextOfLatestToast());
        // A lowercase number with a hyphen passes the screen's check.
        type(addCard, R.id.card_id_input, "np-20001");
        addCard.findViewById(R.id.submitButton).performClick();
        AppHost.idle(500);
        assertTrue(addCard.isFinishing());
        // The result is handed back along the chain: add card to the card type screen, then the
        // card type screen to the detail.
        returnTo(choose, addCard);
        returnTo(info, choose);
        assertEquals("姓名|张伟|身份证号|1101**********1234|卡类型|就诊卡|卡号|NP**001", text(info.findViewById(R.id.card_info)));
        assertEquals("编辑", text(info.findViewById(R.id.mine_right_text)));
    }

    @Test
    public void utilitiesListAndMemberPickerReturnThePickedPatient() throws Exception {
        // The utilities module's picker is opened before any patient exists, so it shows its empty
        // text.
        SelectMemberActivity members = AppHost.start(SelectMemberActivity.class, new Intent()).get();
        AppHost.idle(500);
        assertEquals("暂无就诊人", text(members.findViewById(R.id.tv_empty)));

        addOnServer("李华", "350702198005120011", "13800000001");
        addOnServer("张伟", "110101199003071234", "13900000001");
        com.valdania.utilities.activity.PatientListActivity patients = AppHost.start(com.valdania.utilities.activity.PatientListActivity.class, new Intent()).get();
        AppHost.idle(500);
        // The list is a pull-to-refresh view. Its inner ListView holds header rows first, so the
        // patient rows come after them.
        ListView rows = (ListView) ((AppBaseListView<?>) patients.findViewById(R.id.lv_result_list)).getInnerListView().getRefreshableView();
        View row = rows.getChildAt(2);   // past the pull-down header
        assertTrue(text(row).startsWith("张伟|男|"));
        // performItemClick calls the item listener the way a tap would, using the row's adapter
        // position.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        // The utilities screens return the dap PatientInfo type, not the app's own PatientInfo.
        assertEquals("张伟", shadowOf(patients).getResultIntent().<com.valdania.dap.metadata.PatientInfo>getParcelableExtra(
                com.valdania.utilities.activity.PatientListActivity.patientInfoExtraKey).getName());

        // Given EXTRA_PATIENT_NAME, the picker marks that patient as checked; 张伟 is the second
        // member.
        members = AppHost.start(SelectMemberActivity.class, new Intent()
                .putExtra(SelectMemberActivity.EXTRA_PATIENT_NAME, "张伟")).get();
        AppHost.idle(500);
        ViewGroup grid = members.findViewById(R.id.grid_mypatient);
        assertTrue(((FamilyMemberView) grid.getChildAt(1)).getPatientInfo().isChecked());
        // Tapping the first member returns 李华 at once as the result.
        grid.getChildAt(0).performClick();
        assertEquals("李华", shadowOf(members).getResultIntent().<com.valdania.dap.metadata.PatientInfo>getParcelableExtra(
                SelectMemberActivity.EXTRA_PATIENT_INFO).getName());
    }

    @Test
    public void bookingsAddRowAddsAPatientToItsPicker() throws Exception {
        addOnServer("李华", "350702198005120011", "13800000001");
        // Reads a bookable slot from the stub server's schedule for DOC06. (?s) lets "." cross
        // line ends, and the reluctant ".*?" keeps the first resourceId in the reply; the whole
        // reply is then replaced by that id.
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(server.url() + "/doctorSchedule.htm?docId=DOC06");
        ScheduleItem slot = new ScheduleItem();
        slot.setResourceId(http.get(null, null).getContent().replaceAll("(?s).*?\"resourceId\":\"([^\"]+)\".*", "$1"));
        // The booking screen receives the slot as an extra, just as the doctor detail screen would
        // pass it.
        ChoosePatientActivity booking = AppHost.start(ChoosePatientActivity.class, new Intent().putExtra(DoctorDetailActivity.infoKey, slot)).get();
        AppHost.idle(500);
        booking.findViewById(R.id.reg_no_label).performClick();
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        AddPatientActivity add = (AddPatientActivity) next(booking);
        // An empty name is refused with its own toast, so no code is sent.
        addPatient(add, "", "350702201503080026", "13800000002");
        assertEquals("就诊人姓名不能为空", ShadowToast.getTextOfLatestToast());
        addPatient(add, "王小雨", "350702201503080026", "13800000002");
        returnTo(booking, add);
        // The booking picker lists the seeded patient first and then the one just added.
        assertEquals("李华|王小雨", text(booking.findViewById(R.id.patient_list)));
    }

    @Test
    public void detailChangesTheCardNumberButNotToAnotherPatientsCard() throws Exception {
        addOnServer("李华", "350702198005120011", "13800000001");
        addOnServer("王小雨", "350702201503080026", "13800000002");
        PatientListActivity list = mineList();
        list.<ListView>findViewById(R.id.lv_patient).getChildAt(0).performClick();
        PatientInfoActivity info = (PatientInfoActivity) next(list);
        info.findViewById(R.id.mine_right_text).performClick();
        // Entering edit mode and saving with nothing changed is refused with a toast.
        info.findViewById(R.id.mine_right_text).performClick();
        assertEquals("信息未修改", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.input_card_no).performClick();
        // NP10002 is refused because it is bound to another patient; NP10003, below, is accepted
        // and shown masked.
        type(info, R.id.input_card_no, "NP10002");
        info.findViewById(R.id.mine_right_text).performClick();
        AppHost.idle(500);
        assertEquals("该卡已绑定其他就诊人", ShadowToast.getTextOfLatestToast());
        type(info, R.id.input_card_no, "NP10003");
        info.findViewById(R.id.mine_right_text).performClick();
        AppHost.idle(800);
        assertEquals("姓名|李华|身份证号|3507**********0011|卡类型|就诊卡|卡号|NP**003", text(info.findViewById(R.id.card_info)));
        assertEquals("编辑", text(info.findViewById(R.id.mine_right_text)));
    }

    // ------------------------------------------------------------------ helpers

    /** Types the form and sends the code; with a code sent, types it and confirms. */
    private void addPatient(AddPatientActivity add, String name, String idNo, String phone) throws InterruptedException {
        // Fills all three fields, taps send, and idles so the code request is answered.
        type(add, R.id.name_input, name);
        type(add, R.id.id_no_input, idNo);
        type(add, R.id.mobile_input, phone);
        add.findViewById(R.id.btn_send).performClick();
        AppHost.idle(500);
        // The helper submits only when the toast says the code went to this phone. Any other toast
        // leaves the screen open, so the same helper also tests refused input.
        if (("验证码已发送至" + phone).equals(ShadowToast.getTextOfLatestToast())) {
            type(add, R.id.input_check_code, server.smsCode(phone));
            add.findViewById(R.id.submitButton).performClick();
            AppHost.idle(500);
            // A successful submit finishes the screen, so returnTo can then hand its result back.
            assertTrue(add.isFinishing());
        }
    }

    /** A patient added through the server's requests, as the add screen sends them. */
    private static void addOnServer(String name, String idCard, String phone) {
        // checkPatient answers with the new patientId, which the regex cuts out of the JSON. The
        // stub server then holds an SMS code for the phone, and addPatient confirms with the id
        // and that code.
        PatientRegisterRequest check = new PatientRegisterRequest();
        check.setPatientName(name);
        check.setMobile(phone);
        check.setIdCard(idCard);
        VerifyPatientRequest verify = new VerifyPatientRequest();
        verify.setPatientId(post("/patient/checkPatient.htm", check).replaceAll(".*\"patientId\":\"([^\"]*)\".*", "$1"));
        verify.setCheckCode(server.smsCode(phone));
        post("/patient/addPatient.htm", verify);
    }

    /**
     * Taps the fourth bottom tab, then the patient list item on the fragment that is shown, and
     * starts the list activity it asked for.
     */
    private PatientListActivity mineList() throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        AppHost.idle(300);
        // Fragments of the other tabs stay attached but hidden, so only the visible one has its
        // item tapped.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                f.getView().findViewById(R.id.item_pt_list).performClick();
            }
        }
        return (PatientListActivity) next(main);
    }

    /**
     * InputView wraps the actual EditText, which getEditView returns.
     */
    private static void type(Activity activity, int id, String text) {
        ((InputView) activity.findViewById(id)).getEditView().setText(text);
    }

    /**
     * Taps a button of the latest dialog, given as one of AlertDialog's BUTTON_ constants, and
     * idles briefly so the tap's work can run.
     */
    private static void dialogButton(int which) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppHost.idle(100);
    }

    /** Hands the callee's result back to the caller that started it for a result. */
    private static void returnTo(Activity caller, Activity callee) throws InterruptedException {
        // Skips the caller's other starts-for-result until it reaches the one for the callee's
        // class. If the caller never started it, the queue runs out,
        // getNextStartedActivityForResult returns null, and the test fails with a
        // NullPointerException.
        Intent asked;
        do {
            asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        } while (!asked.getComponent().getClassName().equals(callee.getClass().getName()));
        // receiveResult calls the caller's onActivityResult with the callee's result code and
        // intent.
        shadowOf(caller).receiveResult(asked, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppHost.idle(500);
    }

    /** The next activity started, past the start screen MainActivity opens, started in turn. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // MainActivity also starts StartActivity, which is skipped here. The next activity is
        // started from its recorded intent, so its extras reach it.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent().getClassName().equals(StartActivity.class.getName()));
        Activity started = AppHost.start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
        AppHost.idle(500);
        return started;
    }

    /** The shown texts of the view and its children, joined by "|". */
    private static String text(View view) {
        // Every entry is written with a leading "|", so the first character is dropped; an empty
        // tree gives "".
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.length() == 0 ? "" : out.substring(1);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text counts as a single entry, and so do its subclasses such as Button
        // and EditText, so typed text shows up too. A TextView with empty text adds nothing. Only
        // ViewGroups are walked further, so two labels give "A|B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('|').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Posts a request's form data through the client library and fails the test unless the reply
     * contains "0000".
     */
    private static String post(String path, RequestData data) {
        NewSimpleHttpRequest http = new NewSimpleHttpRequest();
        http.setRequestUrl(server.url() + path);
        String reply = http.post(data.buildRequestData(), null).getContent();
        assertTrue(reply, reply.contains("\"0000\""));
        return reply;
    }
}
