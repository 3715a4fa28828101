/*
 * Reports a long press on the DICOM item itself through the item's button callback, with id
 * BUTTOM_DELETE_ITEM.
 */
package com.valdania.utilities.view;

import android.view.View;

final class DicomItemLongClickListener implements View.OnLongClickListener {
	final DicomItemView view;

	DicomItemLongClickListener(DicomItemView view) {
		this.view = view;
	}

	@Override
	public boolean onLongClick(View v) {
		if (view.mOnButtonClickListener != null) {
			if (v == view) {
				view.mOnButtonClickListener.onClick(view, v, DicomItemView.BUTTOM_DELETE_ITEM);
			}
		}
		// Returning true consumes the press even when no callback is set, so no click follows it.
		return true;
	}
}
