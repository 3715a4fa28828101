/*
 * Click listener for a dialog that keeps a LoginActivity reference; onClick ignores the dialog and
 * which button was pressed, and does nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity loginActivity;

    LoginDialogClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do here.
    }
}
