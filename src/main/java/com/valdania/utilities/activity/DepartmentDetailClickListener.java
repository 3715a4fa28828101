/*
 * Click handler that opens DepartmentDesActivity from DepartmentDoctorListActivity, passing the
 * current department's id in an ArgumentBundle.
 */
package com.valdania.utilities.activity;

import android.view.View;

import com.valdania.utilities.util.ActivityLauncher;
import com.valdania.utilities.util.ArgumentBundle;

class DepartmentDetailClickListener implements View.OnClickListener
{
	final DepartmentDoctorListActivity activity;
	DepartmentDetailClickListener(DepartmentDoctorListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	@Override
	public void onClick(View v)
	{
		ArgumentBundle args = new ArgumentBundle();
		// The id is read at click time, so activity.department must already be set when the view
		// is clickable.
		args.putString(DepartmentDesActivity.DEPARTID_EXTRA,
			activity.department.getId());
		ActivityLauncher.launchActivity(activity, 
			DepartmentDoctorListActivity.class.getName(), 
			DepartmentDesActivity.class.getName(), args);
	}
}
