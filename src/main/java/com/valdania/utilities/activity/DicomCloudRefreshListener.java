/*
 * Pull-to-refresh callback for the study list: pulling down calls loadStudies on the activity, and
 * pulling up is accepted but does nothing.
 */
package com.valdania.utilities.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DicomCloudRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	final DicomCloudListActivity activity;
	DicomCloudRefreshListener(DicomCloudListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase view)
	{
		activity.loadStudies();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view)
	{
		
	}
}
