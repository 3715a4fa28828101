/*
 * Forwards the date chooser's start and end strings to DicomCloudSearchActivity.setDateRange.
 * Clearing and picking a range take the same path, so a cleared range is whatever strings the
 * chooser passes to clear.
 */
package com.valdania.utilities.activity;

import com.my.androidlib.widget.ChooseDate;

class DicomCloudDateListener implements ChooseDate.OnStartEndDateClickListener
{
	final DicomCloudSearchActivity activity;
	DicomCloudDateListener(DicomCloudSearchActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	@Override
	public void clear(String startDate, String endDate) {
		activity.setDateRange(
			startDate, endDate);
	}

	@Override
	public void startAndEndDate(String startDate, String endDate) {
		activity.setDateRange(
			startDate, endDate);
	}
}
