/*
 * Forwards taps on a ReportUrlItem to its button callback, using id 1 for the item itself and id 2
 * for its delete button.
 */
package com.valdania.utilities.view;

import android.view.View;

final class ReportUrlItemClickListener implements View.OnClickListener {
	final ReportUrlItem item;

	ReportUrlItemClickListener(ReportUrlItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (this.item.buttonClickListener != null) {
			if (v == this.item) {
				this.item.buttonClickListener.onClick(this.item, v, 1);
			} else if (v == this.item.deleteButton) {
				this.item.buttonClickListener.onClick(this.item, v, 2);
			}
		}
	}
}
