package com.valdania.lzbaseapp.base;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

/**
 * Maps the title bar's back arrow (id 1) and right text (id 3) to the BaseFragment hooks. Other
 * ids are ignored.
 */
class BaseFragmentToolbarListener implements OnChildClickListener {

    final BaseFragment fragment;

    BaseFragmentToolbarListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v, View view, int id) {
        if (id == 1) {
            fragment.onBackPressed2();
        } else if (id == 3) {
            fragment.toggleEditMode();
        }
    }
}
