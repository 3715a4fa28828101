/*
 * Changes the account's phone number in two requests, reusing SmsValidCodeActivity's countdown on
 * the send-code button. requestSmsCode sends a type-1 request for a code to the new number, and
 * success starts the 60-second countdown. submitPhoneChange records the number and sends a type-2
 * update with the code. A successful update stores the number as the user name, marks the session
 * logged out and opens LoginActivity with type 9. Both buttons share one click listener, and a
 * latch set from outside is counted down after either response.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import com.valdania.dap.net.reqdata.ContentTokenData;
import com.valdania.dap.net.reqdata.SmsCodeReqData;
import app.request.api.SendSmsCodeCallback;
import app.request.api.UpdateInfoTask;
import app.net.response.BaseResponse;
import app.net.response.EmptyResponse2;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.InputView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import java.util.concurrent.CountDownLatch;

public class UpdatePhone2Activity extends SmsValidCodeActivity{

	InputView phoneInput;
	InputView codeInput;
	Button sendCodeButton;	
	public CountDownLatch latch;
	/**
	 * Set to 1 after any type-1 response, whether or not it succeeded.
	 */
	public int codeSentState = 0;
	/**
	 * Starts at 2 and becomes 3 after any type-2 response, success or failure.
	 */
	public int verifyState = 2;
	private String pendingPhone;
	private final View.OnClickListener clickListener = new UpdatePhoneClickListener(this);
	
	/**
	 * Example: a valid number equal to patientInfo's current mobile is rejected before the code is
	 * looked at, and a 5-digit code fails the final length check.
	 */
	final boolean validateInput() {
		String strPhone = this.phoneInput.getTrimText();
		if (!StrUtil.validateMobilePhone(strPhone)) {
			ToastUtil.shortShow(this, R.string.invalid_phone);
			this.phoneInput.focusEditText();
			return false;
		} else if (SessionManager.patientInfo.getMobile().equals(
				this.phoneInput.getTrimText())) {
			ToastUtil.shortShow(this, R.string.show_toast_same_number);
			this.phoneInput.focusEditText();
			return false;
		} else if (this.codeInput.getTrimText().length() != 6) {
			ToastUtil.shortShow(this, R.string.invalid_verify_code);
			this.codeInput.focusEditText();
			return false;
		} else
			return true;		
	}
	
	@Override
	protected void setupLayout() {
		// Must run first, because the base setupLayout creates the Handler and colours that
		// updateButton uses.
		super.setupLayout();
		setContentView(R.layout.activity_phone_update2);
		this.codeInput = (InputView) findViewById(R.id.inputv_code);
		this.phoneInput = (InputView) findViewById(R.id.inputv_phone);
		this.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.phoneInput.setMaxLength(11);
		this.phoneInput.setLabel(R.string.new_phone);
		this.phoneInput.setHint(R.string.hint_phone);
		this.codeInput.setLabel(R.string.verify_code);
		this.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.codeInput.setMaxLength(6);
		this.codeInput.setHint(R.string.hint_input_verificode);
		this.sendCodeButton = (Button) findViewById(R.id.btn_submit);
		// Assigning the inherited sendButton is what lets the base countdown relabel this button.
		this.sendButton = findViewById(R.id.btn_send_code);
		this.phoneInput.setBackgroundResource(2131099926);
		this.sendCodeButton.setOnClickListener(this.clickListener);
		this.sendButton.setOnClickListener(this.clickListener);
			
		
	}
	
	@Override
	protected void onInitialize(Bundle savedState) {
		super.onInitialize(savedState);
		this.toolbar.setBackgroundResource(R.color.base_container_color);
		this.toolbar.setLeftArrow(R.drawable.back_btn_img);
		
	}
	void requestSmsCode(final String phoneNum) {
		if (!this.isIdle())
			return;
		SmsCodeReqData reqData = new SmsCodeReqData();
		reqData.setMobile(phoneNum);
		reqData.setUse("96");
		// Type 1 is how onRequestResult tells this response apart from the type-2 update.
		reqData.setType(1);
		reqData.setUserType(1);
		this.delegate.startTrackedRequest(new SendSmsCodeCallback(this.delegate), reqData,
				true);
	}
	
	@Override
	protected void onRequestResult(RequestData reqData,
			HttpResponseResult reqResult) {
		super.onRequestResult(reqData, reqResult);
		int type = reqData.getType();
		if (type == 1) {
			BaseResponse baseResp = new BaseResponse();
			if (baseResp.handleResponse(this, reqResult)) {
				ToastUtil.shortShow(this, R.string.sent_success);
				this.startCountdown();
			}
			if (latch != null) {
				this.codeSentState = 1;
				latch.countDown();
			}
		} else if (type == 2) {
			BaseResponse baseResp = new EmptyResponse2();
			baseResp.setShowToast(false);
			// The toast is suppressed, so failures are reported below by result code: "0010" and
			// "0024" map to specific messages, and anything else shows the response message.
			if (baseResp.handleResponse(this, reqResult)) {
				// Only "0000" shows the success toast, but any handled response still saves the
				// number and logs out.
				if (baseResp.getResultCode().equals("0000"))
					ToastUtil.shortShow(this, R.string.updateMobileSuccess2);
				SessionManager.userPrefs.setUserName(pendingPhone);
				SessionManager.loggedIn = false;
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 9);
				startActivity(intent);
			}
	        else if (baseResp.getResultCode().equals("0010"))
				ToastUtil.shortShow(this, R.string.updateMobileFailed7);
			else if (baseResp.getResultCode().equals("0024"))
				ToastUtil.shortShow(this, R.string.updateMobileFailed2);
			else {
				ToastUtil.shortShow(this, baseResp.getMessage());
			}

			if (this.latch != null) {
				this.verifyState = 3;
				this.latch.countDown();
			}
		}
	}
	void submitPhoneChange(String mobile, String validCode) {
		if (!this.isIdle())
			return;
		// Kept so the type-2 success branch can store the new number as the user name.
		this.pendingPhone = mobile;
		// Example: mobile M and code C give the content "##M#C".
		ContentTokenData tokenData = new ContentTokenData();
		tokenData.setTokenId(ServerConfig.getToken());
		// '#'-separated update fields: the phone number goes in the third slot
		tokenData.setContent("##" + mobile + "#" + validCode);
		tokenData.setType(2);
		this.delegate.startTrackedRequest(new UpdateInfoTask(this.delegate), tokenData,
				true);
	}

}
