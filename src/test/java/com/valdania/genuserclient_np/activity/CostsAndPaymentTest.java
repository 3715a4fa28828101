/*
 * Robolectric tests that drive the app's cost, account, recharge and payment screens against a
 * local stub server. The class setup registers one user over raw HTTP. Before each test the app
 * starts logged in as that user, and the first run also adds three patients, with a static flag so
 * this is not repeated. Tests then click through screens with text-based helpers (pick, tap,
 * shown) and advance time with StartApp.run. Some state is set on the server directly: order()
 * places recharge orders, and server.markPaid flips an order to paid so the app's polling can
 * reach a result screen.
 */
package com.valdania.genuserclient_np.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.pay.cashier.PayManager;

import com.my.androidlib.utility.MD5Util;
import com.my.androidlib.widget.InputView;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.fragment.MainTabsTest;
import com.my.androidlib.widget.CustomDatePicker;
import com.fenbetor.taltalio.activity.TaltalioActivity;
import com.fenbetor.ylzpayment.sdk.bank.activity.BankInfoActivity;
import com.taltalio.paysdk.activity.CashierActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/**
 * Costs and payment of a logged-in user with patients, from the home tiles and the user-profile
 * tab: cost query and list, balance, recharge through the cashier (a billing stand-in: unpaid),
 * polling to timeout or, for an order a test marks paid, to the result; records and detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CostsAndPaymentTest {
    /**
     * Registration sends the lowercase MD5 hex of PASSWORD, while startLoggedIn saves the plain
     * text to the user prefs the app logs in from.
     */
    private static final String MOBILE = "13933330001", PASSWORD = "abc12345";
    /**
     * The single stub server from AppServer.get(); tests read captcha and SMS codes, its base URL
     * and paid-order state from it.
     */
    private static StubServer server;
    /**
     * Static, so the patients are added by the first startLoggedIn of the class run only; later
     * tests find them already on the server.
     */
    private static boolean patientsAdded;
    private Activity home;

    /**
     * The three calls must run in this order, because each one uses a code the server issued in
     * the step before: the captcha for MOBILE, then the SMS code.
     */
    @BeforeClass
    public static void registerUser() throws Exception {
        server = AppServer.get();
        call("/sys/getCheckCode.htm?mobile=" + MOBILE + "&type=16", null);
        call("/sendSmsCode.htm", "mobile=" + MOBILE + "&use=16&userType=1&checkCode=" + server.captcha(MOBILE));
        call("/userRegister.htm", "userMobile=" + MOBILE + "&userType=1&loginPwd=" + MD5Util.getMD5(PASSWORD).toLowerCase()
                + "&verifyCode=" + server.smsCode(MOBILE));
    }

    /** Starts the app with the user's saved log-in; the first time, adds the user's patients. */
    @Before
    public void startLoggedIn() throws Exception {
        AppHost.bindServices();
        SessionManager.userPrefs.setUserName(MOBILE);
        SessionManager.userPrefs.setPassword(PASSWORD);
        // follow gives the launch 2500 ms; home can still be null or not yet the main screen when
        // it returns.
        home = StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
        // Retries in 500 ms steps, at most 20 of them (10 s more), until home shows the cost-query
        // tile. If it never appears, the findViewById calls in the tests fail.
        for (int wait = 0; wait < 20 && (home == null || home.findViewById(R.id.hab_cost_query) == null); wait++) {
            home = StartApp.run(500);   // a first start on a busy machine takes longer
        }
        // Runs after login because addPatient sends the token held in ServerConfig.
        if (!patientsAdded) {
            addPatient("李华", "13800000001", "350702198005120011");
            addPatient("王小雨", "13800000002", "350702201503080026");
            addPatient("赵一", "13800000009", "110101199001010012");   // not known to the hospital: no card
            patientsAdded = true;
        }
    }

    /**
     * Checks that the card-less third patient gets a toast, that 李华's two outpatient fees are
     * listed newest first, and that the first row opens the detail page with the expected query
     * string.
     */
    @Test
    public void outpatientCostsOfAPatientWithACardOpenTheirDetailPage() throws Exception {
        Activity query = pick(R.id.hab_cost_query, "赵一");
        assertTrue(query instanceof CostQueryActivity);
        query.findViewById(R.id.query_button).performClick();
        assertEquals("该就诊人未绑定就诊卡", ShadowToast.getTextOfLatestToast());

        // the patient row picks another patient
        query.findViewById(R.id.patient_label).performClick();
        // The patient list opens as a new activity, so the tap goes to the top screen and not to
        // query.
        tap(StartApp.run(1000), "李华");
        StartApp.run(300);
        query.findViewById(R.id.query_button).performClick();
        Activity list = StartApp.run(1000);
        String texts = shown();
        // shown() joins all texts without separators, so one contains check fixes both rows and
        // their order: the fee of 3 days ago comes before the fee of 5 days ago.
        assertTrue(texts, texts.contains("门诊费用明细患者姓名：李华门诊号：H0001费用日期：" + day(-3) + "费用合计：156.00元患者姓名：李华门诊号：H0001费用日期："
                + day(-5) + "费用合计：380.00元"));

        Intent page = openRow(list);
        // feeNum is the first row's ISO date with its hyphens removed (eight digits), and payFee
        // keeps two decimals.
        assertEquals(server.url() + "/costsquery#/outpatient-service?tokenId=" + ServerConfig.getToken()
                + "&inPatientHosId=H0001&patientName=李华&feeNum=" + day(-3).replace("-", "") + "&payFee=156.00",
                page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    /**
     * With the default dates there is no stay, so a toast appears. Moving the start date to 40
     * days ago takes in the stay of 34 to 28 days ago. That stay's first fee date becomes the
     * detail page's startDate, and the page must open in landscape.
     */
    @Test
    public void inpatientCostsNeedAStayInTheChosenDates() throws Exception {
        Activity query = pick(R.id.hab_cost_query, "李华");
        ((RadioButton) query.findViewById(R.id.query_inpatient_radio)).setChecked(true);
        query.findViewById(R.id.query_button).performClick();
        StartApp.run(1000);
        assertEquals("该就诊人暂无住院记录", ShadowToast.getTextOfLatestToast());
        // Closes the screen the empty query left on top, so the query screen is in front again
        // before the date is changed.
        StartApp.top().finish();
        StartApp.run(300);

        // from 40 days ago: the stay of 34 to 28 days ago and its two fees
        query.findViewById(R.id.start_date_label).performClick();
        Activity picker = StartApp.run(500);
        ((CustomDatePicker) picker.findViewById(R.id.datePicker)).setSelectedDate(day(-40), true);
        StartApp.run(500);
        picker.findViewById(R.id.confirmButton).performClick();
        StartApp.run(300);
        query.findViewById(R.id.query_button).performClick();
        Activity list = StartApp.run(1500);
        String texts = shown();
        assertTrue(texts, texts.contains("住院费用明细患者姓名：李华住院号：1费用日期：" + day(-33) + "本次缴费：1278.00元"));
        assertTrue(texts, texts.contains("费用日期：" + day(-30) + "本次缴费：555.00元"));

        Intent page = openRow(list);
        assertTrue(page.getStringExtra(WebViewActivity.EXTRA_URL).startsWith(server.url() + "/costsquery#/inhospital?tokenId="
                + ServerConfig.getToken() + "&startDate=" + day(-33).replace("-", "")));
        // The intent peeked by openRow is still queued, so this run is when the web page actually
        // starts.
        Activity web = StartApp.run(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
    }

    /**
     * Checks 王小雨's account screen: card balance 58.50 and deposit 0.00. The deposit entry opens
     * the recharge screen with type extra 1 and refuses to submit. The header's right text opens
     * the records with their filter bar hidden.
     */
    @Test
    public void accountShowsBalancesAndOpensRechargeAndRecords() throws Exception {
        Activity account = pick(R.id.hab_cash_recharge, "王小雨");
        assertTrue(shown(), shown().contains("我的账户充值记录王小雨"));
        assertTrue(shown().contains("就诊卡余额58.50元住院押金余额0.00元"));

        // a deposit needs a stay in hospital, which this patient has not had
        account.findViewById(R.id.hospitalLayout).performClick();
        Activity deposit = StartApp.run(500);
        assertEquals(1, deposit.getIntent().getIntExtra(PrepaidRechargeActivity.TYPE_EXTRA, -1));
        amount(deposit, "200");
        assertEquals("就诊人姓名不能为空", ShadowToast.getTextOfLatestToast());
        deposit.finish();
        StartApp.run(300);

        account.findViewById(R.id.tv_right_text).performClick();
        Activity records = StartApp.run(800);
        assertTrue(records instanceof RechargeListActivity);
        assertEquals(View.GONE, records.findViewById(R.id.filterBar).getVisibility());
    }

    /**
     * Covers the amount checks (empty, above the 5000.0 maximum, below the 1.0 minimum), then a
     * 300 preset paid through the cashier and left unpaid. Polling then runs until the timeout
     * dialog appears, and its button leads to the records.
     */
    @Test
    public void anUnpaidRechargeEndsInTheTimeoutNoticeAndIsInTheRecords() throws Exception {
        PrepaidRechargeActivity recharge = prepaid();
        amount(recharge, "");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        amount(recharge, "6000");
        assertEquals("您的最大充值金额不能超过5000.0元", ShadowToast.getTextOfLatestToast());
        amount(recharge, "0.5");
        assertEquals("您的最小充值金额不能小于1.0元", ShadowToast.getTextOfLatestToast());

        recharge.findViewById(R.id.button_prepaid_300).performClick();
        recharge.findViewById(R.id.button_pay_submit).performClick();
        Activity cashier = StartApp.run(1500);
        assertTrue(cashier instanceof CashierActivity);
        assertTrue(shown(), shown().contains("南平市第一医院300.00选择支付方式微信支付支付宝支付龙支付确认支付"));
        tap(cashier, "龙支付");
        cashier.findViewById(com.taltalio.paysdk.R.id.btn_submit).performClick();
        StartApp.run(1500);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // While the order is polled, the loader shows and submit stays disabled, so a second order
        // cannot be placed.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.charge_timer_loader).getVisibility());
        assertTrue(!recharge.findViewById(R.id.button_pay_submit).isEnabled());

        // the polling thread's first query, then the test stands in for the clock's next 55 seconds
        StartApp.run(4000);
        // The messages go straight to the activity's handler, so the test needs no real wait; the
        // dialog is looked for only after all eleven.
        for (int tick = 0; tick < 11; tick++) {
            recharge.messageHandler.sendEmptyMessage(0);
        }
        StartApp.run(300);
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown(), shown().contains("支付结果查询超时，请稍后在充值记录中查看。如有疑问请联系：0599-8821234"));
        // The positive button opens the records, which must list this patient's outpatient prepay
        // of 300.0.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity records = StartApp.run(1000);
        assertTrue(records instanceof RechargeListActivity);
        assertTrue(shown(), shown().contains("李华（门诊预存）"));
        assertTrue(shown().contains("300.0元"));
    }

    /**
     * An amount of 1.17 must reach the cashier as 1.17 and not rounded to whole yuan.
     */
    @Test
    public void aRechargeWithFenIsOrderedToTheFen() throws Exception {
        PrepaidRechargeActivity recharge = prepaid();
        amount(recharge, "1.17");
        assertTrue(StartApp.run(1500) instanceof CashierActivity);
        assertTrue(shown(), shown().contains("南平市第一医院1.17选择支付方式"));
        // closing both screens stops the recharge's polling thread
        StartApp.top().finish();
        recharge.finish();
        StartApp.run(300);
    }

    /**
     * Waits 1000 ms for the order to be placed and its number stored in
     * AppConfig2.rechargeOrderNo, then marks it paid. The 5500 ms that follow give polling time to
     * see the paid state and open the result.
     */
    @Test
    public void aPaidRechargeReachesTheResultAndItsDetail() throws Exception {
        PrepaidRechargeActivity recharge = prepaid();
        recharge.findViewById(R.id.button_prepaid_100).performClick();
        recharge.findViewById(R.id.button_pay_submit).performClick();
        StartApp.run(1000);
        server.markPaid(AppConfig2.rechargeOrderNo);
        Activity result = StartApp.run(5500);
        assertTrue(result instanceof RechargeResultActivity);
        String texts = shown();
        assertTrue(texts, texts.contains("您已成功充值100.0元"));
        // The balance is matched by pattern, with any digits and two decimals, rather than as a
        // fixed number.
        assertTrue(texts, texts.matches("(?s).*当前余额：\\d+\\.\\d\\d元查看充值记录.*"));

        result.findViewById(R.id.recharge_tab).performClick();
        StartApp.run(1000);
        texts = shown();
        assertTrue(texts, texts.contains("就诊人李华订单状态充值成功"));
        // The detail's date must be today, as day(0) gives it.
        assertTrue(texts, texts.contains("充值类型门诊预存充值金额100.0元充值日期" + day(0)));
        assertTrue(texts, texts.contains("订单号" + AppConfig2.rechargeOrderNo));
    }

    /**
     * order("王小雨", 5000) places a 50.0 yuan order that stays unpaid. The records are reached from
     * the third bottom-bar tab, filtered to that patient, and the row opens a detail showing it as
     * pending.
     */
    @Test
    public void recordsOfAllOrOnePatientOpenTheirDetail() throws Exception {
        order("王小雨", 5000);
        MainActivity main = (MainActivity) home;
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        StartApp.run(500);
        // Only the fragment that is not hidden, the current tab, gets the click, so the click
        // reaches one item_address.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                f.getView().findViewById(R.id.item_address).performClick();
            }
        }
        Activity records = StartApp.run(1000);
        assertTrue(shown(), shown().contains("王小雨（门诊预存）"));

        records.findViewById(R.id.patientTab).performClick();
        tap(StartApp.run(500), "王小雨");
        StartApp.run(1000);
        String texts = shown();
        assertTrue(texts, texts.contains("全部王小雨"));
        assertTrue(texts, !texts.contains("李华（"));
        tap(records, "王小雨（门诊预存）");
        StartApp.run(1000);
        assertTrue(shown(), shown().contains("就诊人王小雨订单状态待支付"));
        assertTrue(shown(), shown().contains("充值金额50.0元"));
    }

    /**
     * The 李华 order is placed after the records of 王小雨 are open. Pulling to refresh must keep the
     * list on 王小雨, so 李华's row stays out.
     */
    @Test
    public void recordsOfOnePatientStayHisWhenPulledDown() throws Exception {
        pick(R.id.hab_cash_recharge, "王小雨").findViewById(R.id.tv_right_text).performClick();
        Activity records = StartApp.run(1000);
        order("李华", 700);
        MainTabsTest.pull(records.findViewById(R.id.list_recharge), 300);
        StartApp.run(1000);
        assertTrue(shown(), !shown().contains("李华（"));
    }

    /**
     * The 2000 fen order shows in the older cashier as 20.00元. Confirming pays through the first
     * listed channel, whose failure reaches the notifyResult listener. Reopening after the order
     * is marked paid must finish at once and report a second message in order.
     */
    @Test
    public void theOlderCashierPaysThroughTheChosenChannelAndReportsUnpaid() throws Exception {
        String order = order("李华", 2000);
        List<String> results = new ArrayList<>();
        PayManager.getInstance().notifyResult(result -> results.add(result.getMessage()));
        Activity cashier = olderCashier(order);
        assertTrue(shown(), shown().contains("返回收银台南平市第一医院20.00元微信支付支付宝支付龙支付确认支付"));
        tap(cashier, "确认支付");
        AppHost.idle(1000);
        assertEquals(List.of("微信支付失败"), results);

        // an order paid meanwhile is not paid again
        server.markPaid(order.replaceAll(".*\"orderNo\":\"(\\d+)\".*", "$1"));
        assertTrue(olderCashier(order).isFinishing());
        assertEquals("订单已经支付。", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("微信支付失败", "订单已经支付。"), results);
    }

    /**
     * A wap channel with directUrl loads that URL, and one with html loads the markup as data. An
     * UP_WAP order with neither reports only the missing-parameter message, so results holds one
     * entry and the first two calls added none.
     */
    @Test
    public void webChannelsOfTheOlderCashierOpenTheirPageOrForm() throws Exception {
        List<String> results = new ArrayList<>();
        PayManager.getInstance().notifyResult(result -> results.add(result.getMessage()));
        PayManager.refreshData("{\"channel\":\"ALI_WAP\",\"directUrl\":\"" + server.url() + "/news.htm?id=help\"}").callPay(home, false);
        Activity page = AppHost.next(home).get();
        assertEquals(server.url() + "/news.htm?id=help", shadowOf(webView(page)).getLastLoadedUrl());
        PayManager.refreshData("{\"channel\":\"UP_WAP\",\"html\":\"<form action='/pay'></form>\"}").callPay(home, false);
        page = AppHost.next(home).get();
        assertEquals("<form action='/pay'></form>", shadowOf(webView(page)).getLastLoadDataWithBaseURL().data);

        PayManager.refreshData("{\"channel\":\"UP_WAP\"}").callPay(home, false);
        assertEquals(List.of("参数不全"), results);
    }

    /**
     * With every field empty, the toast must equal the first field's hint. The four values are
     * filled in the order collect found the fields, and the finished form must return the id
     * number in its result intent.
     */
    @Test
    public void bankCardFormReturnsEveryField() throws Exception {
        Activity form = AppHost.start(BankInfoActivity.class, new Intent()).get();
        List<EditText> fields = new ArrayList<>();
        collect(form.getWindow().getDecorView(), fields);
        tap(form, "下一步");
        assertEquals(fields.get(0).getHint().toString(), ShadowToast.getTextOfLatestToast());
        String[] values = {"6217000000000000001", "李华", "350702198005120011", "13800000001"};
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        tap(form, "下一步");
        assertTrue(form.isFinishing());
        assertEquals("350702198005120011", shadowOf(form).getResultIntent().getStringExtra("idNumber"));
    }

    /**
     * Passes the order reply's payInfo (word characters) as chargeNo and idles 1000 ms so the
     * cashier can load before it is checked.
     */
    private static Activity olderCashier(String order) throws Exception {
        Activity cashier = AppHost.start(TaltalioActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaltalioActivity.class)
                .putExtra("chargeNo", order.replaceAll(".*\"payInfo\":\"(\\w+)\".*", "$1"))).get();
        AppHost.idle(1000);
        return cashier;
    }

    /**
     * The web page's WebView is taken as the first child of the content view.
     */
    private static WebView webView(Activity page) {
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Depth-first and parent before children, so fields come out in layout order; the bank-card
     * test relies on that order.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    /** Taps the home tile and picks the patient in the list it opens; returns the screen opened. */
    private Activity pick(int tile, String patient) throws Exception {
        // Each step waits 1000 ms: for the patient list to open, then for the screen the pick
        // leads to.
        home.findViewById(tile).performClick();
        tap(StartApp.run(1000), patient);
        return StartApp.run(1000);
    }

    private PrepaidRechargeActivity prepaid() throws Exception {
        // Opens the outpatient prepay screen for 李华 from the account screen.
        pick(R.id.hab_cash_recharge, "李华").findViewById(R.id.prepaidLayout).performClick();
        return (PrepaidRechargeActivity) StartApp.run(500);
    }

    /**
     * Sets the amount and submits at once; callers then read the latest toast or the next screen.
     */
    private static void amount(Activity recharge, String yuan) {
        ((InputView) recharge.findViewById(R.id.charge_prepaid_input_amount)).setText(yuan);
        recharge.findViewById(R.id.button_pay_submit).performClick();
    }

    /** Clicks the first cost row of the list, returns the page it opens. */
    private static Intent openRow(Activity list) {
        // getChildAt counts visible children and skips the header views by index;
        // getPositionForView turns that child into the adapter position the click needs.
        ListView rows = list.findViewById(android.R.id.list);
        View row = rows.getChildAt(rows.getHeaderViewsCount());
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        // peek leaves the intent queued, so the page still starts on the next run.
        Intent page = shadowOf(list).peekNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra(WebViewActivity.EXTRA_COST_TYPE, false));
        return page;
    }

    /** Clicks the shown text (or the row holding it) of the activity's screen. */
    private static void tap(Activity activity, String text) {
        // find returns the first exact match in depth-first order. If the text is missing, or no
        // ancestor is clickable, the loop fails with an exception and the test fails.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Needs the whole text to be equal, so a label that only contains the text is skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of every window, run together. */
    private static String shown() {
        // Newlines are removed so that texts split over lines compare as one string.
        return ScreenDump.texts().replace("\n", "");
    }

    /**
     * Returns today plus offset from the JVM clock, as yyyy-MM-dd; an offset of -3 gives the date
     * three days back.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /** A patient added as the patient screens add one: the details, then the SMS code. */
    private static void addPatient(String name, String mobile, String idCard) throws Exception {
        // The patientId from checkPatient's reply is sent with the SMS code the server sent to the
        // patient's mobile, which completes the add.
        String reply = call("/patient/checkPatient.htm", "tokenId=" + ServerConfig.getToken() + "&patientName=" + name
                + "&mobile=" + mobile + "&idCard=" + idCard);
        call("/patient/addPatient.htm", "tokenId=" + ServerConfig.getToken() + "&patientId="
                + reply.replaceAll(".*\"patientId\":\"(\\d+)\".*", "$1") + "&checkCode=" + server.smsCode(mobile));
    }

    /** An order of the patient, as the recharge screen places one; returns the reply. */
    private static String order(String patient, int fen) throws Exception {
        String list = call("/patientList.htm", "tokenId=" + ServerConfig.getToken());
        // The regex needs patientId just before the patient's name in the list JSON, so it picks
        // that patient's id.
        String id = list.replaceAll(".*\"patientId\":\"(\\d+)\",\"patientName\":\"" + patient + "\".*", "$1");
        // payFee is in fen: 5000 shows as 50.0 yuan. Callers take orderNo or payInfo from the
        // returned reply.
        return call("/pay/perpareForPayNew.htm", "tokenId=" + ServerConfig.getToken() + "&patientId=" + id + "&payFee=" + fen + "&payWay=3&type=0");
    }

    /**
     * With a form, setDoOutput turns the request into a POST with a UTF-8 body; without one it is
     * a GET. The reply is read in full as UTF-8, and an HTTP error status makes getInputStream
     * throw.
     */
    private static String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.get().url() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }
}
