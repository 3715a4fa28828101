/*
 * Shows the outcome of a recharge. On first creation it reads the patient, amount, recharge type
 * and hint from the launching Intent and shows the paid amount. It then asks the server for the
 * patient's balance and displays the part of that balance that matches the recharge type. The
 * balance request is started from onInitialize through the base activity's delegate, and its reply
 * arrives in onRequestResult, which also releases dataLatch for any waiting thread. Nothing is
 * requested or shown while the account is offline.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.net.response.BalanceResponse;
import com.valdania.genuserclient_np.session.request.CheckBalanceRequest;
import com.valdania.dap.net.reqdata.PatientIdReqData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import java.util.concurrent.CountDownLatch;

/**
 * 充值结果界面。
 *
 */
public class RechargeResultActivity extends NewBaseActivity {
    /**
     * Intent key for the Parcelable PatientInfo whose id drives the balance query; the class-name
     * prefix keeps the key distinct from other extras.
     */
    public static final String EXTRA_PATIENT = RechargeResultActivity.class.getName() + ".patient";
    public static final String EXTRA_FEE = RechargeResultActivity.class.getName() + ".fee";

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patient;
    @Persistence
    private String fee;
    /**
     * 0 means an ordinary recharge and 1 a deposit recharge; any other value sets no title, no fee
     * text and an empty balance hint.
     */
    @Persistence
    private int rechargeType;
    @Persistence
    String rechargeHint;

    private TextView feeText;
    private TextView resultText;

    /**
     * 请求结果返回后置为 1。
     */
    public int latchDone = 0;
    /**
     * 请求结果返回后计数减一。
     */
    public CountDownLatch dataLatch;

    /**
     * CLEAR_TOP brings an existing MainActivity forward and drops the activities above it, so
     * leaving does not return to the recharge form.
     */
    @Override
    protected void exitActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.recharge_result_activity);

        feeText = (TextView) findViewById(R.id.fee);
        resultText = (TextView) findViewById(R.id.hint);
        TextView rechargeTab = (TextView) findViewById(R.id.recharge_tab);
        rechargeTab.setOnClickListener(new RechargeResultClickListener(this));
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.arrow_left_white);
        toolbar.setToolbarBg(R.color.theme_color);

        // Fresh start only; after recreation the persisted fields already hold their values and
        // the Intent is not read again.
        if (savedInstanceState == null) {
            patient = getIntent().getParcelableExtra(EXTRA_PATIENT);
            fee = getIntent().getStringExtra(EXTRA_FEE);
            rechargeType = getIntent().getIntExtra(PrepaidRechargeActivity.TYPE_EXTRA, 0);
            rechargeHint = getIntent().getStringExtra(PrepaidRechargeActivity.ORDER_NO_EXTRA);
        }

        if (!SessionManager.account.isOffline()) {
            if (rechargeType == 0) {
                toolbar.setLeftTitle(getResources().getString(R.string.recharge));
                // fee must parse as a float, e.g. "50" is shown as "50.0" in the hint's format
                // slot; a non-numeric fee throws NumberFormatException.
                String text = resources.getString(R.string.recharge_fee_hint);
                feeText.setText(
                        Html.fromHtml(String.format(text, (Float.parseFloat(fee) + "")))
                );
            } else if (rechargeType == 1) {
                toolbar.setLeftTitle(getResources().getString(R.string.recharge_deposit));
                String text = resources.getString(R.string.recharge_deposit_fee_hint);
                feeText.setText(
                        Html.fromHtml(String.format(text, (Float.parseFloat(fee) + "")))
                );
            }

            // patient must be non-null here; the reply to this query is handled in
            // onRequestResult.
            queryPatient(patient.getId());
        }
    }

    private void queryPatient(String patientId) {
        PatientIdReqData input = new PatientIdReqData();
        input.setPatientId(patientId);

        //请求
        CheckBalanceRequest callback = new CheckBalanceRequest(delegate);
        delegate.startRequest(callback, input, true, true);
    }

    @Override
    protected void onRequestResult(RequestData req, HttpResponseResult result) {
        super.onRequestResult(req, result);
        BalanceResponse response = new BalanceResponse();

        // A reply that handleResponse rejects counts as a balance of "0", which later leaves the
        // amount at "0" and the hint empty.
        String balance = (response.handleResponse(this, result)
                ? response.getBalance() : "0");

        // The latch is released for every reply, successful or not, and before the offline check,
        // so a waiting thread is never left blocked by that check.
        if (dataLatch != null) {
            latchDone = 1;
            dataLatch.countDown();
        }

        if (!SessionManager.account.isOffline()) {
            String balanceData = "0";
            String hint = "";
            // The balance holds '|'-separated fields: the first for recharge, the second for
            // deposit. For "120.5|30", type 0 shows 120.5 and type 1 shows 30; for "120.5" alone,
            // type 1 keeps "0".
            if (!balance.equals("0")) {
                String[] balances = balance.split("\\|");
                if (rechargeType == 0) {
                    balanceData = balances[0];
                    hint = resources.getString(R.string.recharge_balance);
                } else if (rechargeType == 1) {
                    if (balances.length > 1) {
                        balanceData = balances[1];
                    }
                    hint = resources.getString(R.string.recharge_deposit_balance);
                }
            }

            // When the balance was "0" the hint is empty, so the result text ends up blank.
            resultText.setText(Html.fromHtml(String.format(hint, balanceData)));
        }
    }
}
