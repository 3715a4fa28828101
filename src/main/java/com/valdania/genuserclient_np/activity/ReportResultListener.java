/*
 * Listens to the report result list's events. It attaches a click listener to each new row and
 * stores restored rows back into the activity. Which row view class and which activity list are
 * used depends on whether the query's report type equals its check (JianCha) type.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Parcelable;
import android.view.View;

import com.valdania.genuserclient_np.widget.CheckReportResultItemView;
import com.valdania.genuserclient_np.widget.TestReportResultItemView;
import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class ReportResultListener implements PullToRefreshListViewEx.OnEventListener {

    final ReportResultListActivity activity;

    ReportResultListener(ReportResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewItemView(View itemView, Parcelable itemData) {
        // The row view is cast by report type, so the list must inflate CheckReportResultItemView
        // for check reports and TestReportResultItemView for all others.
        if (activity.queryParam.getReportType() == activity.queryParam.getReportTypeJianCha()) { // 检查
            CheckReportResultItemView view = (CheckReportResultItemView) itemView;
            // Check rows react to their button, while test rows react to a tap anywhere on the
            // row.
            view.setOnButtonClickListener(new CheckReportItemClickListener(this, view));
        } else {
            TestReportResultItemView view = (TestReportResultItemView) itemView;
            view.setOnClickListener(new TestReportClickListener(this, view));
        }
    }

    /**
     * Nothing is updated when an existing row is rebound.
     */
    @Override
    public void onUpdateItemView(View itemView, Parcelable itemData) {

    }

    /**
     * Restored rows go to the activity list that matches the current report type, so the other
     * list is left unchanged.
     */
    @Override
    public void onRestore(ArrayList itemsData) {
        if (activity.queryParam.getReportType() == activity.queryParam.getReportTypeJianCha()) { // 检查
            activity.checkReports = itemsData;
        } else {
            activity.testReports = itemsData;
        }
    }
}
