package com.fenbetor.ylzpayment.sdk.bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.pay.ui.base.util.ToastUtil;

import com.fenbetor.ylzpayment.sdk.view.NormalItemView;

/**
 * 下一步: every field must be filled in (an empty one shows its hint and takes the focus); the
 * entries are then returned to the caller as the result, and the screen closes.
 */
class NextButtonClickListener implements View.OnClickListener {
	final BankInfoActivity activity;

	NextButtonClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NormalItemView[] items = { activity.cardNumberItem, activity.nameItem, activity.idNumberItem, activity.phoneItem };
		String[] keys = { "cardNumber", "name", "idNumber", "phone" };
		Intent data = new Intent();
		for (int i = 0; i < items.length; i++) {
			EditText edit = items[i].getEditText();
			String value = edit.getText().toString().trim();
			if (value.length() == 0) {
				ToastUtil.showToast(activity, edit.getHint().toString());
				edit.requestFocus();
				return;
			}
			data.putExtra(keys[i], value);
		}
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
