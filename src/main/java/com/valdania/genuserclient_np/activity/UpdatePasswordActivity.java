/*
 * Lets a logged-in user change the password. setupLayout configures three fields and the submit
 * listener, validateInputs checks them, and submitPasswordChange sends the trimmed old and new
 * values as a tracked request. On success the session is marked logged out, the stored password is
 * cleared and LoginActivity opens with type 9. A latch set from outside is counted down with
 * updateResult 1 only on success.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdania.dap.net.reqdata.ChangePasswordData;
import app.request.api.PasswordChangeTask;
import app.net.response.BaseResponse;
import com.valdania.genuserclient_np.AppStrings;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import java.util.concurrent.CountDownLatch;

public class UpdatePasswordActivity extends NewBaseActivity{

	private InputView newPasswordInput;
	private InputView oldPasswordInput;
	private InputView confirmPasswordInput;
	/**
	 * Set from outside this class. onRequestResult counts the latch down and sets updateResult to
	 * 1 only after a successful change.
	 */
	public CountDownLatch latch;
	public int updateResult = 0;

	/**
	 * Only the old and new values are sent; the confirmation never leaves the device.
	 */
	final void submitPasswordChange() {
		ChangePasswordData changePasswordData = new ChangePasswordData();
		changePasswordData.setOldPwd(oldPasswordInput.getTrimText());
		changePasswordData.setNewPwd(newPasswordInput.getTrimText());
		this.delegate.startTrackedRequest(new PasswordChangeTask(this.delegate), changePasswordData, true);
	}
	
	/**
	 * Checks run in order and stop at the first failure, which shows a toast and focuses a field.
	 * Example: old "a" with new "abc" fails the 6-to-20 length check, while new "abcdef" with
	 * confirm "abcdeg" passes both lengths but fails the match.
	 */
	final boolean validateInputs() {
		String strOldPwd = this.oldPasswordInput.getTrimText();
		String strNewPwd = this.newPasswordInput.getTrimText();
		String strConfirm = this.confirmPasswordInput.getTrimText();
		if (StrUtil.isNull(strOldPwd)) {
			ToastUtil.shortShow(this, R.string.input_old_password);
			this.oldPasswordInput.focusEditText();
			return false;
		} else if ("".equals(strNewPwd)) {
			ToastUtil.shortShow(this, R.string.input_new_password);
			this.newPasswordInput.focusEditText();
			return false;
		} else if (strNewPwd.length() < 6 || strNewPwd.length() > 20) {
			this.newPasswordInput.focusEditText();
			ToastUtil.shortShow(this, AppStrings.getPasswordRule(this));
			return false;
		} else if ("".equals(strConfirm)) {
			ToastUtil.shortShow(this, R.string.input_confirm_password);
			this.confirmPasswordInput.focusEditText();
			return false;
		} else if (strConfirm.length() < 6 || strConfirm.length() > 20) {
			this.newPasswordInput.focusEditText();
			ToastUtil.shortShow(this, AppStrings.getPasswordRule(this));
			return false;
		} else if (!strNewPwd.equals(strConfirm)) {
			ToastUtil.shortShow(this, R.string.password_not_match);
			this.newPasswordInput.focusEditText();
			return false;
		} else
			return true;
	}
	
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_passwd_update);
		this.oldPasswordInput = (InputView) findViewById(
				R.id.inputv_old_password);
		this.oldPasswordInput.setHint(R.string.old_password);
		this.oldPasswordInput.setInputType(129);
		this.oldPasswordInput.setMaxLength(20);
		this.oldPasswordInput.setLabel(R.string.password);
		this.newPasswordInput = (InputView) findViewById(
				R.id.inputv_new_password);
		this.confirmPasswordInput = (InputView) findViewById(
				R.id.inputv_confirm);
		View saveBtn = findViewById(R.id.btn_submit);
		// The hint is formatted with the same 6 and 20 bounds that validateInputs enforces, and
		// every field's maximum length is 20.
		String strHint = String.format(this.resources.getString(
				R.string.new_password_hint), 6,20);
		this.newPasswordInput.setHint(strHint);
		this.newPasswordInput.setInputType(129);
		this.newPasswordInput.setMaxLength(20);
		this.newPasswordInput.setLabel(R.string.new_password);
		this.confirmPasswordInput.setHint(R.string.hint_password_confirm);
		this.confirmPasswordInput.setInputType(129);
		this.confirmPasswordInput.setMaxLength(20);
		this.confirmPasswordInput.setLabel(R.string.confirm_password);
		saveBtn.setOnClickListener(new UpdatePasswordClickListener(this));
	}
	
	@Override
	protected void onInitialize(Bundle savedState) {
		super.onInitialize(savedState);
		this.toolbar.setBackgroundResource(
				R.color.base_container_color);
		this.toolbar.setLeftArrow(R.drawable.back_btn_img);
	}
	
	@Override
	protected void onRequestResult(RequestData reqData, HttpResponseResult reqResult) {
		super.onRequestResult(reqData, reqResult);
		BaseResponse baseResp = new BaseResponse();
		// A failed response leaves the session state untouched and does not signal the latch.
		if (baseResp.handleResponse(this, reqResult)) {
			ToastUtil.shortShow(this, R.string.password_update);
			SessionManager.loggedIn = false;
			SessionManager.userPrefs.setPassword("");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 9);
			startActivity(intent);
			if (this.latch != null) {
				this.updateResult = 1;
				this.latch.countDown();
			}
		}
	}

}
