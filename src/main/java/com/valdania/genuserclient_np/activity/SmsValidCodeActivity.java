/*
 * Base activity whose send-code button shows a countdown after a code is sent. startCountdown sets
 * the counter to 60 and calls updateButton, which reposts CountdownTask2 one second later while
 * the counter is positive. Each run of the task lowers the counter and calls updateButton again.
 * The counter is saved with the instance state, and on re-creation any value other than -1 redraws
 * the button and resumes ticking. Subclasses must assign sendButton, which is cast to Button.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;

public class SmsValidCodeActivity extends NewBaseActivity {

	private static final String resendKey = SmsValidCodeActivity.class
			.getName() + ".ResendValCodeTC";

	/** Advances the resend countdown by one tick. */
	class CountdownTask2 implements Runnable {

		final SmsValidCodeActivity activity;

		CountdownTask2(SmsValidCodeActivity smsValidCodeActivity) {
			this.activity = smsValidCodeActivity;
		}

		@Override
		public void run() {
			activity.countdown--;
			activity.updateButton();
		}
	}

	private final Runnable countdownTask2;
	/**
	 * -1 means no countdown has been started, and onInitialize skips redrawing in that case.
	 */
	private final int initialCountdown = -1;
	protected View sendButton;
	private int activeTextColor;
	private int disabledTextColor;
	private Handler handler;
	int countdown;
	private String defaultText;
	private String activeText;
	public SmsValidCodeActivity(){
		countdownTask2 = new CountdownTask2(this);
		
	}
	void updateButton() {
		String btnText;
		String text = defaultText;
		if (text == null) {
			text = getString(2131689543);
		}
		// Example: startCountdown shows the default text plus "(60)" and posts the next tick. When
		// the count reaches 0 no tick is posted, so the chain ends on the active text.
		if (countdown > 0) {
			btnText = text + "(" + countdown + ")";
			handler.postDelayed(countdownTask2, 1000);
			sendButton.setBackgroundResource(2131230895);
			((Button)sendButton).setTextColor(disabledTextColor);
		} else {
			btnText = activeText;
			if (btnText == null) {
				btnText = resources.getString(2131689539);
			}
			sendButton.setBackgroundResource(R.drawable.red_semicircular_btn_selector);
			((Button)sendButton).setTextColor(activeTextColor);
		}
		((Button)sendButton).setText(btnText);
	}
	@Override
	protected void setupLayout() {
		handler = new Handler();
		activeTextColor = ContextCompat.getColor(
				getApplicationContext(), 2131099897);
		disabledTextColor = ContextCompat
				.getColor(getApplicationContext(),
						R.color.view_disable_gray);
		countdown = initialCountdown;
	}
	
	
	protected boolean isCountingDown() {
		if (sendButton instanceof Button) {
			String text = ((Button) sendButton).getText().toString();
			// The running state is read from the button label. Only the countdown branch of
			// updateButton appends "(", so this relies on the default and active texts not
			// containing one.
			return text.contains("(");
		}
		return false;
	}

	
	protected void startCountdown() {
		countdown = 60;
		updateButton();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (this.isCancelled()) {
			handler.removeCallbacks(countdownTask2);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(resendKey, countdown);
	}

	@Override
	protected void onInitialize(Bundle savedState) {
		super.onInitialize(savedState);
		if (savedState != null) {
			countdown = savedState.getInt(resendKey);
			if (countdown != initialCountdown) {
				updateButton();
			}
		}
	}
	
	
	
}
