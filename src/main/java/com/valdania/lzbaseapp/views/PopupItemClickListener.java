/*
 * Matches the clicked view by identity against the container's menu entries and reports the first
 * match's position to the container's listener; nothing happens when no listener is set or nothing
 * matches.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {
	final PopupMenuContainer container;

	PopupItemClickListener(PopupMenuContainer c) {
		container = c;
	}

	@Override
	public void onClick(View v) {
		if (container.onItemClickListener != null) {
			for (PopupMenuContainer.MenuItemEntry entry : container.menuItems) {
				if (entry.anchorView == v) {
					container.onItemClickListener.onClick(v,
							container, entry.position);
					break;
				}
			}
		}
	}
}
