package com.valdania.genuserclient_np.widget;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Sizes and places TabWidget's indicator once, on the first pre-draw, when the container width is
 * known. A numeric tag on the widget divides the tab width to give a narrower, centred indicator.
 */
class TabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TabWidget widget;
    private boolean laidOut;

    TabPreDrawListener(TabWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onPreDraw() {
        if (laidOut) {
            return true;
        }
        laidOut = true;
        widget.tabWidth = widget.tabContainer.getWidth() / widget.tabViews.size();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) widget.indicatorView.getLayoutParams();
        Object tag = widget.getTag();
        if (tag != null) {
            widget.tabStep = widget.tabWidth / Integer.parseInt(tag.toString());
            lp.width = widget.tabStep;
            widget.firstTabOffset = (widget.tabWidth - widget.tabStep) / 2;
        } else {
            lp.width = widget.tabWidth;
        }
        lp.leftMargin = widget.currentTabIndex * widget.tabWidth + widget.firstTabOffset;
        widget.indicatorView.setLayoutParams(lp);
        // Returning false cancels this frame so it is redrawn with the indicator in place.
        return false;
    }
}
