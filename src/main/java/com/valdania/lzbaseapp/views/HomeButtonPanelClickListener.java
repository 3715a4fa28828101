/*
 * Passes the index stored as the tapped view's tag to HomeButtonPanel.onSelectionChanged.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 子视图事件监听对象
class HomeButtonPanelClickListener implements View.OnClickListener {
    final HomeButtonPanel homeButtonPanel;

    HomeButtonPanelClickListener(HomeButtonPanel panel) {
        this.homeButtonPanel = panel;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer: a missing tag fails unboxing with a NullPointerException,
        // and a tag of another type throws ClassCastException.
        int index = (Integer)v.getTag();
        this.homeButtonPanel.onSelectionChanged(index);
    }
}
