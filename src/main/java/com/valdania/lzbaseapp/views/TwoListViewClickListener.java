/*
 * Calls the owner's onButtonClick for any click on a view it is attached to, and ignores the click
 * while the owner's listener is null.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class TwoListViewClickListener implements View.OnClickListener {
    final TwoListViewForSelectView owner;

    TwoListViewClickListener(TwoListViewForSelectView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener!=null) owner.listener.onButtonClick();
    }
}
