/*
 * Selects the tapped tab by finding its index in tabViews, moves the current index there and then
 * tells the listener.
 */
package com.valdania.utilities.view;

import android.view.View;

final class TabWidgetClickListener implements View.OnClickListener {
	final TabWidget widget;

	TabWidgetClickListener(TabWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		// A disabled widget or a missing listener leaves the current tab unchanged.
		if (widget.tabSelectedListener != null && !widget.disabled) {
			int count = widget.tabViews.size();
			for(int i = 0; i < count; i++) {
				if (v == widget.tabViews.get(i)) {
					widget.setCurrentTabIndex(i);
					widget.tabSelectedListener.onTabSelected(widget, i);
					return;
				}
			}
		}
	}

}
