/*
 * Handles reports-panel events for MyCloudRisAndLisResultActivity in the same way as the other
 * panel listener. The difference is that refresh and long press pick their branch from the
 * activity's reportType field instead of the event's argument. Taps open the LIS or RIS detail
 * screen. Long presses store the item and open the delete dialog. Cloud-film taps store the RIS
 * item and request its film.
 */
package com.valdania.utilities.activity;

import android.content.Intent;

import com.valdania.dap.metadata.ConResults;
import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudLisReportData;
import com.valdania.dap.metadata.MyCloudRisReportData;
import com.valdania.utilities.view.MyCloudReportsPanel;

class MyCloudRisAndLisResultActivityListener implements MyCloudReportsPanel.OnReportPanelListener {
    final MyCloudRisAndLisResultActivity activity;

    MyCloudRisAndLisResultActivityListener(MyCloudRisAndLisResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(int reportType, int mode) {
        // Both the reportType and mode arguments are ignored. An activity.reportType of 1 requests
        // ("1", 1), and any other value requests ("0", 2).
        if (activity.reportType == 1) {
            activity.requestReports("1", 1);
        } else {
            activity.requestReports("0", 2);
        }
    }

    @Override
    public void onReportClick(Object reportItem, int reportType) {
        // Here the event's own reportType decides. A value of 1 opens LIS detail, with getBgdh as
        // both search id and study key; anything else opens RIS detail.
        if (reportType == 1) {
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
        } else {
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
        // The branch follows activity.reportType, not the argument. When it is 1 the item must be
        // a MyCloudRisReportData, otherwise a MyCloudLisReportData, or the cast throws
        // ClassCastException.
        if (activity.reportType == 1) {// 检查
            activity.risReport = (MyCloudRisReportData) reportItem;
        } else {// 检验
            activity.lisReport = (MyCloudLisReportData) reportItem;
        }
        // Shown after the field is set, so the activity already holds the pressed item.
        activity.showDeleteDialog();
    }

    @Override
    public void onCloudFilmClick(MyCloudRisReportData risItem) {
        // Stored before requestCloudFilm so the activity holds the chosen item during that call.
        activity.risReport = risItem;
        activity.requestCloudFilm();
    }
}
