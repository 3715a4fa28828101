/*
 * Shows one input for the current phone number and passes the submit button's clicks to
 * UpdatePhoneCheckListener; this activity sends no request itself. Its InputView comes from
 * com.my.androidlib.widget, unlike the app's own InputView used by the other update screens.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.widget.Button;

import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.widget.InputView;

public class UpdatePhoneActivity extends NewBaseActivity{

	InputView phoneInput;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_phone_update);
		this.phoneInput = (InputView) findViewById(2131296551);
		Button checkBtn = (Button) findViewById(R.id.btn_submit);
		this.phoneInput.setLabel(R.string.current_phone);
		this.phoneInput.setHint(R.string.hint_username);
		this.phoneInput.setInputType(129);
		this.phoneInput.setMaxLength(20);
		this.phoneInput.setBackgroundResource(2131099926);
		checkBtn.setOnClickListener(new UpdatePhoneCheckListener(this));
		
	}
	
	@Override
	protected void onInitialize(Bundle savedState) {
		super.onInitialize(savedState);
		this.toolbar.setBackgroundResource(R.color.base_container_color);
		this.toolbar.setLeftArrow(R.drawable.back_btn_img);
	}

}
