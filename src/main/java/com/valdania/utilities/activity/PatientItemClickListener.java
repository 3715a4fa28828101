/*
 * Returns the tapped patient to the activity that started PatientListActivity, then closes the
 * list.
 */
package com.valdania.utilities.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.utilities.view.PatientItemOfList;

class PatientItemClickListener implements AdapterView.OnItemClickListener {
    final PatientListActivity activity;

    PatientItemClickListener(PatientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view must be a PatientItemOfList; its data is put under PatientListActivity's
        // extra key.
        PatientItemOfList item = (PatientItemOfList) view;
        Intent data = new Intent();
        data.putExtra(PatientListActivity.patientInfoExtraKey, item.getData());
        // The result is RESULT_OK with the patient attached, and finish delivers it.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
