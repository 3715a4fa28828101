/*
 * Click handler on a dialog in ChoosePatientActivity. It closes the dialog, hides the wait timer,
 * and opens PatientRegDetailActivity with CHOOSE_PATIENT_EXTRA set to 1 and the activity's regId
 * as the order id.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PatientRegisterClickListener implements View.OnClickListener {
    ChoosePatientActivity activity;
    Dialog dialog;

    PatientRegisterClickListener(ChoosePatientActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        // INVISIBLE hides the timer but keeps its space in the layout.
        activity.waitTimer.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(activity, PatientRegDetailActivity.class);
        intent.putExtra(PatientRegDetailActivity.CHOOSE_PATIENT_EXTRA, 1);
        // 挂号单号
        intent.putExtra(PatientRegDetailActivity.ORDER_ID_EXTRA, activity.regId);
        activity.startActivity(intent);
    }
}
