/*
 * Forwards only taps on the item's cancel button to its button callback, with id 1, and ignores
 * other views.
 */
package com.valdania.utilities.view;

import android.view.View;

final class PatientInformationItemClickListener implements View.OnClickListener {
	final PatientInformationItem item;

	PatientInformationItemClickListener(PatientInformationItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.buttonClickListener != null && v == item.cancelButton) {
			item.buttonClickListener.onClick(this.item, v, 1);
		}
	}
}
