/*
 * Routes reports-panel events to the activity it holds. Refreshes re-request reports. Taps open a
 * LIS or RIS detail screen with a ConResults built from the tapped item. Long presses store the
 * item on the activity and open the delete dialog, and cloud-film taps store the RIS item and
 * request its film. Each handler writes the activity's selectedReportType, risReport or lisReport
 * field before calling the activity, so the field is already set when that call runs.
 */
package com.valdania.utilities.activity;

import android.content.Intent;

import com.valdania.dap.metadata.ConResults;
import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudLisReportData;
import com.valdania.dap.metadata.MyCloudRisReportData;
import com.valdania.utilities.view.MyCloudReportsPanel;

class MyCloudRisAndLisActivityListener implements MyCloudReportsPanel.OnReportPanelListener {
    final MyCloudRisAndLisActivity activity;

    MyCloudRisAndLisActivityListener(MyCloudRisAndLisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(int reportType, int mode) {
        // The type is stored before branching. Type 0 requests with ("1", 1) and any other type
        // with ("0", 2). The mode argument is not used.
        activity.selectedReportType = reportType;
        if (activity.selectedReportType == 0) {
            activity.requestReports("1", 1);
        } else {
            activity.requestReports("0", 2);
        }
    }

    @Override
    public void onReportClick(Object reportItem, int reportType) {
        // Click maps type 1 to the LIS detail screen and every other type to the RIS screen.
        if (reportType == 1) {// 检验
            // When the type is 1 the item must be a MyCloudLisReportData, or the cast throws
            // ClassCastException. Its getBgdh value serves as both the search id and the study
            // key.
            MyCloudLisReport lisItem = (MyCloudLisReportData) reportItem;
            Intent intent = new Intent(activity, LisReportDetailActivity.class);
            ConResults conReport = new ConResults();
            conReport.setHosId(lisItem.getHosId());
            conReport.setReportType("LIS");
            conReport.setSearchId(lisItem.getBgdh());
            conReport.setExaminType(lisItem.getBgType());
            conReport.setStudyPk(lisItem.getBgdh());
            intent.putExtra(LisReportDetailActivity.REPORT_KEY, conReport);
            activity.startActivity(intent);
        } else {// 检查
            // Any type other than 1 lands here, so the item must be a MyCloudRisReportData. Unlike
            // the LIS branch, the search id and study key come from two separate getters.
            MyCloudRisReportData risItem = (MyCloudRisReportData) reportItem;
            Intent intent = new Intent(activity, RisReportDetailActivity.class);
            ConResults conReport = new ConResults();
            conReport.setHosId(risItem.getHosId());
            conReport.setReportType("RIS");
            conReport.setSearchId(risItem.getExamineNumber());
            conReport.setExaminType(risItem.getExamineType());
            conReport.setStudyPk(risItem.getStudyPk());
            intent.putExtra(RisReportDetailActivity.EXTRA_REPORT, conReport);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onReportLongClick(Object reportItem, int reportType) {
        // Here type 0 takes the RIS branch and every other type the LIS branch. The item must
        // match that class or the cast throws. Only the matching field is replaced; the other
        // keeps its earlier value.
        activity.selectedReportType = reportType;
        if (activity.selectedReportType == 0) {// 检查
            activity.risReport = (MyCloudRisReportData) reportItem;
        } else {// 检验
            activity.lisReport = (MyCloudLisReportData) reportItem;
        }
        // Called only after the field is assigned, so the activity already holds the pressed item
        // when the dialog shows.
        activity.showDeleteDialog();
    }

    @Override
    public void onCloudFilmClick(MyCloudRisReportData risItem) {
        // The item is stored before requestCloudFilm runs, so the activity holds it during that
        // call.
        activity.risReport = risItem;
        activity.requestCloudFilm();
    }
}
