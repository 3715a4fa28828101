package com.valdania.utilities.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only pulling down reacts, and it calls loadDocuments. Pulling up does nothing.
 */
class CaseDocumentRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	final CaseDocumentActivity activity;
	CaseDocumentRefreshListener(CaseDocumentActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase view)
	{
		activity.loadDocuments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view)
	{
		
	}
}
