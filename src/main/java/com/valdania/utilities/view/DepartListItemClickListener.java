/*
 * Forwards a tap on a department list row to the owning view's department callback, passing the
 * DepartmentInfo at the tapped position.
 */
package com.valdania.utilities.view;

import android.view.View;
import android.widget.AdapterView;

import com.valdania.dap.metadata.DepartmentInfo;

final class DepartListItemClickListener implements AdapterView.OnItemClickListener {
	final DepartListItemView view;

	DepartListItemClickListener(DepartListItemView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.view.onDepartClickListener != null && this.view.departmentList != null) {
			// The position indexes departmentList directly, so the list must keep the same row
			// order as the adapter.
			this.view.onDepartClickListener.onDepartClick((DepartmentInfo) this.view.departmentList.get(position));
		}
	}
}
