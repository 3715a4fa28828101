/*
 * Maps pull-to-refresh gestures on MyCloudReportsPanel's list to the panel's report listener:
 * pulling down asks for code 2 and pulling up asks for code 1. With no listener set, both gestures
 * do nothing here.
 */
package com.valdania.genuserclient_np.widget;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyCloudReportsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MyCloudReportsPanel owner;

    MyCloudReportsRefreshListener(MyCloudReportsPanel owner) {
        this.owner = owner;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (owner.reportPanelListener != null) {
            owner.reportPanelListener.onPullExtra(2);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (owner.reportPanelListener != null) {
            owner.reportPanelListener.onPullExtra(1);
        }
    }
}
