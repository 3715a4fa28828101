/*
 * When a hospital-stay row is tapped, this copies its in-patient number into the activity's query
 * parameters and opens ReportResultListActivity with them.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.dap.metadata.InHospitalInfo;
import com.valdania.lzbaseapp.views.HospitalRecordItem;

class HospitalRecordItemClickListener implements AdapterView.OnItemClickListener {
    final HospitalRecordsActivity activity;

    HospitalRecordItemClickListener(HospitalRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // The tapped view is cast to HospitalRecordItem, so the list must only supply that view
        // type; any other type throws ClassCastException.
        HospitalRecordItem recordItem = (HospitalRecordItem) v;
        InHospitalInfo record = recordItem.getData();

        // queryParam belongs to the activity, so the number stays set for later uses of it, not
        // only for this intent.
        activity.queryParam.setInHospitalNo(record.getInPatientHosNum());

        Intent intent = new Intent(activity, ReportResultListActivity.class);
        intent.putExtra(ReportResultListActivity.EXTRA_REPORT_QUERY, activity.queryParam);
        activity.startActivity(intent);
    }
}
