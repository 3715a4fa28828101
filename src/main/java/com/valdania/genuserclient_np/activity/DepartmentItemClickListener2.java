/*
 * Opens the doctor list for a child department tapped in the department list, passing that
 * department and activity type 2 as extras.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

class DepartmentItemClickListener2 implements View.OnClickListener {
	
	final DepartmentListActivity activity;

	DepartmentItemClickListener2(DepartmentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Clicks are ignored while isIdle() is false.
		if (activity.isIdle()) {
			// The row's tag must be an Integer index into childList, and the element is cast to
			// Parcelable so it can be put into the intent as an extra.
			int index = (Integer) view.getTag();
			Intent intent = new Intent(activity, DepartmentDoctorListActivity.class);
			intent.putExtra(DepartmentDoctorListActivity.EXTRA_DEPARTMENT_NAME, (Parcelable) activity.childList.get(index));
			intent.putExtra(DepartmentDoctorListActivity.EXTRA_ACT_TYPE, 2);
			activity.startActivity(intent);
		}
	}

}
