/*
 * Child-click handler for HospitalRecordsActivity that ignores which child was clicked and asks
 * the activity to request its records again.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class HospitalRecordsClickListener implements OnChildClickListener {
  final HospitalRecordsActivity activity;

  HospitalRecordsClickListener(HospitalRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View group, View child, int position) {
    activity.requestRecords();
  }
}
