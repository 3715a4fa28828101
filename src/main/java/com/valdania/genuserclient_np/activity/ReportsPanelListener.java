/*
 * Handles actions from MyCloudActivity's report panel: reloading one report list, confirming a
 * per-item status query, and printing a chosen MyCloudRisReport.
 */
package com.valdania.genuserclient_np.activity;

import androidx.appcompat.app.AlertDialog;

import com.valdania.dap.metadata.MyCloudRisReport;
import com.valdania.genuserclient_np.R;

class ReportsPanelListener
{
    final MyCloudActivity activity;

    ReportsPanelListener(MyCloudActivity activity)
    {
        this.activity = activity;
    }

    public void onReportAction(int actionIndex, int type)
    {
        // Index 1 reloads the Lis reports and index 0 the Ris reports, both with a first argument
        // of true; other indexes are ignored.
        if(actionIndex == 1)
        {
            activity.requestLisReports(true, type);
        }
        else if(actionIndex == 0)
            activity.requestRisReports(true, type);
    }

    public void onItemAction(Object reportItem, final int type)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.query_confirm));
        // The item and type are carried into ReportActionListener, which sends the status request
        // only on confirm; cancel just closes the dialog.
        builder.setPositiveButton(R.string.confirm, new ReportActionListener(this, reportItem, type));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    public void onReportSelected(MyCloudRisReport risReport)
    {
        // The report is stored on the activity before requestRisPrint is called.
        activity.selectedRisReport = risReport;
        activity.requestRisPrint();
    }
}
