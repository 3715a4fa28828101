/*
 * Handles child-click events from a Ris report row. BUTTON_ITEM reports the row as a report click
 * with the panel's reportType, BUTTON_CLOUD_FILM asks for the row's cloud film, and other ids are
 * ignored.
 */
package com.valdania.utilities.view;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

final class MyCloudRisReportItemClickListener implements OnChildClickListener {
	final MyCloudReportsPanelEventListener holder;
	final MyCloudRisReportItem item;

	MyCloudRisReportItemClickListener(MyCloudReportsPanelEventListener holder, MyCloudRisReportItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View view, View child, int eid) {
		if (eid == MyCloudRisReportItem.BUTTON_ITEM) {
			// The listener is looked up at event time, so a listener set after the wiring still
			// receives events.
			if (this.holder.panel.listener != null) {
				this.holder.panel.listener.onReportClick(this.item.getData(), this.holder.panel.reportType);
			}
		} else if (eid == MyCloudRisReportItem.BUTTON_CLOUD_FILM) {
			if (this.holder.panel.listener != null) {
				this.holder.panel.listener.onCloudFilmClick(this.item.getData());
			}
		}
	}
}
