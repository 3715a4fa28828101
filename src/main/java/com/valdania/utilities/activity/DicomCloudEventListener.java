/*
 * List event callback for DicomCloudListActivity. Each newly created row view gets its own
 * DicomItemButtonClickListener bound to that view. onRestore puts the restored items back into the
 * activity's studies field.
 */
package com.valdania.utilities.activity;

import android.os.Parcelable;
import android.view.View;

import com.valdania.utilities.view.DicomItemView;
import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class DicomCloudEventListener implements PullToRefreshListViewEx.OnEventListener
{
	final DicomCloudListActivity activity;
	DicomCloudEventListener(DicomCloudListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onNewItemView(View itemView, Parcelable itemData)
	{
		// Every new row view must be a DicomItemView, or this cast throws.
		DicomItemView dicomItemView = (DicomItemView)itemView;
		// The listener is bound only when a view is created, not on update, and it reads the
		// view's data at click time, so reused views still act on their current row.
		dicomItemView.setOnButtonClickListener(
			new DicomItemButtonClickListener(this, dicomItemView));
	}
	
	@Override
	public void onRestore(ArrayList items)
	{
		activity.studies = items;
	}

	public void onUpdateItemView(View itemView, Parcelable itemData) {

	}
}
