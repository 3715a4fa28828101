/*
 * Opens DepartmentDesActivity for the department held by the doctor-list screen, passing that
 * department and an activity type of 2 as extras, and leaves the doctor list on the back stack.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class DepartmentDesClickListener implements View.OnClickListener {
	
	final DepartmentDoctorListActivity activity;
	
	DepartmentDesClickListener(DepartmentDoctorListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DepartmentDesActivity.class);
		intent.putExtra(DepartmentDesActivity.EXTRA_DEPARTMENT, activity.department);
		intent.putExtra(DepartmentDesActivity.EXTRA_ACT_TYPE, 2);
		activity.startActivity(intent);
	}

}
