/*
 * Click handler for health report rows, which opens a WebView on the report page built from the
 * row's check-up number.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.dap.metadata.HealthReportItemInfo;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.widget.HealthReportItem;
import com.my.androidlib.utility.LogUtil;

class HealthReportItemClickListener implements View.OnClickListener {
  final HealthReportListActivity.HealthReportAdapter adapter;

  HealthReportItemClickListener(HealthReportListActivity.HealthReportAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // the adapter was created with the activity as its context
    HealthReportListActivity activity = (HealthReportListActivity) adapter.getContext();
    HealthReportItem item = (HealthReportItem) v;
    HealthReportItemInfo info = item.getHealthReportItemInfo();

    // Without report info the WebView still opens, with an empty URL.
    String url = "";
    if (info != null) {
      // The activity builds the URL from the web base URL, the session token and this check-up
      // number.
      url = activity.buildReportUrl(info.getCheckUpNumber());
      LogUtil.i("FixTag", info.getCheckUpNumber());
    }
    Intent intent = new Intent(activity, WebViewActivity.class);
    // The title is passed as a string resource id, with the URL alongside it.
    intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.health_report_profile);
    intent.putExtra(WebViewActivity.EXTRA_URL, url);
    activity.startActivity(intent);
  }
}
