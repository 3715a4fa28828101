/*
 * Reports a long press on a report row to the panel's listener, with that row's data and the
 * panel's reportType.
 */
package com.valdania.utilities.view;

import android.view.View;

final class MyCloudReportsPanelLongClickListener implements View.OnLongClickListener {
	final MyCloudReportsPanelEventListener holder;
	final View view;

	MyCloudReportsPanelLongClickListener(MyCloudReportsPanelEventListener holder, View view) {
		this.holder = holder;
		this.view = view;
	}

	@Override
	public boolean onLongClick(View v) {
		if (this.holder.panel.listener != null) {
			// Any view that is not a MyCloudLisReportItem is cast to MyCloudRisReportItem.
			if (this.view instanceof MyCloudLisReportItem) {
				final MyCloudLisReportItem item = (MyCloudLisReportItem) this.view;
				this.holder.panel.listener.onReportLongClick(item.getData(), this.holder.panel.reportType);
			} else {
				final MyCloudRisReportItem item = (MyCloudRisReportItem) this.view;
				this.holder.panel.listener.onReportLongClick(item.getData(), this.holder.panel.reportType);
			}
		}
		// Consumes the long press every time, even when no listener is set.
		return true;
	}
}
