/*
 * Handles taps on rent package items by clearing the selected state of every item in the panel and
 * marking the tapped view selected. It then reports the view with its id as the code; without a
 * buttonClickListener, selection is left untouched.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 子视图事件监听对象
class RentPackageClickListener implements View.OnClickListener {
    final ViewRentPackagePanel rentPanel;

    RentPackageClickListener(ViewRentPackagePanel panel) {
        this.rentPanel = panel;
    }

    @Override
    public void onClick(View v) {
        if (rentPanel.buttonClickListener == null) {
            return;
        }

        for(ViewRentPackageItem item : this.rentPanel.items){
            item.setSelected(false);
        }

        v.setSelected(true);
        rentPanel.buttonClickListener.onClick(this.rentPanel, v,v.getId());
    }
}
