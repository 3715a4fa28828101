/*
 * Toolbar child-click listener that forwards clicks to a NewBaseActivity's protected hooks. Being
 * in the same package lets it call them while subclasses can still override them.
 */
package com.valdania.lzbaseapp.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

/**
 * Maps toolbar child ids to NewBaseActivity hooks. Ids other than 1 to 4 are ignored.
 */
class BaseActivityClickListener implements OnChildClickListener {

    final NewBaseActivity activity;

    BaseActivityClickListener(NewBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v, View view, int id) {
        if (id == 1) {
            // Id 1 goes through exitActivity, the same hook the back key uses, so one override
            // changes both paths.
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
