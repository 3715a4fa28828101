/*
 * Handles the add-patient tap on ChoosePatientActivity. When the patient list already holds
 * AppConfig2.maxPatientCount or more entries, it shows a toast with that limit. Otherwise it opens
 * a dialog whose positive button goes to ChooseCardTypeDialogListener and whose negative button
 * goes to AddPatientConfirmListener; both get this listener so they can reach the activity.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.my.androidlib.utility.ToastUtil;

class NumberSelectClickListener implements View.OnClickListener {
    ChoosePatientActivity activity;

    NumberSelectClickListener(ChoosePatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int patientLimit = AppConfig2.maxPatientCount;
        // A null patient list skips the limit check, so the dialog opens.
        if((activity.patientList != null)&&(patientLimit <= activity.patientList.size())){
            ToastUtil.shortShow(activity, String.format(activity.resources.getString(R.string.patient_num_limit_tip), patientLimit));
        }else {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage(activity.getResources().getString(R.string.add_patient_dialog_tip));
            alert.setPositiveButton(activity.getResources().getString(R.string.add_patient_dialog_positive), new ChooseCardTypeDialogListener(this));
            alert.setNegativeButton(activity.getResources().getString(R.string.add_patient_dialog_negative), new AddPatientConfirmListener(this));
            alert.show();
        }
    }
}
