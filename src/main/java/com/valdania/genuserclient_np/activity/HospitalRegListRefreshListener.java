/*
 * Turns pull-to-refresh gestures on the registration list into page requests: pulling down calls
 * requestRegPage with 2, pulling up with 1, both passing false.
 */
package com.valdania.genuserclient_np.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HospitalRegListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HospitalRegListActivity activity;

    HospitalRegListRefreshListener(HospitalRegListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestRegPage(false, 2);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestRegPage(false, 1);
    }
}
