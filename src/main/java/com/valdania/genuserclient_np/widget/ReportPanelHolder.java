package com.valdania.genuserclient_np.widget;

import android.content.DialogInterface;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.my.androidlib.widget.IBindData;
import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudRisReport;
import com.valdania.genuserclient_np.R;
import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

/**
 * Wires listeners into each new row of MyCloudReportsPanel's list: a click opens the report page,
 * the RIS row's watch button and a confirmed long press go to the panel's listener.
 */
class ReportPanelHolder implements PullToRefreshListViewEx.OnEventListener, View.OnLongClickListener {
    final MyCloudReportsPanel panel;

    ReportPanelHolder(MyCloudReportsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onNewItemView(View itemView, Parcelable parcel) {
        // Report type 0 rows are MyCloudRisReportItem, any other type MyCloudLisReportItem.
        if (panel.reportType == 0) {
            MyCloudRisReportItem item = (MyCloudRisReportItem) itemView;
            item.setOnButtonClickListener(new MyCloudRisItemClickListener(this, item));
        }
        itemView.setOnClickListener(new ReportItemClickListener(this, itemView));
        itemView.setOnLongClickListener(this);
    }

    /**
     * Nothing to rewire: the listeners read getData() from the row when an event fires.
     */
    @Override
    public void onUpdateItemView(View itemView, Parcelable parcel) {
    }

    @Override
    public void onRestore(ArrayList dataList) {
    }

    @Override
    public boolean onLongClick(final View v) {
        if (panel.reportPanelListener != null) {
            // Asks before the delete; the id goes as the decimal string removeReport compares.
            Object data = ((IBindData) v).getData();
            final String reportId = String.valueOf(data instanceof MyCloudRisReport
                    ? ((MyCloudRisReport) data).getId() : ((MyCloudLisReport) data).getId());
            new AlertDialog.Builder(panel.context)
                    .setMessage(R.string.query_confirm)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            panel.reportPanelListener.onItemDeleted(v, reportId, panel.reportType);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
        return true;
    }
}
