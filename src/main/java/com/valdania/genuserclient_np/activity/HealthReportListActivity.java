/*
 * Lists health reports found for a person's identity. onInitialize takes the query parameters from
 * the launch intent and requestReports sends an identity verification request with name, mobile
 * and verification code. onRequestResult parses responses of request type 1 and passes the items
 * to showReports, which either creates the adapter or appends to it. Each row opens its report in
 * a WebView through HealthReportItemClickListener, which calls buildReportUrl. The pull-to-refresh
 * wrapper is disabled and serves only as a holder for the inner list.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdania.dap.metadata.HealthReportItemInfo;
import com.valdania.dap.net.reqdata.IdentityVerifyReqData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.metadata.QueryParamForHealthReport;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.HealthReportItem;
import com.valdania.genuserclient_np.widget.HospitalRegItemOfList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import app.net.request.QueryHealthReportRequest;
import app.net.response.HealthReportResponse;

import java.util.ArrayList;

/**
 * 健康报告Activity
 */
public class HealthReportListActivity extends BaseListActivity<HealthReportItemInfo> {
  /**
   * Intent extra with the QueryParamForHealthReport holding the name, mobile and verification
   * code; the key uses the simple class name.
   */
  public final static String REPORT_PARAM_EXTRA = HealthReportListActivity.class.getSimpleName() + ".reportQueryParam";
  private PullToRefreshListView listView;
  private TextView emptyView;
  private ArrayList<HealthReportItemInfo> reports;
  /**
   * Kept through DataSaver as a Parcelable, so requestReports can still reach it on the restored
   * screen.
   */
  @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
  private QueryParamForHealthReport queryParam;
  private HealthReportAdapter adapter;

  /**
   * When reports are already shown, a new batch is appended through the adapter, which also grows
   * reports, the list it wraps. Otherwise a non-empty batch becomes reports with a new adapter,
   * and an empty one shows the empty view.
   */
  private void showReports(ArrayList<HealthReportItemInfo> newReports) {
    if (reports != null && reports.size() != 0) {
      if(newReports != null && newReports.size() > 0) {
        adapter.addAll(newReports);
      }
    } else {
      if (newReports == null || newReports.size() == 0) {
        emptyView.setVisibility(View.VISIBLE);
      } else {
        reports = newReports;
        adapter = new HealthReportAdapter();
        // innerListView is the list inside the pull-to-refresh view, assigned in setupLayout.
        innerListView.setAdapter(adapter);

        emptyView.setVisibility(View.INVISIBLE);
      }
    }
  }

  private void requestReports() {
    // Nothing is sent when queryParam is null, as when the intent lacked the extra.
    if (isIdle() && queryParam != null) {
      IdentityVerifyReqData data = new IdentityVerifyReqData();
      data.setName(queryParam.getName());
      data.setMobile(queryParam.getMobile());
      data.setCheckCode(queryParam.getVerifyCode());
      data.setType(1);

      delegate.startRequest(new QueryHealthReportRequest(delegate), data, true, true);
    }
  }

  @Override
  protected void setupLayout() {
    setContentView(R.layout.activity_health_report_list);
    listView = (PullToRefreshListView) findViewById(R.id.lv_report_list);
    // Refresh gestures are turned off; only the inner ListView is used, and it holds the adapter.
    listView.setMode(PullToRefreshBase.Mode.DISABLED);
    innerListView = listView.getRefreshableView();
    emptyView = (TextView) findViewById(R.id.tv_no_report);
  }

  @Override
  protected void onInitialize(Bundle savedInstance) {
    super.onInitialize(savedInstance);
    toolbar.setLeftArrow(R.drawable.back_button_selector);
    // On recreation with content already shown and reports still held, they are redrawn instead
    // of requested again.
    if(savedInstance != null && delegate.isContentShown() && reports != null) {
      showReports(reports);
    } else {
      Intent intent = getIntent();
      queryParam = intent.getParcelableExtra(REPORT_PARAM_EXTRA);
      requestReports();
    }
  }

  /**
   * Example: with web URL W, token T and id 123 this gives
   * W/reportDetail#/health-report?tokenId=T&checkUpNumber=123. Each value is appended as is,
   * without URL encoding.
   */
  String buildReportUrl(String reportId) {
    return SessionManager.config.getWebUrl() +
        "/reportDetail#/health-report?tokenId=" +
        ServerConfig.getToken() +
        "&checkUpNumber=" +
        reportId;
  }

  @Override
  protected void onRequestResult(RequestData reqdata, HttpResponseResult resdata) {
    super.onRequestResult(reqdata, resdata);
    // Only type 1 results are parsed, and a failed response leaves the current list as it was.
    if (reqdata.getType() == 1) {
      final HealthReportResponse resp = new HealthReportResponse();
      if (resp.handleResponse(this, resdata)) {
        ArrayList<HealthReportItemInfo> newReports = resp.getReportItems();
        showReports(newReports);
      }
    }
  }

  @Override
  protected void onListLoaded(ArrayList<HealthReportItemInfo> newReports) {}

  @Override
  protected ArrayList<HealthReportItemInfo> getItemList() {
    return null;
  }

  /**
   * getCount reads reports directly, so reports and the adapter's wrapped list must be the same
   * list, which showReports keeps paired.
   */
  class HealthReportAdapter extends ArrayAdapter<HealthReportItemInfo> {
    public HealthReportAdapter() {
      super(HealthReportListActivity.this, 0, reports);
    }

    @Override
    public int getCount() {
      return reports == null ? 0 : reports.size();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
      HealthReportItemInfo info = reports.get(position);
      if (convertView == null || !(convertView instanceof HospitalRegItemOfList)) {
        HealthReportItem item = new HealthReportItem(HealthReportListActivity.this);
        convertView = item;
        // Each new row gets its own listener holding this adapter, and the listener reaches the
        // activity through the adapter's context.
        convertView.setOnClickListener(new HealthReportItemClickListener(this));
        item.setHealthReportItemInfo(info);
      } else {
        ((HealthReportItem) convertView).setHealthReportItemInfo(info);
      }
      return convertView;
    }
  }
}
