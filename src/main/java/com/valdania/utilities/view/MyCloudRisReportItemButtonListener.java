/*
 * Turns clicks on a Ris report row or on its cloud film button into the row's child-click
 * callback, with BUTTON_ITEM or BUTTON_CLOUD_FILM, which are the ids
 * MyCloudRisReportItemClickListener branches on.
 */
package com.valdania.utilities.view;

import android.view.View;

final class MyCloudRisReportItemButtonListener implements View.OnClickListener {
	final MyCloudRisReportItem item;

	MyCloudRisReportItemButtonListener(MyCloudRisReportItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.mOnButtonClickListener != null) {
			if (v == this.item) {
				item.mOnButtonClickListener.onClick(this.item, v, MyCloudRisReportItem.BUTTON_ITEM);
			} else if (v == item.mbtCloudFilm) {
				item.mOnButtonClickListener.onClick(this.item, v, MyCloudRisReportItem.BUTTON_CLOUD_FILM);
			}
		}
	}
}
