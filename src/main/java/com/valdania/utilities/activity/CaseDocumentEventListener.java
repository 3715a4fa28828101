/*
 * List event callback for a CaseDocumentActivity whose only effect is in onRestore. That method
 * replaces the activity's documents field with the restored list reference. New and updated item
 * views get no handling here.
 */
package com.valdania.utilities.activity;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class CaseDocumentEventListener implements PullToRefreshListViewEx.OnEventListener
{
	final CaseDocumentActivity activity;
	
	CaseDocumentEventListener(CaseDocumentActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onRestore(ArrayList items)
	{
		activity.documents = items;
	}

	public void onNewItemView(View itemView, Parcelable itemData) {
		
	}

	public void onUpdateItemView(View itemView, Parcelable itemData) {

		
	}
}
