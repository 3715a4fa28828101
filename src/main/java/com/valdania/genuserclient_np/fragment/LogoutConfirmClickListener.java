/*
 * Handles the OK button of the logout confirmation dialog by reaching ProfileFragment through the
 * owning ProfileItemClickListener and calling its logout; which button was pressed is not checked.
 */
package com.valdania.genuserclient_np.fragment;

import android.content.DialogInterface;

class LogoutConfirmClickListener implements DialogInterface.OnClickListener {
    final ProfileItemClickListener profile;
    LogoutConfirmClickListener(ProfileItemClickListener profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        profile.profile.logout();
    }
}
