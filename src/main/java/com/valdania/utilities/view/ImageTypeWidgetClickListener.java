/*
 * Toggles the checked state of the clicked view, which must be an ImageTypeWidget or the cast
 * throws.
 */
package com.valdania.utilities.view;

import android.view.View;

final class ImageTypeWidgetClickListener implements View.OnClickListener {
	final ImageTypePanel panel;

	ImageTypeWidgetClickListener(ImageTypePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		ImageTypeWidget widget = (ImageTypeWidget) v;
		widget.setChecked(!widget.isChecked());
	}
}
