/*
 * Holds the CaseDocumentActivity given at construction and forwards clicks to it. childHolder, v
 * and itemIndex are never read, so which child was clicked never changes the outcome.
 */
package com.valdania.utilities.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

/**
 * Delegates every child click to the activity's loadDocuments.
 */
class CaseDocumentChildClickListener implements OnChildClickListener
{
	final CaseDocumentActivity activity;
	CaseDocumentChildClickListener(CaseDocumentActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onClick(View childHolder, View v, int itemIndex)
	{
		activity.loadDocuments();
	}
}
