/*
 * Handles a tap on a patient card in PatientListActivity's list. In activityMode 0 it opens
 * PatientInfoActivity for that patient and waits on request code 1. In every other mode it returns
 * the patient as the "patientInfo" extra with RESULT_OK and closes the list.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.PatientItemOfList;
import com.my.androidlib.utility.ToastUtil;

class PatientItemClickListener implements View.OnClickListener {
    PatientListActivity.PatientAdapter patientAdapter;

    PatientItemClickListener(PatientListActivity.PatientAdapter patientAdapter) {
        this.patientAdapter = patientAdapter;
    }

    public void onClick(View v) {
        PatientItemOfList card = (PatientItemOfList) v;
        final PatientInfo patientInfo = card.getPatientInfo();
        if (patientAdapter.activity.activityMode == 0) {
            // 信息查看模式
            Intent intent = new Intent(patientAdapter.activity, PatientInfoActivity.class);
            intent.putExtra(PatientInfoActivity.patientInfoExtra, patientInfo);
            patientAdapter.activity.startActivityForResult(intent, 1);
        } else {
            // Outside mode 5, a patient whose card type is the empty string can't be picked, and a
            // toast is shown instead. A null card type passes this test because equals is called
            // on the literal.
            if (("").equals(patientInfo.getCardType()) && patientAdapter.activity.activityMode != 5) {
                ToastUtil.shortShow(patientAdapter.activity, patientAdapter.activity.resources.getString(R.string.change_patient_null_info_tip));
                return;
            }
            // 身份选择模式
            Intent data = new Intent();
            data.putExtra("patientInfo", patientInfo);
            patientAdapter.activity.setResult(Activity.RESULT_OK, data);
            patientAdapter.activity.finish();
        }
    }
}
