/*
 * Opens a report's detail page in WebViewActivity when its row is clicked. The stored row view is
 * treated as a MyCloudLisReportItem when the panel's reportType is 1 and as a MyCloudRisReportItem
 * otherwise; its id is turned into a URL by the panel, and the matching title and a "LIS" or "RIS"
 * string go with it.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.activity.WebViewActivity;
import com.valdania.lzbaseapp.R;

class ReportItemClickListener implements View.OnClickListener {

    final ReportPanelHolder holder;
    final View itemView;

    ReportItemClickListener(ReportPanelHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The cast must match the row class: a reportType of 1 with a RIS row, or any other type
        // with a LIS row, throws ClassCastException.
        if (holder.panel.reportType == 1) {
            MyCloudLisReportItem itemView = (MyCloudLisReportItem)this.itemView;
            String url = holder.panel.getLisReportUrl(itemView.getData().getId());
            Intent in = new Intent(holder.panel.context, WebViewActivity.class);
            in.putExtra(WebViewActivity.EXTRA_URL, url);
            in.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.title_act_test_report_detail);
            in.putExtra(WebViewActivity.EXTRA_REPORT_TYPE, "LIS");
            holder.panel.context.startActivity(in);
        } else {
            MyCloudRisReportItem itemView = (MyCloudRisReportItem)this.itemView;
            String url = holder.panel.getRisReportUrl(itemView.getData().getId());
            Intent in = new Intent(holder.panel.context, WebViewActivity.class);
            in.putExtra(WebViewActivity.EXTRA_URL, url);
            in.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.title_act_check_report_detail);
            in.putExtra(WebViewActivity.EXTRA_REPORT_TYPE, "RIS");
            holder.panel.context.startActivity(in);

        }
    }
}
