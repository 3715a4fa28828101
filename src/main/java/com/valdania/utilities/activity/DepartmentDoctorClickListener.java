/*
 * Click handler for doctor rows. The clicked view is cast to DoctorItemOfList and handed to
 * onDoctorItemUpdated, so it may only be attached to such views.
 */
package com.valdania.utilities.activity;

import android.view.View;

import com.valdania.utilities.view.DoctorItemOfList;

class DepartmentDoctorClickListener implements View.OnClickListener
{
	final DepartmentDoctorListActivity activity;
	DepartmentDoctorClickListener(DepartmentDoctorListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	@Override
	public void onClick(View v)
	{
		DoctorItemOfList doctor = (DoctorItemOfList)v;
		activity.onDoctorItemUpdated(doctor);
	}
}
