/*
 * Opens one test report result in WebViewActivity. The URL comes from the owner activity's
 * buildSurveyUrl applied to the item's getBgdh value. The intent carries a title resource and
 * report type "LIS".
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.widget.TestReportResultItemView;
import com.valdania.lzbaseapp.R;

class TestReportClickListener implements View.OnClickListener {

    final ReportResultListener owner;
    final TestReportResultItemView itemView;

    TestReportClickListener(ReportResultListener owner, TestReportResultItemView itemView) {
        this.owner = owner;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        String url = owner.activity.buildSurveyUrl(itemView.getData().getBgdh());
        Intent intent = new Intent(owner.activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.title_act_test_report_detail);

        // The act type extra (1) is added only when getHasSave is 0; for any other value
        // WebViewActivity gets no EXTRA_ACT_TYPE.
        if (itemView.getData().getHasSave() == 0)
            intent.putExtra(WebViewActivity.EXTRA_ACT_TYPE, 1);
        intent.putExtra(WebViewActivity.EXTRA_REPORT_TYPE, "LIS");

        owner.activity.startActivity(intent);
    }
}
