/*
 * Asks the panel's listener to refresh the current report type whenever a child click arrives,
 * with code 2, the same code the pull-down refresh uses; the view and id are ignored.
 */
package com.valdania.utilities.view;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

 final class MyCloudReportsPanelChildClickListener implements OnChildClickListener {
	final MyCloudReportsPanel panel;

	MyCloudReportsPanelChildClickListener(MyCloudReportsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View view, View child, int eid) {
		if (this.panel.listener != null) {
			this.panel.listener.onRefresh(this.panel.reportType, 2);
		}
	}
}
