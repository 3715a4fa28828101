/*
 * Opens DepartmentDoctorListActivity for a tapped department. The adapter's row is a SortModel
 * that gives only a name, so the listener scans activity.departments for a DepartmentInfo with the
 * same name and sends that object as a Parcelable extra.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.lzbaseapp.metadata.SortModel;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    DepartmentDisplayActivity activity;

    DepartmentItemClickListener(DepartmentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DepartmentDoctorListActivity.class);
        // If no name matches, nothing opens.
        for(int i=0;i<activity.departments.size();i++){
            if(((DepartmentInfo) activity.departments.get(i)).getName().equals(((SortModel) activity.adapter.getItem(position)).getName())){
                intent.putExtra(DepartmentDoctorListActivity.EXTRA_DEPARTMENT_NAME, (Parcelable) activity.departments.get(i));
                activity.startActivity(intent);
            }
        }
    }
}
