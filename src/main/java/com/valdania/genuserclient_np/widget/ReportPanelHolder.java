package com.valdania.genuserclient_np.widget;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.IBindData;
import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

/**
 * Wires listeners into each new row of MyCloudReportsPanel's list: a click opens the report page,
 * the RIS row's watch button and a long press go to the panel's listener.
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
    public boolean onLongClick(View v) {
        if (panel.reportPanelListener != null) {
            panel.reportPanelListener.onItemAction(((IBindData) v).getData(), panel.reportType);
        }
        return true;
    }
}
