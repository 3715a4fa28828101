/*
 * Click handler for a family-member tile in SelectMemberActivity: it marks the tapped patient as
 * checked, rebinds the grid with a new adapter, and returns that patient as EXTRA_PATIENT_INFO
 * with RESULT_OK before finishing.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.utilities.view.FamilyMemberView;

class SelectMemberClickListener implements View.OnClickListener {
	final SelectMemberActivity activity;

	SelectMemberClickListener(SelectMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FamilyMemberView view = (FamilyMemberView) v;
		final PatientInfo info = view.getPatientInfo();
		// Every patient in the list is unchecked first, so the tapped one ends up as the single
		// checked entry.
		for (PatientInfo patient : activity.patients)
			if (patient.isChecked())
				patient.setChecked(false);
		info.setChecked(true);
		activity.adapter = activity.new PatientAdapter();
		activity.gridView.setAdapter(activity.adapter);
		Intent intent = new Intent();
		intent.putExtra(SelectMemberActivity.EXTRA_PATIENT_INFO, info);
		activity.setResult(SelectMemberActivity.RESULT_OK, intent);
		activity.finish();
	}
}
