/*
 * Dialog button handler for PatientListActivity that opens AddPatientActivity with id type 0 and
 * waits for its result under request code 0.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PatientAddClickListener implements DialogInterface.OnClickListener {
    PatientListActivity activity;

    PatientAddClickListener(PatientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A tap while the activity is busy is dropped.
        if (!activity.isIdle()) {
            return;
        }
        Intent cardTypeIntent = new Intent(activity, AddPatientActivity.class);
        cardTypeIntent.putExtra(AddPatientActivity.EXTRA_ID_TYPE, 0);
        activity.startActivityForResult(cardTypeIntent, 0);
    }
}
