/*
 * Positive-button handler for the confirm dialog from ReportsPanelListener.onItemAction. It turns
 * the report's id into a string and asks MyCloudActivity for that report's status, using the
 * stored type.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;

import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudRisReport;

class ReportActionListener implements DialogInterface.OnClickListener
{
    final ReportsPanelListener owner;

    final Object report;
    final int type;

    ReportActionListener(ReportsPanelListener owner, Object report, int type)
    {
        this.owner = owner;
        this.report = report;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button)
    {
        // Only MyCloudLisReport and MyCloudRisReport items are handled. Any other object, or null,
        // makes the click do nothing.
        if(report instanceof MyCloudLisReport)
        {
            MyCloudLisReport lisReport = (MyCloudLisReport) report;
            owner.activity.requestReportStatus(String.valueOf(lisReport.getId()), type);
        }
        else if(report instanceof MyCloudRisReport)
        {
            MyCloudRisReport risReport = (MyCloudRisReport) report;
            owner.activity.requestReportStatus(String.valueOf(risReport.getId()), type);
        }
    }
}
