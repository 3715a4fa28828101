package com.valdania.genuserclient_np.widget;

import android.view.View;

/**
 * Click handler of TabWidget's tabs: the tapped tab becomes current, then the listener is told.
 * Taps are ignored while disabled or with no listener.
 */
class TabClickListener implements View.OnClickListener {
    final TabWidget widget;

    TabClickListener(TabWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (widget.onTabClickListener != null && !widget.disabled) {
            int count = widget.tabViews.size();
            for (int i = 0; i < count; i++) {
                if (v == widget.tabViews.get(i)) {
                    widget.setCurrentTabIndex(i);
                    widget.onTabClickListener.onTabClick(widget, i);
                    return;
                }
            }
        }
    }
}
