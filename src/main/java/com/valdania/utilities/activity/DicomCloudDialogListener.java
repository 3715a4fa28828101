/*
 * Confirm-dialog callback for the study list: ok runs requestDelete for any type value, and cancel
 * leaves everything unchanged.
 */
package com.valdania.utilities.activity;

import com.my.androidlib.widget.ViewDialog;

class DicomCloudDialogListener implements ViewDialog.OnEventListener
{
	final DicomCloudListActivity activity;
	DicomCloudDialogListener(DicomCloudListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	@Override
	public void ok(int type) 
	{
		activity.requestDelete();
	}

	@Override
	public void cancel() {

	}
}
