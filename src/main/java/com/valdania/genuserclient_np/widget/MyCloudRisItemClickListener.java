/*
 * Bound to one MyCloudRisReportItem, forwards clicks tagged 1 to the panel's report listener along
 * with the clicked child, that item's data and the panel's report type; other tags are ignored.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class MyCloudRisItemClickListener implements OnChildClickListener {

    final ReportPanelHolder holder;
    final MyCloudRisReportItem item;


    MyCloudRisItemClickListener(ReportPanelHolder holder, MyCloudRisReportItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View container, View child, int tag) {
        if (tag == 1) {

            if (holder.panel.reportPanelListener != null) {
                holder.panel.reportPanelListener.onItemClicked(child, this.item.getData(), holder.panel.reportType);
            }
        }
    }
}
