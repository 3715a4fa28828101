/*
 * Lets the pull-to-refresh list hand its restored data back to HospitalRecordsActivity; the
 * per-item view callbacks are deliberately empty.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class HospitalRecordsRestoreListener implements PullToRefreshListViewEx.OnEventListener {
    final HospitalRecordsActivity activity;

    HospitalRecordsRestoreListener(HospitalRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRestore(ArrayList data) {
        // The activity's records field is replaced with the list object passed in, not with a copy
        // made here.
        activity.records = data;
    }

    @Override
    public void onNewItemView(View item, Parcelable data) {

    }

    @Override
    public void onUpdateItemView(View item, Parcelable data) {

    }
}
