/*
 * Confirm handler for SelectDate2Activity: when the picker has a date it returns it as
 * EXTRA_SELECTED_DATE with RESULT_OK and closes the activity; with no selection the tap does
 * nothing.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.view.View;

class SelectDate2ConfirmListener implements View.OnClickListener {
	final SelectDate2Activity activity;

	SelectDate2ConfirmListener(SelectDate2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String dateTime = activity.datePicker.getSelectedDate();
		if (dateTime != null) {
			Intent i = new Intent();
			i.putExtra(SelectDate2Activity.EXTRA_SELECTED_DATE, activity.datePicker.getSelectedDate());
			activity.setResult(SelectDate2Activity.RESULT_OK, i);
			activity.finish();
		}
	}
}
