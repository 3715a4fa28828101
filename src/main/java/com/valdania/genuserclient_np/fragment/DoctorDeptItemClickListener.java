/*
 * Opens the screen behind a tapped search-result row, chosen by the clicked view's class. A
 * DoctorItem opens DoctorDetailActivity with its doctor info, and a DepartmentItem opens
 * DepartmentDoctorListActivity with its department info and act type 2. Taps on any other view do
 * nothing.
 */
package com.valdania.genuserclient_np.fragment;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.activity.DepartmentDoctorListActivity;
import com.valdania.genuserclient_np.activity.DoctorDetailActivity;
import com.valdania.genuserclient_np.widget.DepartmentItem;
import com.valdania.genuserclient_np.widget.DoctorItem;

class DoctorDeptItemClickListener implements View.OnClickListener {
    final DoctorDeptFragment fragment;
    DoctorDeptItemClickListener(DoctorDeptFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (v instanceof DoctorItem) {
            DoctorItem docInfoView = (DoctorItem) v;
            Intent intent = new Intent(fragment.getActivity(), DoctorDetailActivity.class);
            intent.putExtra(DoctorDetailActivity.doctorInfoKey, docInfoView.getDoctorInfo());
            // The start goes through the fragment, so the fragment must still be attached to its
            // activity when the row is tapped.
            fragment.startActivity(intent);
        } else if (v instanceof DepartmentItem) {
            DepartmentItem deptView = (DepartmentItem) v;
            Intent intent = new Intent(fragment.getActivity(), DepartmentDoctorListActivity.class);
            intent.putExtra(DepartmentDoctorListActivity.EXTRA_DEPARTMENT_NAME, deptView.getDepartmentInfo());
            intent.putExtra(DepartmentDoctorListActivity.EXTRA_ACT_TYPE, 2);
            fragment.startActivity(intent);
        }
    }
}
