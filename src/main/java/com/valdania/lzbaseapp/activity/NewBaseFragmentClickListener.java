/*
 * Toolbar child-click listener that NewBaseFragmentActivity installs on its toolbar. It dispatches
 * ids 1 to 4 to exitActivity, onMidTitleClick, onRightTextClick and onMenuExtraClick, which
 * subclasses override.
 */
package com.valdania.lzbaseapp.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class NewBaseFragmentClickListener implements OnChildClickListener {

    final NewBaseFragmentActivity activity;

    NewBaseFragmentClickListener(NewBaseFragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v, View view, int id) {
        if (id == 1) {
            activity.exitActivity();
        } else if (id == 2) {
            activity.onMidTitleClick();
        } else if (id == 3) {
            activity.onRightTextClick();
        } else if (id == 4) {
            activity.onMenuExtraClick();
        }
    }

}
