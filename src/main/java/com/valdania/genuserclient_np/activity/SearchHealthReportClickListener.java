package com.valdania.genuserclient_np.activity;

import android.view.View;

class SearchHealthReportClickListener implements View.OnClickListener {
    final SearchHealthReportActivity reportActivity;

    SearchHealthReportClickListener(SearchHealthReportActivity activity) {
        reportActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // A true result from isCountingDown() skips the report request for this click.
        if (reportActivity.isCountingDown()) return;
        reportActivity.requestSmsCode();
    }
}
