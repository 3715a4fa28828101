/*
 * Department click handler for HospitalProfileActivity's DepartmentAdapter. The clicked
 * DepartmentInfo is put as a parcelable into an ArgumentBundle under DEPARTMENT_NAME_EXTRA.
 * ActivityLauncher then opens DepartmentDoctorListActivity from the adapter's context, with
 * HospitalProfileActivity named as the source.
 */
package com.valdania.utilities.activity;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.utilities.util.ActivityLauncher;
import com.valdania.utilities.util.ArgumentBundle;
import com.valdania.utilities.view.DepartListItemView;

class HospitalDepartmentClickListener 
implements DepartListItemView.OnDepartClickListener
{
	final HospitalProfileActivity.DepartmentAdapter outer;
	HospitalDepartmentClickListener(HospitalProfileActivity.DepartmentAdapter theOuter)
	{
		super();
		this.outer = theOuter;
	}
	
	@Override
	public void onDepartClick(DepartmentInfo department) 
	{
		ArgumentBundle args = new ArgumentBundle();
		args.putParcelable(DepartmentDoctorListActivity.DEPARTMENT_NAME_EXTRA, 
			department);
		ActivityLauncher.launchActivity(outer.getContext(), 
			HospitalProfileActivity.class.getName(),
			DepartmentDoctorListActivity.class.getName(), args);
	}
}
