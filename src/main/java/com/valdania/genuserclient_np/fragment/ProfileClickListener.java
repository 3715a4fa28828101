/*
 * Handles taps on the four profile rows of UserProfileFragment and reads the row fields at click
 * time to decide what to open.
 */
package com.valdania.genuserclient_np.fragment;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.activity.HospitalRegListActivity;
import com.valdania.genuserclient_np.activity.RechargeListActivity;
import com.my.androidlib.utility.ToastUtil;

class ProfileClickListener implements View.OnClickListener {

  final UserProfileFragment fragment;

  ProfileClickListener(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = null;
    // The name row opens HospitalRegListActivity and the address row opens RechargeListActivity
    // with flag 0, while the phone and password rows only show a toast.
    if (v == fragment.nameItem) {
      intent = new Intent(fragment.getActivity(),
        HospitalRegListActivity.class);
    } else if (v == fragment.phoneItem) {
      ToastUtil.shortShow(fragment.getActivity(), R.string.content_null_found);
    } else if (v == fragment.passwordItem) {
      ToastUtil.shortShow(fragment.getActivity(), R.string.content_null_found);
    } else if (v == fragment.addressItem) {
      intent = new Intent(fragment.getActivity(),
        RechargeListActivity.class);
      intent.putExtra(RechargeListActivity.EXTRA_ACTIVITY_FLAG, 0);
    }

    if (intent != null) {
      // An intent is started only while the fragment's canRequest allows it; otherwise the tap is
      // dropped.
      if (fragment.canRequest()) {
        fragment.startActivity(intent);
      }
    }
  }
}
