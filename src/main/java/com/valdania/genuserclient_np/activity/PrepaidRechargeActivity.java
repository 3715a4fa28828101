/*
 * Lets the user type or pick an amount and submits it as a type-2 PaymentRequest. On a successful
 * reply it stores the order number, patient, type and amount in static AppConfig2 fields, then
 * starts the cashier and a polling thread. Each message delivered through the WeakRefHandler to
 * onHandleMessage adds 5 to elapsedSeconds and sends a type-3 query. Polling ends by opening
 * RechargeResultActivity, built from the AppConfig2 values, once the order reports payState 3 with
 * hisState 1. rechargeType 0 or 1 chooses the title, labels, amount range and whether inpatient
 * ids are sent. In limited mode the pay step and the card number are skipped.
 */
package com.valdania.genuserclient_np.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.api.request.OrderNoRequest;
import com.valdania.genuserclient_np.api.request.PaymentRequest;
import com.valdania.genuserclient_np.session.response.OrderPayResponse;
import com.valdania.genuserclient_np.session.response.RechargeDetailResponse;
import com.valdania.genuserclient_np.session.request.PrepareForPayRequest;
import com.valdania.genuserclient_np.session.request.PayOrderDetailRequest;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.WeakRefHandler;
import com.my.androidlib.widget.InputView;
import com.my.androidlib.widget.TimerWaitView;
import com.my.androidlib.widget.WaitWidget2;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.taltalio.paysdk.utils.TaltaLioTask;

import app.pay.cashier.ApiUrls;

import java.math.BigDecimal;
import java.util.concurrent.CountDownLatch;

/**
 * Recharge screen. It submits a pay order and passes the pay info to TaltaLioTask. It then polls the
 * recharge result until success or a 60-second budget runs out.
 */
public class PrepaidRechargeActivity extends NewBaseActivity implements WeakRefHandler.MessageHandler {
	public static final String PATIENT_EXTRA = PrepaidRechargeActivity.class.getName() + ".patient";
	/**
	 * Key for rechargeType; it is also put on the RechargeResultActivity intent.
	 */
	public static final String TYPE_EXTRA = PrepaidRechargeActivity.class.getName()+"TYPE";
	/**
	 * Key used only when passing the order number on to RechargeResultActivity.
	 */
	public static final String ORDER_NO_EXTRA = PrepaidRechargeActivity.class.getName()+"orderno";

	private static IWXAPI wxApi;

    private TimerWaitView timerView;

    /**
     * Handler whose messages land in onHandleMessage, where each one counts as 5 seconds.
     */
    final Handler messageHandler = new WeakRefHandler(this);

	private InputView cardNoView;
	InputView amountView;
	InputView patientNameView;

    WaitWidget2 loadingWidget;

    private final Runnable timerTask = new PrepaidPollingRunnable(this);
    /**
     * Non-null only while polling; stopTimer and onDestroy use it to tell whether a poll is
     * running.
     */
    private Thread timerThread;

    /**
     * Grows by 5 per handler message and is reset to 0 each time polling starts.
     */
    private int elapsedSeconds;

	@Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
	private PatientInfo patient;
	@Persistence
	private int payMode;
	@Persistence
    private String presetName;
	@Persistence
    private String presetPhone;
	/**
	 * Holds the AppConfig2 range for the current rechargeType; it is left unchanged for types
	 * other than 0 and 1.
	 */
	@Persistence
	String paymentType;
	@Persistence
	int rechargeType;

	private Button submitButton;

	final void submitRecharge() {
		if (isIdle()) {
			PaymentRequest request = new PaymentRequest();
			request.setPatientId(patient.getId());
			String str = amountView.getTrimText();
			// 去掉末尾的小数点
			String temp = str.substring(str.length()-1,str.length());
			if(temp.equals(".")){
				str = str.substring(0,str.length()-1);
			}
			LogUtil.d("str",str);
			// The amount is shifted two decimal places and truncated to int: "12." becomes "12"
			// and then 1200, "12.5" becomes 1250, and "0.345" becomes 34.
			request.setPayFee(new BigDecimal(str).movePointRight(2).intValue());
			request.setPayWay(3);

			request.setType6(rechargeType);
			// Type 2 routes the reply to the pay-order branch of onRequestResult.
			request.setType(2);

			// Only inpatient recharges send the ids read from the intent in onInitialize.
			if (rechargeType == 1) {
				request.setInPatientHosId(presetName);
				request.setInPatientHosNum(presetPhone);
			}

			delegate.executeRequest(new PrepareForPayRequest(delegate), request, true);
		}
	}

    /**
     * The service telephone from AppConfig2 fills the format string. The OK button is handled by
     * RechargeListRedirectListener.
     */
    private void showTimeoutDialog() {
        String format = getResources().getString(R.string.text_prepaid_timeout_params);
        final String message = String.format(format, AppConfig2.serviceTelephone);
        AlertDialog dialog = new AlertDialog.Builder(PrepaidRechargeActivity.this)
                .setTitle(R.string.text_prepaid_timeout_title)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, new RechargeListRedirectListener(this))
                .show();
    }

    /**
     * Does nothing when no poll is running, so a repeated call is a no-op. Otherwise it hides the
     * timer, interrupts the thread and re-enables input.
     */
    private void stopTimer() {
        if(timerThread != null) {
            timerView.setVisibility(View.INVISIBLE);
            timerThread.interrupt();
            timerThread = null;
            setInputEnabled(true);
        }
    }

	@Override
	protected void setupLayout() {
		setContentView(R.layout.charge_prepaid_view);
		loadingWidget = (WaitWidget2)findViewById(R.id.loading_progress);
        timerView = (TimerWaitView) findViewById(R.id.charge_timer_loader);
        timerView.setPromptText(R.string.text_prepaid_prompt);



		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		cardNoView = (InputView) findViewById(R.id.charge_prepaid_input_card_no);
		cardNoView.setLabel(R.string.text_prepaid_card);
		cardNoView.setMaxLength(20);
		cardNoView.setEditable(false);
		cardNoView.setTextViewColor(ContextCompat.getColor(this,R.color.basenewLightColor));

		amountView = (InputView) findViewById(R.id.charge_prepaid_input_amount);
		amountView.setHint(R.string.text_prepaid_amount);
		amountView.setTextViewColor(ContextCompat.getColor(this,R.color.basenewLightColor));
		amountView.setInputNumberAndDeType();
		amountView.getmEditView().addTextChangedListener(new PrepaidAmountWatcher(this));

		patientNameView = (InputView) findViewById(R.id.charge_prepaid_input_patient_name);
		patientNameView.setLabel(R.string.text_prepaid_patient_name);
		patientNameView.setMaxLength(20);
		patientNameView.setEditable(false);
		patientNameView.setTextViewColor(ContextCompat.getColor(this,R.color.basenewLightColor));

        payMode = 2;

		submitButton = (Button) findViewById(R.id.button_pay_submit);
		submitButton.setOnClickListener(new PrepaidSubmitListener(this));

        Button pre100Btn = (Button) findViewById(R.id.button_prepaid_100);
        pre100Btn.setOnClickListener(new PresetAmount100Listener(this));
        Button pre300Btn = (Button) findViewById(R.id.button_prepaid_300);
        pre300Btn.setOnClickListener(new PresetAmount300Listener(this));
        Button pre500Btn = (Button) findViewById(R.id.button_prepaid_500);
        pre500Btn.setOnClickListener(new PresetAmount500Listener(this));
        Button pre1kBtn = (Button) findViewById(R.id.button_prepaid_1000);
        pre1kBtn.setOnClickListener(new PresetAmount1000Listener(this));

        ImageView backBtn = (ImageView) findViewById(R.id.back_to_main);
        backBtn.setOnClickListener(new BackToMainClickListener(this));

		// Input starts enabled and is disabled only while a poll runs.
		setInputEnabled(true);
	}

	/**
	 * Only the amount field and the submit button change; the card and patient name fields stay
	 * read-only as set in setupLayout.
	 */
	private void setInputEnabled(boolean bEnabled) {
		if(bEnabled) {
			amountView.setEditable(true);
			submitButton.setEnabled(true);
		} else {
			amountView.setEditable(false);
			submitButton.setEnabled(false);
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
        // Stops the poll without re-enabling input, since the screen is going away.
        if(timerThread != null) {
            timerThread.interrupt();
            timerThread = null;
        }
		timerView.setVisibility(View.INVISIBLE);
	}

    @Override
    public void onHandleMessage(Message msg) {
        // Each message stands for 5 seconds. Messages 1 to 11 (5 to 55) send a query, and message
        // 12 reaches 60, shows the dialog and stops polling, so at most 11 queries go out.
        elapsedSeconds += 5;
        if(elapsedSeconds >= 60) {
            //超时，请退出并检查交易结果！
            showTimeoutDialog();
            stopTimer();
        } else {
            // Reads the order number from AppConfig2, which was set when the pay-order reply
            // arrived.
            queryRechargeResult(AppConfig2.rechargeOrderNo);
        }
    }



	@Override
	protected void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);

		toolbar.setLeftArrow(R.drawable.arrow_back2);
		toolbar.setToolbarBg(R.color.basenewLightColor);

		// Intent extras are read only on a fresh start; otherwise the @Persistence fields keep
		// their values.
		if (savedInstanceState == null) {
			patient = getIntent().getParcelableExtra(PATIENT_EXTRA);
			rechargeType = getIntent().getIntExtra(TYPE_EXTRA, 0);

            // The inpatient ids come from AccountActivity's extra keys. For type 1, presetName is
            // also shown as the patient name.
            if(rechargeType == 1) {
                presetName = getIntent().getStringExtra(AccountActivity.EXTRA_INHOS_ID);
                presetPhone = getIntent().getStringExtra(AccountActivity.EXTRA_INPATIENT_ID);
            }
		}

		// paymentType, the labels and the title depend on rechargeType; any other value leaves
		// them as laid out.
		if(rechargeType == 0) {
			paymentType = AppConfig2.outRechargeRange;
			amountView.setMaxLength(10);
			toolbar.setLeftTitle(getResources().getString(R.string.text_prepaid_common_title));
			amountView.setLabel(R.string.text_prepaid_common_amount);
			patientNameView.setVisibility(View.GONE);
		}else if(rechargeType == 1){
			paymentType = AppConfig2.inRechargeRange;
			amountView.setMaxLength(10);
			toolbar.setLeftTitle(getResources().getString(R.string.text_account_prepaid));
			amountView.setLabel(R.string.text_prepaid_payment);
			patientNameView.setText(presetName);
			patientNameView.setVisibility(View.VISIBLE);
		}
        // In limited mode the card number field stays empty.
        if (!SessionManager.settings.isLimitedMode()) {
            cardNoView.setText(patient.getCardNo());
        }
	}




    private void queryRechargeResult(String orderNo) {
        // If a query is still running, this message sends nothing and the next message tries
        // again.
        if(isIdle()) {
			OrderNoRequest request  = new OrderNoRequest();
			request.setOrderNo(orderNo);
			request.setType(3);
            delegate.startRequest(new PayOrderDetailRequest(delegate), request, true, true);

        }
    }

    /**
     * When set, payLatch is counted down after every type-2 reply, successful or not, with
     * payCallbackDone set to 1.
     */
    public CountDownLatch payLatch;
    public int payCallbackDone = 0;

	@Override
	protected void onRequestResult(final RequestData requestData, HttpResponseResult result) {
		super.onRequestResult(requestData, result);
		if (requestData.getType() == 2) {
			OrderPayResponse response = new OrderPayResponse();
			if (response.handleResponse(this, result)) {
                // The loading widget is hidden only on a successful reply.
                loadingWidget.setVisibility(View.GONE);
				if (!SessionManager.settings.isLimitedMode()) {
                    LogUtil.d("REQ_PAY_INFO", response.getPayInfo());
                    // These static values outlive this request: polling reads the order number,
                    // and the result screen reads all four.
                    AppConfig2.rechargeOrderNo = response.getOrderNo();
                    AppConfig2.rechargePatient = patient;
                    AppConfig2.rechargeType = rechargeType;
					AppConfig2.rechargeAmount = amountView.getTrimText();

                    // Points the cashier library at AppConfig2.onepayUrl before pay is called.
                    ApiUrls.baseUrl = AppConfig2.onepayUrl;
                    TaltaLioTask.getInstance().setWxAppid("YOUR_WECHAT_APP_ID");
                    String payInfo = response.getPayInfo();
                    // PayResultListener receives the cashier's outcome; the polling below starts
                    // regardless of that outcome.
                    TaltaLioTask.getInstance().pay(this, payInfo, new PayResultListener(this));
                    TaltaLioTask.getInstance().setDebug(true);
                    // Polls the order's result while the cashier is open; stopTimer undoes these.
                    timerView.setVisibility(View.VISIBLE);
                    setInputEnabled(false);
                    elapsedSeconds = 0;
                    timerThread = new Thread(timerTask);
                    timerThread.start();
                }
			}
            if (payLatch != null) {
                payCallbackDone = 1;
                payLatch.countDown();
            }
		} else if (requestData.getType() == 3) {
			RechargeDetailResponse response = new RechargeDetailResponse();
			if (response.handleResponse(this, result)) {
                // Any other state pair, or a failed reply, leaves polling running until success or
                // timeout.
                if (response.getPayState() == 3 && response.getHisState() == 1) {
                    // Polling is stopped before moving on to the result screen.
                    stopTimer();
                    Intent intent = new Intent(PrepaidRechargeActivity.this, RechargeResultActivity.class);
                    intent.putExtra(RechargeResultActivity.EXTRA_PATIENT, AppConfig2.rechargePatient);
                    intent.putExtra(RechargeResultActivity.EXTRA_FEE, AppConfig2.rechargeAmount);
                    // The result screen is filled from AppConfig2, not from this activity's
                    // fields.
                    intent.putExtra(TYPE_EXTRA, AppConfig2.rechargeType);
					intent.putExtra(ORDER_NO_EXTRA, AppConfig2.rechargeOrderNo);
                    startActivity(intent);
                    finish();
                }
			}
		}
	}
}
