/*
 * Edits either the user name or the real name, chosen by editMode. onInitialize reads the mode
 * from the launching intent, sets the toolbar title and fills the field, and submitName sends the
 * value as a '#'-separated update. A successful response shows a toast, returns RESULT_OK,
 * finishes the activity and signals a latch set from outside with updateResult 1.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valdania.dap.net.reqdata.ContentTokenData;
import app.request.api.UpdateInfoTask;
import app.net.response.BaseResponse;
import app.net.response.EmptyResponse2;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.ToastUtil;

import java.util.concurrent.CountDownLatch;

public class UpdateUserNameActivity extends NewBaseActivity {

	InputView nameInput;
	@Persistence
	int editMode;
	public CountDownLatch latch;
	public int updateResult = 0;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_username);
		this.nameInput = (InputView) findViewById(R.id.inputv_real_name);
		this.nameInput.setMaxLength(10);
		TextView saveBtn = (TextView) findViewById(R.id.tv_submit);
		this.nameInput.setBackgroundResource(2131099926);
		saveBtn.setOnClickListener(new UpdateUserNameClickListener(this));
	}

	private void populateField() {
		if (this.editMode == 2) {
			this.nameInput.setLabel(R.string.real_name);
			// When the stored real name equals the mobile number, the field starts empty rather
			// than showing the number.
			String realName = !SessionManager.patientInfo.getRealName()
					.equals(SessionManager.patientInfo.getMobile()) ? SessionManager.patientInfo
					.getRealName() : "";
			this.nameInput.setText(realName);
			this.nameInput.setHint(R.string.hint_real_name);
		} else if (this.editMode == 1) {
			this.nameInput.setLabel(R.string.name);
			this.nameInput.setText(SessionManager.patientInfo.getUserName());
			this.nameInput.setHint(R.string.hint_user_name);
		}
	}

	void submitName(String name) {
		if (!this.isIdle())
			return;
		// Eight '#' put the user name in the ninth field, and nine '#' put the real name in the
		// tenth. Any mode other than 1, including 0, takes the real-name slot.
		ContentTokenData tokenData = new ContentTokenData();
		// '#'-separated update fields: the slot depends on which name is edited
		if (this.editMode == 1)
		{
			tokenData.setContent("########" + name);
		}
		else
		{
			tokenData.setContent("#########" + name);
		}
		tokenData.setTokenId(ServerConfig.getToken());
		this.delegate.startTrackedRequest(new UpdateInfoTask(this.delegate), tokenData,
				true);
	}
	
	@Override
	protected void onInitialize(Bundle savedState) {
		super.onInitialize(savedState);
		// Only a fresh launch reads the intent extra. After re-creation editMode is not read from
		// the intent, which leaves it to the @Persistence field.
		if (savedState == null)
			this.editMode = this.getIntent().getIntExtra(
					UserInfoActivity.EXTRA_UPDATE_TYPE, 0);
		if (this.editMode == 2) {
			this.toolbar.setLeftTitle(R.string.real_name);
		} else if (this.editMode == 1)
			this.toolbar.setLeftTitle(R.string.name);
		populateField();
		this.toolbar.setBackgroundResource(R.color.base_container_color);
		this.toolbar.setLeftArrow(R.drawable.back_btn_img);
	}
	
	@Override
	protected void onRequestResult(RequestData reqData,
			HttpResponseResult reqResult) {
		super.onRequestResult(reqData, reqResult);
		BaseResponse baseResp = new EmptyResponse2();
		// A failed response leaves the screen open and the latch untouched.
		if (baseResp.handleResponse(this, reqResult)) {
			ToastUtil.shortShow(this,
					resources.getString(R.string.updateMobileSuccess) + baseResp.getMessage());
			this.setResult(RESULT_OK);
			this.finish();
			if (this.latch != null) {
				this.updateResult = 1;
				this.latch.countDown();
			}
		}
	}
}
