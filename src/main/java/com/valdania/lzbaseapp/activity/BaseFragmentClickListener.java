/*
 * Toolbar child-click listener for NewBaseFragmentActivity. Being in the same package lets it
 * reach the activity's protected hooks, which subclasses override to react to toolbar taps.
 */
package com.valdania.lzbaseapp.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

/**
 * Maps toolbar child ids 1 to 4 to the NewBaseFragmentActivity hooks. Any other id does nothing.
 */
class BaseFragmentClickListener implements OnChildClickListener {

    final NewBaseFragmentActivity activity;

    BaseFragmentClickListener(NewBaseFragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v, View view, int id) {
        if (id == 1) {
            // Id 1 shares exitActivity with onBackPressed, so overriding that hook changes both
            // toolbar and back-key behaviour.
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
