/*
 * Toolbar child-click listener that NewBaseActivity installs on its toolbar. Ids 1 to 3 reach the
 * usual hooks, but id 4 opens the main activity instead of calling onMenuExtraClick.
 */
package com.valdania.lzbaseapp.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class NewBaseClickListener implements OnChildClickListener {

    final NewBaseActivity activity;

    NewBaseClickListener(NewBaseActivity activity){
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
            activity.openMainActivity();
        }
    }

}
