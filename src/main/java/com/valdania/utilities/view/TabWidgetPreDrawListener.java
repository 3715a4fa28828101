/*
 * Sizes and places the tab indicator strip once, just before the first draw, using the measured
 * width of the tab container.
 */
package com.valdania.utilities.view;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class TabWidgetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final TabWidget widget;
	private boolean laidOut;

	TabWidgetPreDrawListener(TabWidget widget) {
		this.widget = widget;
		this.laidOut = false;
	}

	@Override
	public boolean onPreDraw() {
		if (laidOut) {
			return true;
		}

		laidOut = true;
		// For example, a 900 px container with 3 tabs gives tabWidth 300, a tag of "3" then gives
		// a 100 px strip with startOffset 100, and current index 1 puts its left margin at 400.
		widget.tabWidth = widget.childContainer.getWidth() / widget.tabViews.size();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) widget.strip.getLayoutParams();
		// a numeric tag divides the tab width to get a narrower, centered strip
		Object obj = widget.getTag();
		if (obj != null) {
			// The tag must be an integer string other than "0", or the parsing or the division
			// throws.
			int koef = Integer.parseInt(obj.toString());
			widget.lastTabWidth = widget.tabWidth / koef;
			lp.width = widget.lastTabWidth;
			widget.startOffset = (widget.tabWidth - widget.lastTabWidth) / 2;
		} else {
			lp.width = widget.tabWidth;
		}
		lp.leftMargin = widget.currentTabIndex * widget.tabWidth + widget.startOffset;
		widget.strip.setLayoutParams(lp);
		// Returning false cancels this draw pass, so the frame is drawn after the new layout
		// params take effect.
		return false;
	}
}
