/*
 * Back handler for PatientRegDetailActivity that depends on sourceMode: 0 finishes the activity, 1
 * calls returnToChoosePatient, and any other value does nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class PatientRegBackClickListener implements View.OnClickListener {
    PatientRegDetailActivity activity;

    PatientRegBackClickListener(PatientRegDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.sourceMode == 0) {
            activity.finish();
        } else if (activity.sourceMode == 1) {
            activity.returnToChoosePatient();
        }
    }
}
