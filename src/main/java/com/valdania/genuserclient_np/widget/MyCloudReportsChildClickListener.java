/*
 * Turns any child click inside MyCloudReportsPanel into a pull request with code 2 on the panel's
 * report listener, the same code a pull-down refresh sends; the views and tag are not used.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class MyCloudReportsChildClickListener implements OnChildClickListener {

    final MyCloudReportsPanel owner;

    MyCloudReportsChildClickListener(MyCloudReportsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View container, View child, int tag) {
        if (owner.reportPanelListener != null) {
            owner.reportPanelListener.onPullExtra(2);
        }
    }
}
