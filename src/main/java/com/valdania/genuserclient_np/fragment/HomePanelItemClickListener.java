/*
 * Routes taps on the home action panel, by item index, to other activities. Activities are started
 * through the fragment so their results return to HomeFragment. Items 2, 4 and 5 need a session
 * and otherwise open LoginActivity, and items 3 and 6 only show a toast.
 */
package com.valdania.genuserclient_np.fragment;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.HospitalProfileActivity;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.activity.PatientListActivity;
import com.valdania.genuserclient_np.activity.QueuingUpActivity;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.OnChildClickListener;

class HomePanelItemClickListener implements OnChildClickListener {

  final HomeFragment panelFragment;

  HomePanelItemClickListener(HomeFragment panelFragment) {
    this.panelFragment = panelFragment;
  }

  @Override
  public void onClick(View group, View view, int index) {
    Intent intent = null;
    // Indexes outside 1 to 6 leave intent null, so the tap does nothing.
    if (index == 1) {
      intent = new Intent(panelFragment.getActivity(), HospitalProfileActivity.class);
    } else if (index == 2) {
      if (SessionManager.loggedIn) {
        intent = new Intent(panelFragment.getActivity(), QueuingUpActivity.class);
      } else {
        intent = new Intent(panelFragment.getActivity(), LoginActivity.class);
      }
    } else if (index == 3) {
      ToastUtil.shortShow(panelFragment.getActivity(), R.string.content_null_found);
    } else if (index == 4) {
      // Item 4 opens the patient list with flag 5 under costQueryRequestCode, and
      // HomeFragment.onActivityResult then opens CostQueryActivity with the chosen patient. The
      // return skips the plain startActivity below.
      if (SessionManager.loggedIn) {
        intent = new Intent(panelFragment.getActivity(), PatientListActivity.class);
        intent.putExtra(PatientListActivity.activityFlagExtra, 5);
        panelFragment.startActivityForResult(intent, panelFragment.costQueryRequestCode);

        return;
      } else {
        intent = new Intent(panelFragment.getActivity(), LoginActivity.class);
      }
    } else if (index == 5) {
      // Item 5 uses flag 4 and accountRequestCode, which leads to AccountActivity in the same way.
      if (SessionManager.loggedIn) {
        intent = new Intent(panelFragment.getActivity(), PatientListActivity.class);
        intent.putExtra(PatientListActivity.activityFlagExtra, 4);

        panelFragment.startActivityForResult(intent, panelFragment.accountRequestCode);
        return;
      } else {
        intent = new Intent(panelFragment.getActivity(), LoginActivity.class);
      }
    } else if (index == 6) {
      ToastUtil.shortShow(panelFragment.getActivity(), R.string.content_null_found);
    }

    if (intent != null) {
      panelFragment.startActivity(intent);
    }
  }
}
