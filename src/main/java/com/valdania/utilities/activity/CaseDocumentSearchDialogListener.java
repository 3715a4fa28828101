/*
 * On confirm, the chosen index picks an entry from the search activity's caseTypes list. That
 * entry is cast to CheckItem, and its content text is shown in caseTypeView; cancel changes
 * nothing.
 */
package com.valdania.utilities.activity;

import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.widget.ViewDialog;

class CaseDocumentSearchDialogListener implements ViewDialog.OnEventListener
{
	final CaseDocumentSearchActivity activity;
	CaseDocumentSearchDialogListener(CaseDocumentSearchActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	@Override
	public void ok(int which) 
	{
		// which must be a valid index into caseTypes, or get throws.
		CheckItem type = (CheckItem)activity.caseTypes.get(which);
		activity.caseTypeView.setText(type.getContent());
	}

	@Override
	public void cancel() {

	}
}
