/*
 * Holds the DicomCloudListActivity it was built with. childHolder, v and itemIndex go unread, so
 * which child was tapped never changes the outcome.
 */
package com.valdania.utilities.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

/**
 * Delegates every child click to the activity's loadStudies.
 */
class DicomCloudChildClickListener implements OnChildClickListener
{
	final DicomCloudListActivity activity;
	DicomCloudChildClickListener(DicomCloudListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onClick(View childHolder, View v, int itemIndex)
	{
		activity.loadStudies();
	}
}
