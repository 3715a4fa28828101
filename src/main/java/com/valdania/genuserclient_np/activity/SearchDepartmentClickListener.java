package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class SearchDepartmentClickListener implements View.OnClickListener {
	
	final DepartmentListActivity activity;
	
	SearchDepartmentClickListener(DepartmentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Opens the search screen with no extras and no isIdle() check.
		Intent intent = new Intent(activity, SearchDoctorDepartmentActivity.class);
		activity.startActivity(intent);
	}

}
