/*
 * Submit handler for ChoosePatientActivity. It checks, in order, the checkbox, the selected
 * patient and the selected registration number, and shows a toast for the first one that is
 * missing. Otherwise it asks the activity to create an order.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

class ChoosePatientSubmitClickListener implements View.OnClickListener {
    ChoosePatientActivity activity;

    ChoosePatientSubmitClickListener(ChoosePatientActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String patientId = activity.patientGrid.getCurPatientId();
        String regNoId = activity.regNoGrid.getCurNumId();
        // The checks run in this order, so with nothing selected and the box unchecked, the user
        // sees only the checkbox toast.
        if (!activity.autoSelectCheckBox.isChecked()) {
            ToastUtil.shortShow(activity, R.string.need_check_before);
            return;
        } else if (StrUtil.isNull(patientId)) {
            ToastUtil.shortShow(activity, R.string.need_patient_select);
            return;
        } else if (StrUtil.isNull(regNoId)) {
            ToastUtil.shortShow(activity, R.string.need_regNo_select);
            return;
        } else if (StrUtil.isNull(patientId) || StrUtil.isNull(regNoId)) {
            return;
        }
        activity.requestCreateOrder(activity.regNoGrid.getmReqNoInfo(), activity.scheduleItem, patientId);
    }
}
