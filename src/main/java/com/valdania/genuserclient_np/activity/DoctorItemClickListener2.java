/*
 * Opens DoctorDetailActivity for a tapped doctor row, passing the row's doctor info under
 * DoctorDetailActivity.doctorInfoKey.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.widget.DoctorItemOfList;

class DoctorItemClickListener2 implements View.OnClickListener {
	
	final DepartmentDoctorListActivity activity;
	
	DoctorItemClickListener2(DepartmentDoctorListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The clicked view must be a DoctorItemOfList; a click from any other view type throws
		// ClassCastException here.
		DoctorItemOfList itemView = (DoctorItemOfList) view;
		Intent intent = new Intent(activity, DoctorDetailActivity.class);
		intent.putExtra(DoctorDetailActivity.doctorInfoKey, itemView.getDoctorInfo());
		activity.startActivity(intent);
	}

}
