package com.valdania.lzbaseapp.views;

import android.view.View;

/**
 * The replace-equipment button reports code 1. Without a listener nothing is called.
 */
class LeaseInfoItemClickListener implements View.OnClickListener {
    final LeaseInfoItem leaseInfoItem;

    LeaseInfoItemClickListener(LeaseInfoItem view) {
        this.leaseInfoItem = view;
    }

    @Override
    public void onClick(View v) {
        if (leaseInfoItem.onButtonClickListener != null) {
            this.leaseInfoItem.onButtonClickListener.onClick(this.leaseInfoItem, v, 1);
        }
    }
}
