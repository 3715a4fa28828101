/*
 * Long-press handler that stores the pressed row's data in the activity's selectedDocument before
 * asking for delete confirmation, so the selection is in place when the dialog appears.
 */
package com.valdania.utilities.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valdania.utilities.view.CaseDocumentListItem;

class CaseDocumentLongClickListener implements AdapterView.OnItemLongClickListener
{
	final CaseDocumentActivity activity;
	CaseDocumentLongClickListener(CaseDocumentActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> itemHolder, View itemView, 
		int itemIndex, long itemId)
	{
		CaseDocumentListItem item = (CaseDocumentListItem)itemView;
		activity.selectedDocument = item.getData();
		activity.showDeleteConfirm();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
