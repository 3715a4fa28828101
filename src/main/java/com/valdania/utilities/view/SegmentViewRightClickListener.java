/*
 * Selects the right segment of a SegmentView and reports index 1. A tap on a right segment that is
 * already selected does nothing, so the listener only hears real changes.
 */
package com.valdania.utilities.view;

import android.view.View;

final class SegmentViewRightClickListener implements View.OnClickListener {
	final SegmentView view;

	SegmentViewRightClickListener(SegmentView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.rightView.isSelected()) {
			return;
		}

		view.rightView.setSelected(true);
		view.leftView.setSelected(false);
		if (view.onSegmentChangedListener != null) {
			view.onSegmentChangedListener.onSegmentChanged(view.rightView, 1);
		}
	}
}
