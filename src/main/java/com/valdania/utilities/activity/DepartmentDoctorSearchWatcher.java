/*
 * Keeps the shown doctor list in step with the search box text. Only onTextChanged acts: non-empty
 * text shows the clear button and the filtered doctors, and empty text hides the button and
 * returns to the full list.
 */
package com.valdania.utilities.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DepartmentDoctorSearchWatcher implements TextWatcher
{
	final DepartmentDoctorListActivity activity;
	DepartmentDoctorSearchWatcher(DepartmentDoctorListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	

	public void beforeTextChanged(CharSequence s, int arg1, int arg2,
			int arg3) 
	{

	}
	
	public void afterTextChanged(Editable e)
	{

	}
	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3)
	{
		if(!TextUtils.isEmpty(s))
		{
			activity.clearButton.setVisibility(View.VISIBLE);
			// filterDoctors is called first so that the filteredDoctors read on the next line
			// comes after it.
			activity.filterDoctors();
			activity.showDoctors(
				activity.filteredDoctors);
		} else
		{
			activity.clearButton.setVisibility(View.GONE);
			if(activity.doctors == null 
				|| activity.doctors.size() == 0)
			{
				// A null or empty doctors list is passed on as null, giving showDoctors a single
				// value for nothing to show.
				activity.showDoctors(null);
			} else
			{
				activity.showDoctors(
					activity.doctors);
			}
		}
	}
}
