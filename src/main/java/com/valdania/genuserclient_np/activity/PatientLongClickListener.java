/*
 * Long-press handler on a patient card that asks before deleting. It stores the card's position in
 * activity.removeIndex, takes the id from activity.patients at that position and the name from the
 * card, then shows a confirm dialog. The OK button hands the id to PatientDeleteConfirmListener;
 * the back button only closes the dialog.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.PatientItemOfList;

class PatientLongClickListener implements View.OnLongClickListener {
    PatientListActivity activity;

    PatientLongClickListener(PatientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        PatientItemOfList card = (PatientItemOfList) v;
        activity.removeIndex = card.getPosition();
        String patientName = card.getPatientInfo().getName();
        String patientId = ((PatientInfo) activity.patients.get(activity.removeIndex)).getId();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(String.format(activity.resources.getString(R.string.patient_delete_confirm), patientName));
        dialog.setPositiveButton(R.string.button_ok, new PatientDeleteConfirmListener(this, patientId));
        dialog.setNegativeButton(R.string.button_back, null);
        dialog.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
