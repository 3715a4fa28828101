/*
 * Routes button clicks inside one study row to DicomCloudListActivity, reaching it through the
 * event listener that created this object. Each known button first stores the row's current data
 * as selectedStudy. It then refreshes the study, opens ImageReportActivity with it, confirms
 * deletion, or requests a cloud film.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.utilities.view.DicomItemView;
import com.my.androidlib.widget.OnChildClickListener;

class DicomItemButtonClickListener implements OnChildClickListener
{
	final DicomCloudEventListener outer;
	final DicomItemView itemView;
	
	DicomItemButtonClickListener(DicomCloudEventListener theOuter,
		DicomItemView theItemView)
	{
		super();
		this.outer = theOuter;
		this.itemView = theItemView;
	}
	
	@Override
	public void onClick(View parent, View v, int index)
	{
		// An index that matches none of the button constants is ignored and leaves selectedStudy
		// as it was.
		if(index==DicomItemView.BUTTON_WATCH_DICOM)
		{
			outer.activity.selectedStudy = itemView.getData();
			outer.activity.requestRefreshStudy();
		} else if(index==DicomItemView.BUTTON_WATCH_REPORT)
		{
			outer.activity.selectedStudy = itemView.getData();
			Intent intent = new Intent(outer.activity, ImageReportActivity.class);
			intent.putExtra(ImageReportActivity.STUDY_KEY, 
				outer.activity.selectedStudy);
			outer.activity.startActivity(intent);
					
		} else if(index==DicomItemView.BUTTON_DETLETE || index==DicomItemView.BUTTOM_DELETE_ITEM)
		{
			outer.activity.selectedStudy = itemView.getData();
			outer.activity.confirmDelete();
		} else if(index==DicomItemView.BUTTON_CLOUD_FILM)
		{
			outer.activity.selectedStudy = itemView.getData();
			outer.activity.requestCloudFilm();
		}
	}
}
