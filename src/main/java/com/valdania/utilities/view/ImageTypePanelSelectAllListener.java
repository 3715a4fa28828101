/*
 * Handles the panel's select-all control by flipping the panel-wide selected flag, relabelling the
 * control and pushing the new state to every other ImageTypeWidget child.
 */
package com.valdania.utilities.view;

import android.view.View;

import com.valdania.lzbaseapp.R;

final class ImageTypePanelSelectAllListener implements View.OnClickListener {
	final ImageTypePanel panel;

	ImageTypePanelSelectAllListener(ImageTypePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.allSelected = (!panel.allSelected);
		// The label names the next action, so after selecting all it offers unselect, and the
		// other way round.
		if (panel.allSelected) {
			panel.allSelectWidget.setImageTypeText(R.string.button_text_all_unselect);
		} else {
			panel.allSelectWidget.setImageTypeText(R.string.button_text_all_selected);
		}
		int count = panel.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = panel.getChildAt(i);
			if (view instanceof ImageTypeWidget) {
				// The clicked control is skipped, so it is not itself checked or unchecked.
				if (view == v)
					continue;
				((ImageTypeWidget) view).setChecked(panel.allSelected);
			}
		}
	}
}
