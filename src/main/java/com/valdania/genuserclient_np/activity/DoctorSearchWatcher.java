/*
 * Watches the doctor search box. Non-empty text shows the clear button and lists the filtered
 * doctors, while empty text hides the button and restores the full list.
 */
package com.valdania.genuserclient_np.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DoctorSearchWatcher implements TextWatcher {
	
	final DepartmentDoctorListActivity activity;
	
	DoctorSearchWatcher(DepartmentDoctorListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!TextUtils.isEmpty(s)) {
			activity.clearButton.setVisibility(View.VISIBLE);
			// filterDoctors() must run first so that filteredDoctors matches the current text
			// before it is shown.
			activity.filterDoctors();
			activity.showDoctors(activity.filteredDoctors);
		} else {
			activity.clearButton.setVisibility(View.GONE);
			// A null or empty doctor list is passed to showDoctors as null rather than as an empty
			// list.
			if (activity.doctors == null || activity.doctors.size() == 0) {
				activity.showDoctors(null);
			} else {
				activity.showDoctors(activity.doctors);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
