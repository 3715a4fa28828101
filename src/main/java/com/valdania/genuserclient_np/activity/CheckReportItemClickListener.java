/*
 * Handles taps on the two children of a check-report result row. Child 1 stores the row's report
 * on the owning activity and asks it to request that report. Child 0 opens WebViewActivity on a
 * URL built from the report's accession number. Any other position does nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.widget.CheckReportResultItemView;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.widget.OnChildClickListener;

class CheckReportItemClickListener implements OnChildClickListener {
    final ReportResultListener owner;
    final CheckReportResultItemView itemView;

    CheckReportItemClickListener(ReportResultListener owner,
                                 CheckReportResultItemView itemView) {
        this.owner = owner;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View listView, View view, int position) {
        if (position == 1) {
            owner.activity.checkReport = this.itemView.getData();
            owner.activity.requestCheckReport();
        } else if (position == 0) {
            String url = owner.activity
                    .buildInspectionUrl(itemView.getData()
                            .getHAccessionNumber());

            Intent intent = new Intent(owner.activity, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRA_URL, url);
            intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID,
                    R.string.title_act_check_report_detail);
            // A saved flag of 0 adds an activity-type extra of 1; for any other value that extra
            // is left unset, while the URL, title and "RIS" report type are always sent.
            if (itemView.getData().getHasSave() == 0) {
                intent.putExtra(WebViewActivity.EXTRA_ACT_TYPE, 1);
            }

            intent.putExtra(WebViewActivity.EXTRA_REPORT_TYPE, "RIS");

            owner.activity.startActivity(intent);
        }

    }
}
