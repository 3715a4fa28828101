/*
 * Click handler for rows of the followed-doctor list, which opens the doctor detail screen for the
 * clicked row and waits for its result.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.widget.DoctorItemOfList;

class DoctorItemClickListener implements View.OnClickListener {
  final FollowDoctorListActivity activity;

  DoctorItemClickListener(FollowDoctorListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The cast holds because FollowDoctorListActivity's adapter sets this listener only on the
    // DoctorItemOfList views it creates.
    DoctorItemOfList item = (DoctorItemOfList) v;
    Intent intent = new Intent(activity, DoctorDetailActivity.class);
    intent.putExtra(DoctorDetailActivity.doctorInfoKey, item.getDoctorInfo());
    intent.putExtra(DoctorDetailActivity.parentTypeKey, 4);
    // Request code 1 is the one FollowDoctorListActivity.onActivityResult checks before dropping
    // the returned doctor.
    activity.startActivityForResult(intent, 1);
  }
}
