/*
 * Turns taps on a DICOM list item or on its buttons into one callback, with an id that tells which
 * was pressed.
 */
package com.valdania.utilities.view;

import android.view.View;

final class DicomItemClickListener implements View.OnClickListener {
	final DicomItemView view;

	DicomItemClickListener(DicomItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.mOnButtonClickListener != null) {
			// Sources are matched by identity, and a view that is none of the five gets no
			// callback.
			if (v == view) {
				view.mOnButtonClickListener.onClick(view, v, DicomItemView.BUTTOM_ITEM);
			} else if (v == view.mbtnReadDicom) {
				view.mOnButtonClickListener.onClick(view, v, DicomItemView.BUTTON_WATCH_DICOM);
			} else if (v == view.mbtnReport) {
				view.mOnButtonClickListener.onClick(view, v, DicomItemView.BUTTON_WATCH_REPORT);
			} else if (v == view.mbtnDetele) {
				view.mOnButtonClickListener.onClick(view, v, DicomItemView.BUTTON_DETLETE);
			} else if (v == view.mbtCloudFilm) {
				view.mOnButtonClickListener.onClick(view, v, DicomItemView.BUTTON_CLOUD_FILM);
			}
		}
	}
}
