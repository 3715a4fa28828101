/*
 * Shows a confirmation before cancelling the registration shown in PatientRegDetailActivity.
 * Cancel only closes the dialog; OK goes to PatientRegDeleteConfirmListener.
 */
package com.valdania.genuserclient_np.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valdania.lzbaseapp.R;

class PatientRegDeleteClickListener implements View.OnClickListener {
    PatientRegDetailActivity activity;

    PatientRegDeleteClickListener(PatientRegDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The OK label uses the imported base-library R, while the message and Cancel name the
        // app's R in full.
        new AlertDialog.Builder(activity).setMessage(com.valdania.genuserclient_np.R.string.delete_register_message)
                .setNegativeButton(com.valdania.genuserclient_np.R.string.button_cancel, null)
                .setPositiveButton(R.string.button_ok, new PatientRegDeleteConfirmListener(this))
                .show();
    }
}
