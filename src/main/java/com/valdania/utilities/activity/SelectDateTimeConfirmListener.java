/*
 * Confirm handler for SelectDateTimeActivity that joins the picked date and time, raises the
 * result to no earlier than now plus minDateTime seconds, and returns it as EXTRA_SELECTED_DATE
 * with RESULT_OK.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.view.View;

import com.my.androidlib.utility.DateTimeUtil;

import java.util.Calendar;

class SelectDateTimeConfirmListener implements View.OnClickListener {
	final SelectDateTimeActivity activity;

	SelectDateTimeConfirmListener(SelectDateTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String longDate = activity.datePicker.getSelectedLongDate();
		String time = activity.timePicker.getCurrentTime(activity.showSecond);
		if (longDate == null || time == null)
			return;
		// The lower bound is compared as text, relying on both strings using the same fixed-width
		// layout, so it drops seconds when showSecond is false. For example, minDateTime of 600
		// means no earlier than ten minutes from now.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, activity.minDateTime);
		String minDateTime;
		if (activity.showSecond)
			minDateTime = DateTimeUtil.getCalendarStr(calendar);
		else
			minDateTime = DateTimeUtil.getCalendarStr(calendar, "yyyy-MM-dd HH:mm");
		String selectedTime = longDate + " " + time;
		if (selectedTime.compareTo(minDateTime) < 0)
			selectedTime = minDateTime;
		Intent i = new Intent();
		i.putExtra(SelectDateTimeActivity.EXTRA_SELECTED_DATE, selectedTime);
		activity.setResult(SelectDateTimeActivity.RESULT_OK, i);
		activity.finish();
	}
}
