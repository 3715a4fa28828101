package com.valdania.utilities.view;

import android.view.View;

/**
 * Maps the tapped view to a code: 0 for the item itself, 2 for mbtnReadDicom, 3 for mbtnReport, 4
 * for mbtnDetele and 5 for mbtCloudFilm. Code 1 is used for long press.
 */
final class DicomItemClickListener implements View.OnClickListener {
	final DicomItemView view;

	DicomItemClickListener(DicomItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.mOnButtonClickListener != null) {
			if (v == view) {
				view.mOnButtonClickListener.onClick(view, v, 0);
			} else if (v == view.mbtnReadDicom) {
				view.mOnButtonClickListener.onClick(view, v, 2);
			} else if (v == view.mbtnReport) {
				view.mOnButtonClickListener.onClick(view, v, 3);
			} else if (v == view.mbtnDetele) {
				view.mOnButtonClickListener.onClick(view, v, 4);
			} else if (v == view.mbtCloudFilm) {
				view.mOnButtonClickListener.onClick(view, v, 5);
			}
		}
	}
}
