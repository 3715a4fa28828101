package com.fenbetor.ylzpayment.sdk.bank.activity;

import android.view.View;

/**
 * When the card number field loses focus, the bank row is shown once a card number is there and
 * hidden while it is empty.
 */
class CardNumberFocusListener implements View.OnFocusChangeListener {
	final BankInfoActivity activity;

	CardNumberFocusListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			boolean entered = activity.cardNumberItem.getEditText().getText().toString().trim().length() > 0;
			activity.bankItem.setVisibility(entered ? View.VISIBLE : View.GONE);
		}
	}
}
