/*
 * Dialog callback for a CaseDocumentActivity: ok runs deleteDocument whatever the type value, and
 * cancel does nothing, leaving the activity as it was.
 */
package com.valdania.utilities.activity;

import com.my.androidlib.widget.ViewDialog;

class CaseDocumentDialogListener implements ViewDialog.OnEventListener
{
	final CaseDocumentActivity activity;
	CaseDocumentDialogListener(CaseDocumentActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	@Override
	public void ok(int type) 
	{
		activity.deleteDocument();
	}

	@Override
	public void cancel() {

	}
}
