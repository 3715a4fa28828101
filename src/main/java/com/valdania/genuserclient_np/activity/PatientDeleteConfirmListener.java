/*
 * Positive-button handler of the delete confirmation built by PatientLongClickListener. It asks
 * that listener's PatientListActivity to delete the patient whose id was captured when the dialog
 * was made.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;

class PatientDeleteConfirmListener implements DialogInterface.OnClickListener {
    PatientLongClickListener patientLongClickListener;
    String patientId;

    PatientDeleteConfirmListener(PatientLongClickListener patientLongClickListener, String patientId) {
        this.patientLongClickListener = patientLongClickListener;
        this.patientId = patientId;
    }

    public void onClick(DialogInterface dialog, int which) {
        patientLongClickListener.activity.requestDeletePatient(this.patientId);
    }
}
