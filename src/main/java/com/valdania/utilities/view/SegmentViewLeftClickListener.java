/*
 * Selects the left segment of a SegmentView and reports index 0. A tap on a left segment that is
 * already selected does nothing, so the listener only hears real changes.
 */
package com.valdania.utilities.view;

import android.view.View;

final class SegmentViewLeftClickListener implements View.OnClickListener {
	final SegmentView view;

	SegmentViewLeftClickListener(SegmentView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.leftView.isSelected()) {
			return;
		}

		view.leftView.setSelected(true);
		view.rightView.setSelected(false);
		if (view.onSegmentChangedListener != null) {
			view.onSegmentChangedListener.onSegmentChanged(view.leftView, 0);
		}
	}
}
