/*
 * Sends a tap on a MyCloudLisReportItem row to the panel's listener, with the row's data and the
 * panel's report type.
 */
package com.valdania.utilities.view;

import android.view.View;

final class MyCloudLisReportItemClickListener implements View.OnClickListener {
	final MyCloudReportsPanelEventListener holder;
	final MyCloudLisReportItem item;

	MyCloudLisReportItemClickListener(MyCloudReportsPanelEventListener holder, MyCloudLisReportItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (this.holder.panel.listener != null) {
			// getData is read at tap time, so a reused row reports whatever data it holds now.
			this.holder.panel.listener.onReportClick(this.item.getData(), this.holder.panel.reportType);
		}
	}
}
