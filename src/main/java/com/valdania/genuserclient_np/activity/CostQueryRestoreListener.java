/*
 * Pull-to-refresh listener for CostQueryListActivity whose only work happens on restore. The
 * restored list replaces outpatientCosts when costType is 0 and inpatientCosts otherwise. The
 * per-item view callbacks do nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class CostQueryRestoreListener implements PullToRefreshListViewEx.OnEventListener {
    CostQueryListActivity activity;

    CostQueryRestoreListener(CostQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewItemView(View v, Parcelable data) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRestore(ArrayList array) {
        if (activity.costType == 0) {
            activity.outpatientCosts = array;
        } else {
            activity.inpatientCosts = array;
        }
    }

    @Override
    public void onUpdateItemView(View v, Parcelable data) {
    }
}
