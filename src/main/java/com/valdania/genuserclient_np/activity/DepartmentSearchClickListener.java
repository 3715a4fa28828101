/*
 * Click handler that opens SearchDoctorDepartmentActivity from DepartmentDisplayActivity, with no
 * extras and no result expected.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class DepartmentSearchClickListener implements View.OnClickListener{
    DepartmentDisplayActivity activity;

    DepartmentSearchClickListener(DepartmentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,SearchDoctorDepartmentActivity.class);
        activity.startActivity(intent);
    }
}
