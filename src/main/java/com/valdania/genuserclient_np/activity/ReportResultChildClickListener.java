/*
 * On any child click, re-queries reports with 2 when the query's report type equals its JianCha
 * type, and with 1 for every other type.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class ReportResultChildClickListener implements OnChildClickListener {
    final ReportResultListActivity activity;

    ReportResultChildClickListener(ReportResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, View child, int position) {
        if(activity.queryParam.getReportType() == activity.queryParam.getReportTypeJianCha())
            activity.queryReports(2);
        else
        activity.queryReports(1);
    }

}
