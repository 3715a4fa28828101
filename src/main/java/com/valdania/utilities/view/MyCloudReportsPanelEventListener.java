/*
 * Wires click and long-press listeners onto each new row of the pull-to-refresh report list and
 * picks the row class by the panel's reportType: 0 means MyCloudRisReportItem rows, and any other
 * value means MyCloudLisReportItem rows. The row listeners keep this object so they can reach the
 * panel and its listener when an event fires.
 */
package com.valdania.utilities.view;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

final class MyCloudReportsPanelEventListener implements PullToRefreshListViewEx.OnEventListener {
	final MyCloudReportsPanel panel;

	MyCloudReportsPanelEventListener(MyCloudReportsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onNewItemView(View view, Parcelable data) {
		if (this.panel.reportType == 0) {
			final MyCloudRisReportItem v = (MyCloudRisReportItem) view;
			v.setOnButtonClickListener(new MyCloudRisReportItemClickListener(this, v));
		} else {
			final MyCloudLisReportItem v = (MyCloudLisReportItem) view;
			v.setOnClickListener(new MyCloudLisReportItemClickListener(this, v));
		}
		view.setOnLongClickListener(new MyCloudReportsPanelLongClickListener(this, view));
	}

	/**
	 * Listeners are attached once per view and read the row's data when they fire, so nothing
	 * needs rewiring here.
	 */
	@Override
	public void onUpdateItemView(View view, Parcelable data) {
	}

	@Override
	public void onRestore(ArrayList data) {
	}
}
