/*
 * Maps the pull-to-refresh gestures to listener refreshes for the panel's reportType. Pulling down
 * passes code 2 and pulling up passes code 1, and nothing happens while the panel has no listener.
 */
package com.valdania.utilities.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyCloudReportsPanelRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyCloudReportsPanel panel;

	MyCloudReportsPanelRefreshListener(MyCloudReportsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (this.panel.listener != null) {
			this.panel.listener.onRefresh(this.panel.reportType, 2);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (this.panel.listener != null) {
			this.panel.listener.onRefresh(this.panel.reportType, 1);
		}
	}
}
