/*
 * Relays list events from a PullToRefreshListViewEx to PatientListActivity; only restoring the
 * list has an effect.
 */
package com.valdania.utilities.activity;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class PatientListEventListener implements PullToRefreshListViewEx.OnEventListener {
    final PatientListActivity activity;

    PatientListEventListener(PatientListActivity activity) {
        this.activity = activity;
    }

    /**
     * Rows need no extra binding here, so both item view callbacks are empty.
     */
    @Override
    public void onNewItemView(View currentView, Parcelable data) {
    }

    @Override
    public void onUpdateItemView(View currentView, Parcelable data) {
    }

    @Override
    public void onRestore(ArrayList list) {
        // The restored raw list is assigned to the activity's patients field as it is.
        activity.patients = list;
    }
}
