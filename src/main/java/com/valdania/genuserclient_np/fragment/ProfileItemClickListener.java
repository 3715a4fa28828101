/*
 * Routes clicks from ProfileFragment's rows and buttons by comparing the clicked view with the
 * fragment's fields, so onCreateView must have set those fields before any click. Rows that need a
 * session open LoginActivity when logged out and return at once; the other branches leave an
 * Intent for the shared start at the end. The login header and logout button also return early:
 * the header starts user info or login for a result, and the logout button only shows a
 * confirmation dialog whose OK runs LogoutConfirmClickListener.
 */
package com.valdania.genuserclient_np.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.AboutActivity;
import com.valdania.genuserclient_np.activity.FollowDoctorListActivity;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.activity.PatientListActivity;
import com.valdania.genuserclient_np.activity.SettingActivity;
import com.valdania.genuserclient_np.activity.UpdatePasswordActivity;
import com.valdania.genuserclient_np.activity.UserInfoActivity;
import com.valdania.genuserclient_np.activity.WebViewActivity;
import com.valdania.genuserclient_np.ConfigHolder;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.views.UserProfileItem;
import com.my.androidlib.utility.StrUtil;

class ProfileItemClickListener implements View.OnClickListener {
    final ProfileFragment profile;

    ProfileItemClickListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // A logged-out click on the header goes to login with code 2 and a logged-in click goes to
        // user info with code 1; both return before the canRequest check below, so neither depends
        // on it.
        if (v == profile.loginLayout) {
            if (!SessionManager.loggedIn) {
                intent = new Intent(profile.getActivity(), LoginActivity.class);
                intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 7);
                profile.startActivityForResult(intent, 2);
            }
            else {
                intent = new Intent(profile.getActivity(), UserInfoActivity.class);
                profile.startActivityForResult(intent, 1);
            }
            return;
        } else if (v == profile.settingItem) {
            // Settings and About need no session and open through the shared start below.
            intent = new Intent(profile.getActivity(), SettingActivity.class);
        } else if (v == profile.logoutButton) {
            if (SessionManager.loggedIn) {
                // The dialog appears only while logged in; its message comes from the app's
                // resources, OK and Cancel come from the base library's R, and Cancel just closes
                // it.
                new AlertDialog.Builder(profile.getActivity())
                        .setMessage(com.valdania.genuserclient_np.R.string.confirm_logout)
                        .setPositiveButton(R.string.ok, new LogoutConfirmClickListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
            return;
        } else if (v == profile.passwordItem) {
            // Login redirects for the password, patient list and follow rows use code 2 and skip
            // the canRequest check, like the header.
            if (!SessionManager.loggedIn) {
                intent = new Intent(profile.getActivity(), LoginActivity.class);
                intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 7);
                profile.startActivityForResult(intent, 2);
                return;
            }
            else {
                intent = new Intent(profile.getActivity(), UpdatePasswordActivity.class);
            }
        } else if (v == profile.patientListItem) {
            if (!SessionManager.loggedIn) {
                //未登录，先登录
                intent = new Intent(profile.getActivity(), LoginActivity.class);
                intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 7);
                profile.startActivityForResult(intent, 2);
                return;
            }
            else {
                //已登录，直接到PatientListActivity
                intent = new Intent(profile.getActivity(), PatientListActivity.class);
                intent.putExtra(PatientListActivity.activityFlagExtra, 0);
            }
        } else if (v == profile.aboutItem) {
            intent = new Intent(profile.getActivity(), AboutActivity.class);
        } else if (v == profile.webViewItem) {
            // The config keeps its helpUrl in endTime (see ServiceConfigResponse). When it is
            // empty, this row does nothing.
            if (!StrUtil.isNull(SessionManager.serviceConfig.endTime)) {
                intent = new Intent(profile.getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_URL, SessionManager.serviceConfig.endTime);
                intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, com.valdania.genuserclient_np.R.string.url_item);
            }
        } else if (v == profile.followItem) {
            if (!SessionManager.loggedIn) {
                intent = new Intent(profile.getActivity(), LoginActivity.class);
                intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 7);
                profile.startActivityForResult(intent, 2);
                return;
            }
            else {
                intent = new Intent(profile.getActivity(), FollowDoctorListActivity.class);
            }
        }

        // The shared start only happens when canRequest() is true. A click on any other view leaves intent
        // null and does nothing.
        if (intent != null) {
            if (profile.canRequest()) {
                profile.startActivity(intent);
            }
        }
    }
}
